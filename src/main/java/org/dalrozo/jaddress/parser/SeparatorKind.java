/*
 * Classifies what separates address tokens; each constant carries a descriptive text in explain.
 */
package org.dalrozo.jaddress.parser;

public enum SeparatorKind{
	
	terminator("文字列の終端、開始端"),
	whiteSpace("空白など"),
	domainSpecificSeparator("町名などの文字列"),
	generalSeparator("一般的な区切り文字"),
	characterKind("ChracterKindでの変化で区切る"),
	
	;

	/**
	 * Package-visible and set only by the constructor.
	 */
	String explain;
	
	SeparatorKind(String explain) {
		this.explain = explain;
	}
	
}
