/*
 * Holds one string as a StringValue subclass that sorts by its text and declares its length bounds
 * through annotations.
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
public class 小字通称 extends StringValue{

	private static final long serialVersionUID = 690368949391709679L;

	/**
	 * The bounds are not checked here, so any string, null included, is stored as given.
	 */
	public 小字通称(String value) {
		super(value);
	}

}
