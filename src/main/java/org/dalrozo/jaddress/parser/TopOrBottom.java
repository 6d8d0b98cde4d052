package org.dalrozo.jaddress.parser;

/**
 * The end a scan starts from.
 */
public enum TopOrBottom {
	TOP,
	BOTTOM,
	;

	public boolean isTop() {
		return this == TOP;
	}
}
