/*
 * An immutable TopOrBottom origin plus an int value, whose toString folds the origin into the
 * sign.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.parser.TopOrBottom;

public class Offset {

	final TopOrBottom from;
	final int value;
	
	public Offset(TopOrBottom from, int value) {
		this.from = from;
		this.value = value;
	}
	
	public TopOrBottom from() {
		return from;
	}
	
	public int value() {
		return value;
	}
	
	/**
	 * if from TOP, positive value
	 * if from BOTTOM, negative value
	 */
	@Override
	public String toString() {
		// Any origin other than TOP, null included, is negated: BOTTOM with 2 prints -2, and TOP
		// with 2 prints 2.
		return	from == TopOrBottom.TOP ? 
				String.valueOf(value) :
				String.valueOf(-value);
	}
}
