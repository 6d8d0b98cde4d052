/*
 * Contract for locating Roman numerals in text and converting between them and integers.
 */
package org.dalrozo.jaddress.normalizer;

import java.util.List;
import java.util.Optional;

import org.dalrozo.Range;

public interface RomanNumber {
	
	List<Range> searchRoman(String text); 
	Optional<Integer> toNumber(String romanNumberString);
	String toRomanNumberString(int number) ;
}
