/*
 * Gives one string its own StringValue type, adding no fields or behavior beyond the annotations.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

/**
 * The declared length bounds are 1 to 100 characters.
 */
@MinLength._MinLength(1)
@MaxLength._MaxLength(100)
public class 大字丁目 extends StringValue{

	private static final long serialVersionUID = -4709199977186483951L;

	/**
	 * Hands the value to StringValue unchanged; nothing here checks the length bounds.
	 */
	public 大字丁目(String value) {
		super(value);
	}

}
