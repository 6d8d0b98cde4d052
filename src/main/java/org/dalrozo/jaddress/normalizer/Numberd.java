/*
 * Collects one run of numeral characters, folding each multiplier into the digit before it so that
 * the run can later be summed or concatenated.
 */
package org.dalrozo.jaddress.normalizer;

import java.util.ArrayList;
import java.util.List;

public class Numberd {
	
	public Numberd(int index) {
		this.index = index;
	}
	public final int index;
	public int diff = 0;
	StringBuilder source = new StringBuilder();
	private String normalized;

	public void setNormalized(String normalized) {
		this.normalized = normalized;
		// diff is the normalized length minus the source length; e.g. source "3百2十" (4 chars)
		// becoming "320" (3 chars) gives -1.
		this.diff = this.normalized.length() - source.toString().length();
	}

	public String getNormalized() {
		return normalized;
	}
	
	List<Integer> numlist = new ArrayList<>();
	Boolean isSum = false;
	
	@Override
	public String toString() {
		return "Numberd [index="+index+", source=" + source.toString() + ", normalized=" + normalized + ", diff=" + diff + "]";
	}
	
	public boolean hasValue() {
		return numlist.size() > 0;
	}

	/**
	 * A value of 10 or more marks the run as a sum and absorbs a single digit just before it: 3,
	 * 百, 2, 十 builds [300, 20].
	 */
	public void addValue(int digi , char org) {
		if(digi >= 10) {
			isSum = true;
			int listSize = numlist.size();
			if(listSize > 0 && numlist.get(listSize - 1) < 10) {
				digi = numlist.get(listSize - 1) * digi;
				numlist.remove(listSize -1);
			}
		}
		source.append(org);
		numlist.add(digi);
	}
	
}
