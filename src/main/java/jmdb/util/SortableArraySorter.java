/*
 * Sorts a SortableArray over indexes 0 through maxindex inclusive.
 */
package jmdb.util;

public interface SortableArraySorter {

	void sort(SortableArray array, int maxindex);

}
