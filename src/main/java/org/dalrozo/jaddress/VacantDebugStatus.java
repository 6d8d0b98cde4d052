/*
 * Holds a parser's debug statuses, a search's resolver results and an error message, built either
 * from those parts or from their ';'-joined text. It answers whether all or any statuses or
 * results match a given state, result or kind.
 */
package org.dalrozo.jaddress;

import java.util.Collections;
import java.util.List;

import org.dalrozo.jaddress.parser.DebugStatus;
import org.dalrozo.jaddress.parser.DebugStatuses;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ResolverResult;
import org.dalrozo.jaddress.parser.ResolverResultKind;
import org.dalrozo.jaddress.parser.ResolverResultOfSearchCodec;

public class VacantDebugStatus {

	final DebugStatuses debugStatuses;
	public List<DebugStatus> parserDebugStatus;
	public final List<ResolverResult> searchCondition;
	public final String errorMessage;
	// debug statuses, search condition and error message joined by ';'
	final String pipedVacantDebugStatus;
	
	public VacantDebugStatus(DebugStatuses debugStatuses , List<ResolverResult> searchCondition , String errorMessage) {
		super();
		this.debugStatuses = debugStatuses;
		this.searchCondition = searchCondition;
		this.errorMessage = errorMessage;
		this.parserDebugStatus = debugStatuses.debugStatuses();
		// For example, status text S, encoded results R and message m give S;R;m, the form the
		// String constructor splits apart again.
		this.pipedVacantDebugStatus = 
				debugStatuses.underScoredDebugStatus() + 
				";" + 
				ResolverResultOfSearchCodec.SINGLETON.toString(searchCondition) + 
				";" +
				errorMessage;
	}
	
	public VacantDebugStatus(String pipedVacantDebugStatus) {
		super();
		this.pipedVacantDebugStatus = pipedVacantDebugStatus;
		// The limit of 3 keeps any ';' inside the error message in the third part; the text must
		// hold at least two ';' or split[2] is out of range.
		String[] split = pipedVacantDebugStatus.split(";",3);
		this.debugStatuses = new DebugStatuses(split[0]);
		// If the second part cannot be decoded, the search condition falls back to an empty list.
		this.searchCondition = ResolverResultOfSearchCodec.SINGLETON.toResolverResults(()-> split[1]).getOrElse(Collections::emptyList);
		this.errorMessage = split[2];
		// Derived from the parsed statuses, as in the other constructor, so the match methods see
		// the same list either way.
		this.parserDebugStatus = debugStatuses.debugStatuses();
	}
	
	public DebugStatuses debugStatuses() {
		return debugStatuses;
	}
	
	/**
	 * Over an empty status list this returns true, while anyMatchParsingState returns false.
	 */
	public boolean allMatchParsingState(ParsingState parsingState) {
		return 
				parserDebugStatus.stream().allMatch( debugStatus ->
					debugStatus.hasParsingState(parsingState)
				);
	}
	
	public boolean anyMatchParsingState(ParsingState parsingState) {
		return 
				parserDebugStatus.stream().anyMatch( debugStatus ->
					debugStatus.hasParsingState(parsingState)
				);
	}
	
	public boolean allMatchResolverResult(ResolverResult resolverResult) {
		return 
				searchCondition.stream().allMatch( _resolverResult ->
					_resolverResult.equals(resolverResult)
				);
	}
	
	public boolean anyResolverResult(ResolverResult resolverResult) {
		return 
				searchCondition.stream().anyMatch( _resolverResult ->
					_resolverResult.equals(resolverResult)
				);
	}
	
	/**
	 * Kinds are compared by identity, so only that very constant matches.
	 */
	public boolean allMatchResolverResult(ResolverResultKind resolverResultKind) {
		return 
				searchCondition.stream().allMatch( _resolverResult ->
					_resolverResult.kind() == resolverResultKind
				);
	}
	
	public boolean anyResolverResult(ResolverResultKind resolverResultKind) {
		return 
				searchCondition.stream().anyMatch( _resolverResult ->
					_resolverResult.kind() == resolverResultKind
				);
	}
	
	public String pipedVacantDebugStatus() {
		return pipedVacantDebugStatus;
	}

}
