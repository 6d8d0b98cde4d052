package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

/**
 * The declared length bounds are 1 to 100 characters.
 */
@MinLength._MinLength(1)
@MaxLength._MaxLength(100)
public class u30c0u30dfu30fcu30b5u30d5u30a3u30c3u30afu30b9u30abu30ca extends StringValue{

	private static final long serialVersionUID = -3979396155446853722L;

	public u30c0u30dfu30fcu30b5u30d5u30a3u30c3u30afu30b9u30abu30ca(String value) {
		super(value);
	}

}
