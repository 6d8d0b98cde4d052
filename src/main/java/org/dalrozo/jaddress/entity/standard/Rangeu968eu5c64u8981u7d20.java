package org.dalrozo.jaddress.entity.standard;

/**
 * The elements from startInclusive to endInclusive in declaration order.
 */
public final class Rangeu968eu5c64u8981u7d20 {

	final u968eu5c64u8981u7d20 startInclusive;
	final u968eu5c64u8981u7d20 endInclusive;

	public Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20 startInclusive, u968eu5c64u8981u7d20 endInclusive) {
		this.startInclusive = startInclusive;
		this.endInclusive = endInclusive;
	}

	public u968eu5c64u8981u7d20 startInclusive() {
		return startInclusive;
	}

	public u968eu5c64u8981u7d20 endInclusive() {
		return endInclusive;
	}
}
