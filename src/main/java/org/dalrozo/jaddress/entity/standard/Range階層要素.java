package org.dalrozo.jaddress.entity.standard;

/**
 * The elements from startInclusive to endInclusive in declaration order.
 */
public final class Range階層要素 {

	final 階層要素 startInclusive;
	final 階層要素 endInclusive;

	public Range階層要素(階層要素 startInclusive, 階層要素 endInclusive) {
		this.startInclusive = startInclusive;
		this.endInclusive = endInclusive;
	}

	public 階層要素 startInclusive() {
		return startInclusive;
	}

	public 階層要素 endInclusive() {
		return endInclusive;
	}
}
