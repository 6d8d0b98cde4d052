/*
 * Contract for objects that report a String name.
 */
package org.dalrozo.jaddress.entity.standard;

public interface NameHolder {

	public String name();

}
