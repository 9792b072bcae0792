package jmdb.util;

public class SortableArrayHeapSorter implements SortableArraySorter {
	private SortableArray array;

	// Sifts the element at L down the heap bounded by R; children of i are 2i+1 and 2i+2.
	private void sift(int L, int R) {
		int i = L;
		int j = 2 * L + 1;
		array.setTmp(L);
		if (j < R && array.compare(j, j + 1) < 0)
			j++;
		while (j <= R && array.compareTmp(j) < 0) {
			array.copy(j, i);
			i = j;
			j = 2 * j + 1;
			if (j < R && array.compare(j, j + 1) < 0)
				j++;
		}
		array.getTmp(i);
	}

	public void sort(SortableArray a, int maxindex) {
		array = a;
		int L, R;
		for (L = (maxindex + 1) / 2, R = maxindex; L > 0;) {
			L--;
			sift(L, R);
		}
		while (R > 0) {
			array.interchange(0, R);
			R--;
			sift(L, R);
		}
	}
}
