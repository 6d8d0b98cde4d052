/*
 * Carries one address normalization result: the source text, the numeral runs found, and the final
 * normalized string.
 */
package org.dalrozo.jaddress.normalizer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NormalizeResult {
	
	public String source;

	public List<Numberd> numberdList = new ArrayList<>();
	
	/**
	 * Holds the text after numeral conversion, before word replacement and iteration-mark
	 * expansion.
	 */
	StringBuilder sb = new StringBuilder();
	
	public String normalized;
	
	@Override
	public String toString() {
		return "NormalizeResult [numberdList="
				+ numberdList.stream().map(Numberd::toString).collect(Collectors.joining(","))
				+ ", sb=" + sb.toString() + ", normalized=" + normalized + "]";
	}
	
}
