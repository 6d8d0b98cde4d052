/*
 * Pairs a partial parsing result with an address context, so one object can be passed where either
 * holder interface is expected. Both references are fixed at construction and returned as stored.
 */
package org.dalrozo.jaddress.parser;

public class ParsingResultAndAddressContext_ 
implements 
AddressContextHolder,
ParsingResultHolder{
	private final PartialParsingResult partialParsingResult;

	private final AddressContext addressContext;

	public ParsingResultAndAddressContext_(
			PartialParsingResult partialParsingResult,
			AddressContext addressContext) {
		super();
		this.partialParsingResult = partialParsingResult;
		this.addressContext = addressContext;
	}

	@Override
	public AddressContext addressContext() {
		return addressContext;
	}

	@Override
	public PartialParsingResult partialParsingResult() {
		return partialParsingResult;
	}
}
