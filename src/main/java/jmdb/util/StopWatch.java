package jmdb.util;

import java.util.Date;

/**
 * This class is intended for timing time consuming processes. 
 */
public class StopWatch {
	
	private Date oldDate;
	
	public StopWatch() {
		start();
	}
	
	public void restart() {
		stop();
		start();
	}
	
	public void start() {
		oldDate = new Date();		
	}
	
	public void stop() {
		Date newDate = new Date();
		long sec = (newDate.getTime()-oldDate.getTime())/1000;
		System.out.println("Last operation in "+sec/60+" min "+sec%60+" sec.");
	}
	
}
