/*
 * Pairs a StringValue with its kana StringValue. Pairs are ordered by the original value first,
 * and the kana decides only when the originals compare equal.
 */
package org.dalrozo.jaddress.model;

import java.io.Serializable;

public class HasカナStringValues implements Comparable<HasカナStringValues> , Serializable {

	private static final long serialVersionUID = 3785338493336397446L;
	public final StringValue original;
	public final StringValue kana;
	
	public HasカナStringValues(StringValue original, StringValue kana) {
		super();
		this.original = original;
		this.kana = kana;
	}
	
	@Override
	public int compareTo(HasカナStringValues o) {
		int compareTo = this.original.compareTo(o.original);
		return  compareTo == 0 ? kana.compareTo(o.kana) : compareTo ;
	}
}
