/*
 * Gives access to one partial parsing result.
 */
package org.dalrozo.jaddress.parser;

public interface ParsingResultHolder {
	
	public PartialParsingResult partialParsingResult();
}
