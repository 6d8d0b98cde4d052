/*
 * Parsers that never yields a parser: hasNext is always false, and next and consumedParser return
 * null.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;

public class SimpleParsers implements _ParsingContext.Parsers {


	
	@Override
	public boolean hasNext() {
		return false;
	}

	@Override
	public StateFullParser next() {
		return null;
	}

	@Override
	public List<StateFullParser> consumedParser() {
		return null;
	}

}
