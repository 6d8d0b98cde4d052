/*
 * Contract for objects that collect resolver results one at a time and then return them together.
 */
package org.dalrozo.jaddress.parser;

import java.util.Collection;

public interface ResolverResultsHolder {

	void addResolverResult(ResolverResult resolverResult);

	Collection<ResolverResult> resolverResults();
	
}
