/*
 * Index-based callbacks that let a sorter reorder a container, including one temporary slot.
 */
package jmdb.util;

public interface SortableArray {

	int compare(int indexLeft, int indexRight);

	int compareTmp(int indexRight);

	void copy(int indexSrc, int indexDst);

	void getTmp(int indexDst);

	void interchange(int indexLeft, int indexRight);

	void setTmp(int indexSrc);
	
}
