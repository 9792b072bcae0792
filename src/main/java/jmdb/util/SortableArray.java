package jmdb.util;

public interface SortableArray {

	int compare(int indexTarget, int indexOther);

	int compareTmp(int indexOther);

	void copy(int indexTarget, int indexOther);

	void getTmp(int indexTarget);

	void interchange(int indexTarget, int indexOther);

	void setTmp(int indexTarget);
	
}
