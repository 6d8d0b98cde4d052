/*
 * Finds and converts Roman numerals from 1 to 39 written with I, V and X. Input is first
 * NFKD-decomposed, made halfwidth and uppercased, so fullwidth or lowercase forms match. The
 * I-to-IX table drives both directions, and each leading X adds ten.
 */
package org.dalrozo.jaddress.normalizer;

import com.ibm.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dalrozo.Range;

public class RomanNormalizer implements RomanNumber {

	private int MIN_VALUE = 1;
	private int MAX_VALUE = 39;
	
	private Transliterator upper = Transliterator.getInstance("Any-NFKD;Fullwidth-Halfwidth;Any-Upper;");
	private Transliterator lower = Transliterator.getInstance("Any-Lower;");
	/**
	 * A run must be followed by a non-letter or the end of the string, so "VI" inside "VIEW" is
	 * not matched.
	 */
	private Pattern romanPattern = Pattern.compile("(^|[^A-Z]?)(?<roma>[IVX]+)($|[^A-Z])");
	private Map<String,Integer> toIntMap = new LinkedHashMap<>();
	private Map<Integer,String> toRomanMap;

	public RomanNormalizer() {
		toIntMap.put("IX", 9);
		toIntMap.put("VIII", 8);
		toIntMap.put("VII", 7);
		toIntMap.put("VI", 6);
		toIntMap.put("V", 5);
		toIntMap.put("IV", 4);
		toIntMap.put("III", 3);
		toIntMap.put("II", 2);
		toIntMap.put("I", 1);
		toRomanMap = new LinkedHashMap<>();
		// Inverts the table so that toRomanMap maps each of 1 to 9 to its numeral.
		toIntMap.forEach( (k,v) -> toRomanMap.put(v, k));
	}

	@Override
	public List<Range> searchRoman(String text) {
		String value = upper.transliterate(text);
		
		Matcher m = romanPattern.matcher(value);
		
		List<Range> list = new ArrayList<>();
		
		while (m.find()) {
			String val = m.group("roma");
			if(toNumber(val).isPresent()) {
				// The range spans the whole match, including any neighbouring non-letter character
				// taken by the outer groups.
				list.add(new Range(m.start() , m.end()));
			}
		}
		return list;
	}
	
	@Override
	public Optional<Integer> toNumber(String romanNumberString){
		String value = upper.transliterate(romanNumberString);

		Matcher m = romanPattern.matcher(value);
		if(!m.matches() || m.start() != 0  || m.end() != value.length()) {
			return Optional.empty();
		}
		
		// Each leading X adds ten and the rest must be exactly one table key; e.g. "XIV" gives 10
		// + 4 = 14, while "XIIII" is rejected.
		int ret = 0;
		for(int i =0 ; i < value.length() ; ) {
			if(value.charAt(i) == 'X') {
				ret += 10;
				i++;
				continue;
			}
			String val = value.substring(i);
			if(!toIntMap.containsKey(val)) {
				return Optional.empty();
			}
			ret += toIntMap.get(val);
			return Optional.of(ret);
		}
		// a value made only of X is not accepted
		return Optional.empty();
	}

	@Override
	public String toRomanNumberString(int number) {
		
		if(number < MIN_VALUE) {
			return null;
		}
		
		if(number > MAX_VALUE) {
			return null;
		}
		
		// Tens become repeated X and the unit digit is a table lookup: 24 gives "XX" + "IV".
		int x = number / 10;
		int a = number % 10;
		StringBuilder sb = new StringBuilder();
		for(int i = 1 ; i <= x ; i++) {
			sb.append("X");
		}
		if(a != 0) {
			sb.append(toRomanMap.get(a));
		}
		return sb.toString();
		
	}
	
	public String toLowRomanNumberString(int number) {

		String ret = toRomanNumberString(number);
		if(ret == null) {
			return null;
		}
		
		return lower.transliterate(ret);
	}
	
}
