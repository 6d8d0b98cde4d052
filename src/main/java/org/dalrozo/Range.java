package org.dalrozo;

/**
 * A span of string indexes.
 */
public class Range {

	public final int startIndexInclusive;
	public final int endIndexExclusive;

	public Range(int startIndexInclusive, int endIndexExclusive) {
		this.startIndexInclusive = startIndexInclusive;
		this.endIndexExclusive = endIndexExclusive;
	}

	/**
	 * An empty range at index.
	 */
	public Range(int index) {
		this(index, index);
	}
}
