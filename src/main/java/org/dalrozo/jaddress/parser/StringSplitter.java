/*
 * Splits strings on a delimiter. delimitorAsRegex defaults to delimitor, so any regex
 * metacharacters in the delimiter act as regex syntax.
 */
package org.dalrozo.jaddress.parser;

public interface StringSplitter {
	public String delimitor();
	public default String delimitorAsRegex() {
		return delimitor();
	}
	public default String[] split(String joined) {
		// String.split drops trailing empty strings from the result.
		return joined.split( delimitorAsRegex());
	}
}
