/*
 * Reads a numeric code as long or int; the byte, short and int interfaces here supply both by
 * widening.
 */
package org.dalrozo.jaddress.entity.standard;

public interface NumberCode  {

	public long codeAsLong();
	public int codeAsInt();
	
}
