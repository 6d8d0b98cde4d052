package org.dalrozo.jaddress.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface MaxLength {

	int maxLength();

	/**
	 * Declares the maximum length of a value class.
	 */
	@Target(ElementType.TYPE)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface _MaxLength {
		int value();
	}
}
