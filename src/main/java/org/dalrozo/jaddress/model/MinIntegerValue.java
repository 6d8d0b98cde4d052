/*
 * Declares one method reporting a type's minimum integer value.
 */
package org.dalrozo.jaddress.model;

public interface MinIntegerValue {

	int minIntegerValue();
}
