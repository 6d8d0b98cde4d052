/*
 * An int code exposed as a NumberCode; codeAsInt returns it as is, and codeAsLong widens it with
 * sign.
 */
package org.dalrozo.jaddress.entity.standard;

public interface IntNumber extends NumberCode {

	public int code();

	@Override
	default public long codeAsLong() {
		return code();
	}
	@Override
	default public int codeAsInt() {
		return code();
	}
}
