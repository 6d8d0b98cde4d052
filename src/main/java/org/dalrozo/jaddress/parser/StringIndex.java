package org.dalrozo.jaddress.parser;

/**
 * A char index into a string; -1 stands for "not found".
 */
public class StringIndex {

	public final int value;

	StringIndex(int value) {
		this.value = value;
	}

	public static StringIndex of(int value) {
		return new StringIndex(value);
	}

	public static StringIndex invalid() {
		return of(-1);
	}

	public boolean isValid() {
		return value >= 0;
	}
}
