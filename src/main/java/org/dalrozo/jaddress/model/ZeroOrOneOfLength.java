/*
 * Defaults maxLength to 1 and inherits both length-bound contracts.
 */
package org.dalrozo.jaddress.model;

public interface ZeroOrOneOfLength extends MinLength , MaxLength {
	
	@Override
	default int maxLength() {
		return 1;
	}
}
