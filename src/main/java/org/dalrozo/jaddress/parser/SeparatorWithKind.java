/*
 * Pairs a separator string with the SeparatorKind that classifies it; both fields are final and
 * read through plain accessors.
 */
package org.dalrozo.jaddress.parser;

public class SeparatorWithKind {
	final String separator;
	final SeparatorKind separatorKind;
	public SeparatorWithKind(String separator, SeparatorKind separatorKind) {
		super();
		this.separator = separator;
		this.separatorKind = separatorKind;
	}
	public String separator() {
		return separator;
	}
	public SeparatorKind separatorKind() {
		return separatorKind;
	}
}
