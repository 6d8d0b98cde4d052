/*
 * An int range that includes both ends; stream and in agree, so every streamed value passes in.
 */
package org.dalrozo.jaddress.parser;

import java.util.stream.IntStream;

/**
 * Code points from start to end, both included.
 */
public class RangeBothInclusive {

	final int start;
	final int end;

	public RangeBothInclusive(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * When start is greater than end, the stream is empty.
	 */
	public IntStream stream() {
		return IntStream.rangeClosed(start, end);
	}

	public boolean in(int value) {
		return start <= value && value <= end;
	}
}
