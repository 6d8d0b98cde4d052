/*
 * Wraps a string in a StringValue subtype tagged with MinLength 1 and MaxLength 100; the
 * constructor hands the value straight to the superclass.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MinLength._MinLength(1)
@MaxLength._MaxLength(100)
public class 階数カナ extends StringValue {

	private static final long serialVersionUID = 9095595682579199225L;

	public 階数カナ(String value){
		super(value);
	}

}
