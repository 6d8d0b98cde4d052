/*
 * A list of partial parsing results with two factories. create() passes a new empty ArrayList to
 * ParsingResultsImpl, and create(list) passes the given list. It also names a reducer type over
 * lists of AddressElements.
 */
package org.dalrozo.jaddress.parser;

import java.util.ArrayList;
import java.util.List;

import org.dalrozo.util.collection.ListReducer;

public interface ParsingResults extends List<PartialParsingResult>{
	
	public static ParsingResults create() {
		return create(new ArrayList<>());
	}
	public static ParsingResults create(List<PartialParsingResult> partialParsingResults) {
		return new ParsingResultsImpl(partialParsingResults);
	}
	
	public interface AddressElementsReducer extends ListReducer<AddressElements>{
	}
}
