/*
 * Wraps one string as a distinct StringValue type with no behavior of its own.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

/**
 * The declared length is 1 to 100 characters.
 */
@MinLength._MinLength(1)
@MaxLength._MaxLength(100)
public class 号名 extends StringValue{

	private static final long serialVersionUID = -3349769414991180722L;

	/**
	 * Hands the value to StringValue unchanged; nothing here checks the declared length bounds.
	 */
	public 号名(String value) {
		super(value);
	}

}
