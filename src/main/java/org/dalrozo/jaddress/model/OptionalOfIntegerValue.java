/*
 * Defaults maxIntegerValue to 1 and inherits both integer-bound contracts.
 */
package org.dalrozo.jaddress.model;

public interface OptionalOfIntegerValue extends MinIntegerValue, MaxIntegerValue {
	
	@Override
	default int maxIntegerValue() {
		return 1;
	}
}
