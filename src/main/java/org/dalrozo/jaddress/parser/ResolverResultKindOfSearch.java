/*
 * Enumerates the kinds of resolver result a search can yield, from block and building validation
 * errors to query, match and building-mapping outcomes.
 */
package org.dalrozo.jaddress.parser;

public enum ResolverResultKindOfSearch implements ResolverResultKind{

	BlockValidation町名Error,
	BlockValidation丁目指定なしError,
	BlockValidation該当丁目なしError,
	BlockValidation番地指定なしError,
	BlockValidation該当番地なしError,
	BlockValidation号Error,
	
	BuildingValidation棟Error,
	BuildingValidation階Error,
	BuildingValidation号Error,
	BooleanQuery,
	TextQuery,
	ExactMatch,
	PartialMatch,
	UnMatch,
	BuildingMultipleSearch,
	BuildingBottom2MapTo階,
	BuildingBottom2MapTo棟,
	BuildingBottom2MapTo建物
	;

	/**
	 * Every constant reports a boolean type and neither a match kind nor a processed processor.
	 */
	@Override
	public boolean isBooleanType() {
		return true;
	}

	@Override
	public boolean isMatchKindType() {
		return false;
	}

	@Override
	public boolean isProcessedProcessor() {
		return false;
	}

	@Override
	public ResolverResultKind[] valuesAsArray() {
		return ResolverResultKindOfSearch.values();
	}
}
