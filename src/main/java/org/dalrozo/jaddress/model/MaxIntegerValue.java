/*
 * Declares one method reporting a type's maximum integer value.
 */
package org.dalrozo.jaddress.model;

public interface MaxIntegerValue {

	int maxIntegerValue();
}
