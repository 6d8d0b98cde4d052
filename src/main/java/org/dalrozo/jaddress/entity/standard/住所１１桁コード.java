/*
 * A StringValue type annotated with a minimum and a maximum length of 11; its constructor passes
 * the string unchanged.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MinLength._MinLength(11)
@MaxLength._MaxLength(11)
public class 住所１１桁コード extends StringValue{

	private static final long serialVersionUID = -3106123250030443338L;

	public 住所１１桁コード(String value) {
		super(value);
	}

}
