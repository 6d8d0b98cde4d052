package org.dalrozo.util.collection;

import java.util.Comparator;

public class Comparators {

	/**
	 * Longer strings first; strings of equal length in natural order, so no two differ by 0.
	 */
	public static final Comparator<String> longerIsFirst =
			Comparator.comparingInt(String::length).reversed().thenComparing(Comparator.naturalOrder());
}
