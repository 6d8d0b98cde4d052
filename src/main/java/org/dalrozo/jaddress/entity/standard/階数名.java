/*
 * Wraps a string in a StringValue subtype tagged with MinLength 1 and MaxLength 100; the
 * constructor passes the value unchanged to the superclass.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MinLength._MinLength(1)
@MaxLength._MaxLength(100)
public class 階数名 extends StringValue {

	private static final long serialVersionUID = 7933478356706837072L;

	public 階数名(String value) {
		super(value);
	}

}
