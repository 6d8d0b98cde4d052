/*
 * Wraps one string as a distinct StringValue type that adds no fields or behavior of its own.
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
public class ダミーサフィックス名 extends StringValue{

	/**
	 * Fixed so serialized instances stay readable after recompiling; changing it breaks reading
	 * earlier ones.
	 */
	private static final long serialVersionUID = 6489639568744537194L;

	public ダミーサフィックス名(String value) {
		super(value);
	}

}
