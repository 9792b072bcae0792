/*
 * Holds up to 100 menu labels, each paired with an int position, and keeps every pair together
 * through swaps and copies. It sorts the pairs by label with the heap sorter. It also maps a label
 * back to its position and joins the labels for display.
 */
package jmdb.util;

public class QuickNavArray implements SortableArray {
	private String[] menuItems = new String[100];
	private int[] textPositions = new int[100];
	/**
	 * This is also the next free slot.
	 */
	private int itemCount = 0;
	private int tmpTextPosition;
	private String tmpMenuItem;

	/**
	 * Nothing checks capacity here; each array has 100 slots.
	 */
	public void add(String item, int position) {
		this.menuItems[itemCount] = item;
		this.textPositions[itemCount] = position;
		itemCount++;
	}

	/**
	 * @see jmdb.util.SortableArray#compare(int, int)
	 */
	public int compare(int indexLeft, int indexRight) {
		// Comparison uses labels only, and the positions simply travel with them.
		return this.menuItems[indexLeft].compareTo(this.menuItems[indexRight]);
	}

	/**
	 * @see jmdb.util.SortableArray#compareTmp(int)
	 */
	public int compareTmp(int indexRight) {
		return this.tmpMenuItem.compareTo(this.menuItems[indexRight]);
	}

	/**
	 * @see jmdb.util.SortableArray#copy(int, int)
	 */
	public void copy(int indexSrc, int indexDst) {
		this.menuItems[indexDst] = this.menuItems[indexSrc];
		this.textPositions[indexDst] = this.textPositions[indexSrc];
	}

	/**
	 * A linear scan returns the first matching label's position, or -1 if no label matches.
	 */
	public int getPosition(String menuItem) {
		for (int i = 0; i < itemCount; i++) {
			if (this.menuItems[i].equals(menuItem))
				return this.textPositions[i];
		}
		return -1;
	}

	/**
	 * For example, labels "A", "B", "C" give "A - B - C", and no labels give "".
	 */
	public String getText() {
		String res = "";
		for (int i = 0; i < itemCount; i++) {
			res =
				res
					+ (i == 0 ? this.menuItems[i] : " - " + this.menuItems[i]);
		}
		return res;
	}

	/**
	 * Returns a new array holding exactly itemCount labels.
	 */
	public String[] getTextArray() {
		String[] res = new String[itemCount];
		for (int i = 0; i < itemCount; i++) {
			res[i] = this.menuItems[i];
		}
		return res;
	}

	/**
	 * @see jmdb.util.SortableArray#getTmp(int)
	 */
	public void getTmp(int indexDst) {
		this.menuItems[indexDst] = this.tmpMenuItem;
		this.textPositions[indexDst] = this.tmpTextPosition;
	}

	/**
	 * @see jmdb.util.SortableArray#interchange(int, int)
	 */
	public void interchange(int indexLeft, int indexRight) {
		String tmp;
		tmp = this.menuItems[indexLeft];
		this.menuItems[indexLeft] = this.menuItems[indexRight];
		this.menuItems[indexRight] = tmp;
		int tmp2;
		tmp2 = this.textPositions[indexLeft];
		this.textPositions[indexLeft] = this.textPositions[indexRight];
		this.textPositions[indexRight] = tmp2;
	}

	/**
	 * @see jmdb.util.SortableArray#setTmp(int)
	 */
	public void setTmp(int indexSrc) {
		this.tmpMenuItem = this.menuItems[indexSrc];
		this.tmpTextPosition = this.textPositions[indexSrc];
	}

	public void sort() {
		// The sorter takes the highest index, not a count. With zero items it gets -1, and neither
		// of its loops runs.
		new SortableArrayHeapSorter().sort(this, itemCount - 1);
	}

}
