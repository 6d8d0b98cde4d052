/*
 * Defaults minLength to 1 and inherits both length-bound contracts.
 */
package org.dalrozo.jaddress.model;

public interface OneOrMoreOfLength extends MinLength, MaxLength {
	
	@Override
	default int minLength() {
		return 1;
	}
}
