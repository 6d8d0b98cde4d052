/*
 * A short code exposed as a NumberCode; both defaults widen it with sign, so -5 stays -5.
 */
package org.dalrozo.jaddress.entity.standard;

public interface ShortNumber extends NumberCode {

	public short code();

	@Override
	default public long codeAsLong() {
		return code();
	}
	@Override
	default public int codeAsInt() {
		return code();
	}
}
