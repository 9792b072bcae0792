/*
 * Collects actor lines as "name - character" strings, each with a numeric sort key read from the
 * text between the last '<' and the first '>' in the character part. It exposes them through the
 * SortableArray callbacks, so a sorter can order them by that key and then alphabetically. setTmp,
 * compareTmp and getTmp share one spare slot. Calls to add beyond the capacity are dropped.
 */
package jmdb.util;

public class MovieDetailWindowActorArray implements SortableArray {
	private int[] pos;
	private String[] text;
	
	/**
	 * The capacity is fixed at construction, and add ignores calls once count reaches it.
	 */
	private int maxCount;
	private int count;
	
	/**
	 * A single spare slot filled by setTmp, so a sorter can hold one entry aside while it shifts
	 * others.
	 */
	private int tmpPos;
	private String tmpText;
	
	public MovieDetailWindowActorArray(int maxCount) {
		this.pos = new int[maxCount];
		this.text = new String[maxCount];
		this.maxCount = maxCount;
		this.count = 0;
	}
	
	public void add(String name, String as_character) {
		if (count<maxCount) {
			this.text[count] = name+" - "+as_character;
			// This is the key for entries that have no usable number.
			this.pos[count] = Integer.MAX_VALUE;
			int left = as_character.lastIndexOf('<');
			int right = as_character.indexOf('>');
			if (left!=-1 && right!=-1) {
				// The check requires '<' before '>' with at least one char between them. For
				// example, "Hero <3>" gives left 5 and right 7, and substring(6,7) is "3".
				if (left<right-1) {
					try {
						this.pos[count] = Integer.parseInt(as_character.substring(left+1, right));
					}
					catch (NumberFormatException e) {
						// For non-numeric text such as "<ab>", the default key is kept and the
						// entry is still added.
						System.out.println("NumberFormatExpection in jmdb.util.MovieDetailWindowActorArray.add(): "+e);
					}
				}
			}
			count++;
		}
	}
	
	/**
	 * For debugging purposes
	 */
	public void check() {
		for (int i=0;i<count;i++) {
			System.out.println("ENTRY "+i+": "+this.text[i]+" POS: "+this.pos[i]);
		}
	}

	/**
	 * @see jmdb.util.SortableArray#compare(int, int)
	 */
	public int compare(int indexLeft, int indexRight) {
		// The key orders ascending, and ties fall back to comparing the joined text.
		if (this.pos[indexLeft]!=this.pos[indexRight]) {
			return this.pos[indexLeft]-this.pos[indexRight];
		}
		else {
			return this.text[indexLeft].compareTo(this.text[indexRight]);
		}
	}

	/**
	 * @see jmdb.util.SortableArray#compareTmp(int)
	 */
	public int compareTmp(int indexRight) {
		if (this.tmpPos!=this.pos[indexRight]) {
			return this.tmpPos-this.pos[indexRight];
		}
		else {
			return this.tmpText.compareTo(this.text[indexRight]);
		}
	}

	/**
	 * @see jmdb.util.SortableArray#copy(int, int)
	 */
	public void copy(int indexSrc, int indexDst) {
		this.pos[indexDst] = this.pos[indexSrc];
		this.text[indexDst] = this.text[indexSrc];
	}

	/**
	 * The highest valid index is one less than this count.
	 */
	public int getCount() {
		return this.count;
	}			
	
	public String getText(int index) {
		return this.text[index];
	}
	
	/**
	 * @see jmdb.util.SortableArray#getTmp(int)
	 */
	public void getTmp(int indexDst) {
		this.pos[indexDst] = this.tmpPos;
		this.text[indexDst] = new String(this.tmpText);
	}

	/**
	 * @see jmdb.util.SortableArray#interchange(int, int)
	 */
	public void interchange(int indexLeft, int indexRight) {
		int oldPos = this.pos[indexLeft];
		this.pos[indexLeft] = this.pos[indexRight];
		this.pos[indexRight] = oldPos;
		String oldText = new String(this.text[indexLeft]);
		this.text[indexLeft] = this.text[indexRight];
		this.text[indexRight] = oldText;		
	}

	/**
	 * @see jmdb.util.SortableArray#setTmp(int)
	 */
	public void setTmp(int indexSrc) {
		this.tmpPos = this.pos[indexSrc];
		this.tmpText = new String(this.text[indexSrc]);
	}
}
