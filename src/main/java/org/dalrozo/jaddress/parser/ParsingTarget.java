/*
 * Hands a processor the state and element it is to work on, and routes every holder method to one
 * shared ParsingContext. Results added by one target are therefore seen by every other target
 * built on the same context.
 */
package org.dalrozo.jaddress.parser;

import java.util.Collection;

/**
 * What a processor is handed: the parse's context and the state and element it is to work on.
 */
public class ParsingTarget implements ParsingContextHolder, AddressContextHolder, ResolverResultsHolder {

	final ParsingContext parsingContext;
	final TargetStateAndElement targetStateAndElement;

	public ParsingTarget(ParsingContext parsingContext, TargetStateAndElement targetStateAndElement) {
		this.parsingContext = parsingContext;
		this.targetStateAndElement = targetStateAndElement;
	}

	@Override
	public AddressContext addressContext() {
		return parsingContext.addressContext;
	}

	@Override
	public IntermediateResult intermediateResult() {
		return parsingContext.intermediateResult;
	}

	@Override
	public DataAccessContext dataAccessContext() {
		return parsingContext.dataAccessContext;
	}

	@Override
	public void addResolverResult(ResolverResult resolverResult) {
		// Appends to the shared list, so repeated results of one kind are all kept.
		parsingContext.resolverResults.add(resolverResult);
	}

	@Override
	public Collection<ResolverResult> resolverResults() {
		// Returns the shared list itself, not a copy.
		return parsingContext.resolverResults;
	}
}
