/*
 * A byte code exposed as a NumberCode; both defaults widen it with sign, so -1 stays -1.
 */
package org.dalrozo.jaddress.entity.standard;

public interface ByteNumber extends NumberCode {

	public byte code();

	default public long codeAsLong() {
		return code();
	}
	default public int codeAsInt() {
		return code();
	}

}
