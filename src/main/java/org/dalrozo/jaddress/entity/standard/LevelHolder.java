/*
 * Contract for objects that report an int level.
 */
package org.dalrozo.jaddress.entity.standard;

public interface LevelHolder {

	/**
	 * @return level
	 */
	public int level();
}
