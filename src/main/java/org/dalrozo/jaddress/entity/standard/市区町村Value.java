package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

/**
 * The name of a city, ward, town or village; 1 to 100 characters are declared.
 */
@MinLength._MinLength(1)
@MaxLength._MaxLength(100)
public class 市区町村Value extends StringValue{

	private static final long serialVersionUID = 1L;

	public 市区町村Value(String value) {
		super(value);
	}

}
