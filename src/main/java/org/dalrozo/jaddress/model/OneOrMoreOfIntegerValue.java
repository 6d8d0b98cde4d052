/*
 * Defaults minIntegerValue to 1 and inherits both integer-bound contracts.
 */
package org.dalrozo.jaddress.model;

public interface OneOrMoreOfIntegerValue extends MinIntegerValue, MaxIntegerValue {
	
	@Override
	default int minIntegerValue() {
		return 1;
	}
}
