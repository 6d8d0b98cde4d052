package org.dalrozo.jaddress.parser;

/**
 * An index into a list; -1 stands for "not found".
 */
public class ListIndex {

	public final int value;

	ListIndex(int value) {
		this.value = value;
	}

	public static ListIndex of(int value) {
		return new ListIndex(value);
	}

	public ListIndex plus(int offset) {
		return of(value + offset);
	}

	public boolean lessThan(ListIndex other) {
		return value < other.value;
	}
}
