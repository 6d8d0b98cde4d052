package org.dalrozo.jaddress.model;

import java.io.Serializable;

/**
 * A string value. The length annotations of subclasses are not checked here.
 */
public class StringValue implements Serializable, Comparable<StringValue> {

	private static final long serialVersionUID = 1L;

	public final String value;

	public StringValue(String value) {
		this.value = value;
	}

	@Override
	public int compareTo(StringValue o) {
		return value.compareTo(o.value);
	}
}
