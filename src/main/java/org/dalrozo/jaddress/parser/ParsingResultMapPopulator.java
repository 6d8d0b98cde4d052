/*
 * Maps a parsing result to string pairs as a Function, and also builds a FlatResult from one.
 */
package org.dalrozo.jaddress.parser;

import java.util.Map;
import java.util.function.Function;

public interface ParsingResultMapPopulator extends Function<ParsingResult, Map<String, String>>{
	
	public FlatResult create(ParsingResult parsingResult);
}
