/*
 * Replaces dictionary keys in a string with their values, looking keys up by their first UTF-16
 * char. At each position it tries the keys starting with that char from longest to shortest, so
 * the longest match wins. Scanning then resumes right after the replaced text, and chars without a
 * match are copied unchanged. The table is filled once in the constructor and only read by
 * replace.
 */
package org.dalrozo.jaddress.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class MultiCharacterFastMapper{
	static public class Tuple {
		public String key;
		public String value;
		public int length;

		public Tuple(String key, String value) {
			this.key = key;
			this.value = value;
			length = key.length();
		}
	}

	static public class Tuples{

		/**
		 * A reverse-order TreeMap makes iteration visit longer keys first; with keys "ab" and
		 * "abc" on "abcd", "abc" is tried and replaced first.
		 */
		public final SortedMap<Integer, List<Tuple>> tuplesByLength = new TreeMap<Integer, List<Tuple>>(Collections.reverseOrder());
		public boolean hasMultiCharacter;

		public Tuples() {
			super();
		}
		public void add(Tuple tuple) {
			if(tuple.length > 1) {
				hasMultiCharacter = true;
			}
			List<Tuple> tuples = tuplesByLength.get(tuple.length);
			if(tuples == null) {	
				tuples = new ArrayList<MultiCharacterFastMapper.Tuple>();
				tuplesByLength.put(tuple.length, tuples);
			}
			tuples.add(tuple);
		}

		/**
		 * Only keys of exactly this length are compared, by a linear scan; null means no key
		 * matched.
		 */
		public String getMatched(String key) {

			List<Tuple> tuples = tuplesByLength.get(key.length());

			if(tuples == null) {
				return null;
			}

			for(Tuple tuple : tuples) {
				if(tuple.key.equals(key)) {	
					return tuple.value;
				}
			}
			return null;
		}

		public Set<Integer> getLengths() {
			return tuplesByLength.keySet();
		}
	}

	/**
	 * One slot per possible char value, so any char converted to int indexes within range; slots
	 * stay null for chars that start no key.
	 */
	Tuples[] TuplesArray = new Tuples[65536];

	public MultiCharacterFastMapper(Map<String,String> replacedByKey) {

		for(Map.Entry<String,String> entry : replacedByKey.entrySet()) {
			// An empty key makes charAt(0) throw here; keys come from a Map, so no key is added
			// twice.
			int index = entry.getKey().charAt(0);
			Tuples tuples = TuplesArray[index];
			if(tuples==null) {
				tuples = new Tuples();
				TuplesArray[index] = tuples;
			}
			tuples.add(new Tuple(entry.getKey(), entry.getValue()));
		}
	}
	public String replace(String target) {
		
		int length = target.length();
		StringBuilder retVal = new StringBuilder(length);
		
		for (int i=0 ; i < length ; i++ ) {
			
			// Works per UTF-16 char, so a supplementary character is visited as two chars and its
			// key is indexed by the high surrogate.
			String key = target.substring(i,i+1);
			int index = key.charAt(0);
			Tuples tuples = TuplesArray[index];
			
			boolean matched = false;
			
			if(tuples!=null) {
				Set<Integer> lengths = tuples.getLengths();
				for(Integer keyLength :lengths ) {
					
					// Skips key lengths that would run past the end of the input.
					if( i + keyLength > length) {
						continue;
					}
					
					String candidate = target.substring(i, i+keyLength);
					String replaced = tuples.getMatched(candidate);
					if(replaced != null) {
						// A 3-char match at i = 2 sets i to 4, and the loop step moves to 5, the
						// first char after the match.
						i = i + keyLength - 1 ; //forの後にiをインクリメントするから -1
						retVal.append(replaced);
						matched=true;
						break;
					}
				}
				if(!matched) {
					retVal.append(key);
				}
			}else {
				retVal.append(key);
			}
		}
		return retVal.toString();
	}
}
