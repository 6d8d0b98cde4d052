/*
 * Groups resolver results into three lists, processedProcessor, processed and matched, and hands
 * them out through the ResolverResultHolder accessors. The no-argument constructor starts with
 * three empty ArrayLists. The other constructor keeps the caller's lists by reference, so changes
 * made on either side are shared.
 */
package org.dalrozo.jaddress.parser;

import java.util.ArrayList;
import java.util.List;

public class ResolverResults implements ResolverResultHolder{
	
	/**
	 * The final fields fix only the references; the list contents stay mutable, and each accessor
	 * returns the same list object.
	 */
	public final List<ResolverResult> processedProcessor;
	public final List<ResolverResult> processed;
	public final List<ResolverResult> matched;
	
	public ResolverResults() {
		super();
		this.processedProcessor = new ArrayList<>();
		this.processed = new ArrayList<>();
		this.matched = new ArrayList<>();
	}
	public ResolverResults(
			List<ResolverResult> processedProcessor, 
			List<ResolverResult> processed, 
			List<ResolverResult> matched) {
		super();
		// Neither copied nor null-checked: a null argument makes the matching accessor return
		// null.
		this.processedProcessor = processedProcessor;
		this.processed = processed;
		this.matched = matched;
	}
	/* (非 Javadoc)
	 * @see org.dalrozo.jaddress.parser.ResolverResultHolder#processedProcessor()
	 */
	@Override
	public List<ResolverResult> processedProcessor() {
		return processedProcessor;
	}

	/* (非 Javadoc)
	 * @see org.dalrozo.jaddress.parser.ResolverResultHolder#processed()
	 */
	@Override
	public List<ResolverResult> processed() {
		return processed;
	}
	/* (非 Javadoc)
	 * @see org.dalrozo.jaddress.parser.ResolverResultHolder#matched()
	 */
	@Override
	public List<ResolverResult> matched() {
		return matched;
	}
}
