package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

/**
 * A postal code, written "542-0082" or "5420082" (full-width digits too). The value is the 7
 * digits; {@link #hyphonated} is the NNN-NNNN form.
 */
@MinLength._MinLength(7)
@MaxLength._MaxLength(7)
public class 郵便番号 extends StringValue{

	private static final long serialVersionUID = 1L;

	public final String hyphonated;

	public 郵便番号(String value) {
		super(digits(value));
		this.hyphonated = this.value.substring(0, 3) + "-" + this.value.substring(3);
	}

	/**
	 * Keeps the digits of any width and drops the rest, such as hyphens.
	 */
	static String digits(String value) {
		StringBuilder sb = new StringBuilder();
		value.codePoints().filter(Character::isDigit).forEach(c -> sb.append(Character.digit(c, 10)));
		return sb.toString();
	}

	@Override
	public String toString() {
		return hyphonated;
	}
}
