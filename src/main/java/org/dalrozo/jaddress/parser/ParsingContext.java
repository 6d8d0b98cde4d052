package org.dalrozo.jaddress.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * What one parse works with: the data access, the address, and the results its steps share.
 */
public class ParsingContext {

	public final DataAccessContext dataAccessContext;
	public final AddressContext addressContext;
	final IntermediateResult intermediateResult = IntermediateResult.create();
	final List<ResolverResult> resolverResults = new ArrayList<>();

	public ParsingContext(DataAccessContext dataAccessContext, AddressContext addressContext) {
		this.dataAccessContext = dataAccessContext;
		this.addressContext = addressContext;
	}
}
