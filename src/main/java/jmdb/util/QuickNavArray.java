package jmdb.util;

public class QuickNavArray implements SortableArray {
	private String[] menuItems = new String[100];
	private int[] textPositions = new int[100];
	private int itemCount = 0;
	private int tmpTextPosition;
	private String tmpMenuItem;

	public void add(String item, int position) {
		this.menuItems[itemCount] = item;
		this.textPositions[itemCount] = position;
		itemCount++;
	}

	/**
	 * @see jmdb.util.SortableArray#compare(int, int)
	 */
	public int compare(int indexTarget, int indexOther) {
		return this.menuItems[indexTarget].compareTo(this.menuItems[indexOther]);
	}

	/**
	 * @see jmdb.util.SortableArray#compareTmp(int)
	 */
	public int compareTmp(int indexOther) {
		return this.tmpMenuItem.compareTo(this.menuItems[indexOther]);
	}

	/**
	 * @see jmdb.util.SortableArray#copy(int, int)
	 */
	public void copy(int indexTarget, int indexOther) {
		this.menuItems[indexOther] = this.menuItems[indexTarget];
		this.textPositions[indexOther] = this.textPositions[indexTarget];
	}

	public int getPosition(String menuItem) {
		for (int i = 0; i < itemCount; i++) {
			if (this.menuItems[i].equals(menuItem))
				return this.textPositions[i];
		}
		return -1;
	}

	public String getText() {
		String res = "";
		for (int i = 0; i < itemCount; i++) {
			res =
				res
					+ (i == 0 ? this.menuItems[i] : " - " + this.menuItems[i]);
		}
		return res;
	}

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
	public void getTmp(int indexTarget) {
		this.menuItems[indexTarget] = this.tmpMenuItem;
		this.textPositions[indexTarget] = this.tmpTextPosition;
	}

	/**
	 * @see jmdb.util.SortableArray#interchange(int, int)
	 */
	public void interchange(int indexTarget, int indexOther) {
		String tmp;
		tmp = this.menuItems[indexTarget];
		this.menuItems[indexTarget] = this.menuItems[indexOther];
		this.menuItems[indexOther] = tmp;
		int tmp2;
		tmp2 = this.textPositions[indexTarget];
		this.textPositions[indexTarget] = this.textPositions[indexOther];
		this.textPositions[indexOther] = tmp2;
	}

	/**
	 * @see jmdb.util.SortableArray#setTmp(int)
	 */
	public void setTmp(int indexTarget) {
		this.tmpMenuItem = this.menuItems[indexTarget];
		this.tmpTextPosition = this.textPositions[indexTarget];
	}

	public void sort() {
		new SortableArrayHeapSorter().sort(this, itemCount - 1);
	}

}
