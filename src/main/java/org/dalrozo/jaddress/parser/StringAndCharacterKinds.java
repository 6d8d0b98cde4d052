/*
 * Splits a string into runs of consecutive code points that share a CharacterKind. The runs are
 * exposed as a List whose List methods all delegate to an inner list, and their concatenation is
 * cached in joined. Trimming, searching and substring operations work either on the runs or on
 * joined; substring results are rebuilt by running of again on the cut text. indexOf(String,
 * StringIndex) and match search after normalizing both sides with the shared VariantNormalizer and
 * map hits back to positions in joined. joined reflects the runs present at construction; List
 * mutators change inner but not joined.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.dalrozo.Range;
import org.dalrozo.jaddress.normalizer.NormalizeResult;
import org.dalrozo.jaddress.normalizer.Numberd;
import org.dalrozo.jaddress.normalizer.VariantNormalizer;

public class StringAndCharacterKinds implements List<StringAndCharacterKind>  {

	/**
	 * Shared by all instances; indexOf(String, StringIndex), which match also calls, uses it to
	 * normalize both the text and the searched word.
	 */
	static VariantNormalizer variantNormalizer = VariantNormalizer.get();
	
	/**
	 * Wraps the immutable Collections.emptyList, so mutators on EMPTY throw
	 * UnsupportedOperationException; empty() and of for null or empty input return this one
	 * instance.
	 */
	public static final StringAndCharacterKinds EMPTY = new  StringAndCharacterKinds(Collections.emptyList());
	final List<StringAndCharacterKind> inner;
	final String joined;

	public StringAndCharacterKinds(String string) {
		// The StringAndCharacterKinds returned by of is itself a List, so it becomes inner. For
		// null or empty input, inner is EMPTY itself.
		this(of(string , false));
	}
	
	/**
	 * Keeps the given list by reference and concatenates each run's text once, here, into joined.
	 */
	public StringAndCharacterKinds(List<StringAndCharacterKind> inner) {
		super();
		this.inner = inner;
		joined = inner.stream()
			.map(StringAndCharacterKind::get)
			.collect(Collectors.joining());
	}
	public int size() {
		return inner.size();
	}

	public boolean isEmpty() {
		return inner.isEmpty();
	}
	public boolean isPresent() {
		return ! inner.isEmpty();
	}
	public boolean contains(Object o) {
		return inner.contains(o);
	}

	public Iterator<StringAndCharacterKind> iterator() {
		return inner.iterator();
	}

	public Object[] toArray() {
		return inner.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return inner.toArray(a);
	}

	public boolean add(StringAndCharacterKind e) {
		return inner.add(e);
	}

	public boolean remove(Object o) {
		return inner.remove(o);
	}

	public boolean containsAll(Collection<?> c) {
		return inner.containsAll(c);
	}

	public boolean addAll(Collection<? extends StringAndCharacterKind> c) {
		return inner.addAll(c);
	}

	public boolean addAll(int index, Collection<? extends StringAndCharacterKind> c) {
		return inner.addAll(index, c);
	}

	public boolean removeAll(Collection<?> c) {
		return inner.removeAll(c);
	}

	public boolean retainAll(Collection<?> c) {
		return inner.retainAll(c);
	}

	public void clear() {
		inner.clear();
	}

	/**
	 * Delegates to inner, so this equals any List holding the same runs in the same order, and
	 * hashCode stays consistent with that.
	 */
	public boolean equals(Object o) {
		return inner.equals(o);
	}

	public int hashCode() {
		return inner.hashCode();
	}

	public StringAndCharacterKind get(int index) {
		return inner.get(index);
	}

	public StringAndCharacterKind set(int index, StringAndCharacterKind element) {
		return inner.set(index, element);
	}

	public void add(int index, StringAndCharacterKind element) {
		inner.add(index, element);
	}

	public StringAndCharacterKind remove(int index) {
		return inner.remove(index);
	}

	public int indexOf(Object o) {
		return inner.indexOf(o);
	}

	public int lastIndexOf(Object o) {
		return inner.lastIndexOf(o);
	}

	public ListIterator<StringAndCharacterKind> listIterator() {
		return inner.listIterator();
	}

	public ListIterator<StringAndCharacterKind> listIterator(int index) {
		return inner.listIterator(index);
	}
	/**
	 * Positioned after the last run so the caller can walk backwards with previous(); indexOf uses
	 * it for BOTTOM searches.
	 */
	public ListIterator<StringAndCharacterKind> listIteratorFromLast(){
		return inner.listIterator(inner.size());
		
	}

	public List<StringAndCharacterKind> subList(int fromIndexInclusive, int toIndexExclusive) {
		return inner.subList(fromIndexInclusive, toIndexExclusive);
	}

	/**
	 * Wraps a subList view of inner rather than a copy; joined covers only the range, but later
	 * changes to the backing list show through inner.
	 */
	public StringAndCharacterKinds subListAsStringAndCharacterKinds(ListIndex fromIndexInclusive, ListIndex toIndexExclusive) {
		return new StringAndCharacterKinds( inner.subList(fromIndexInclusive.value, toIndexExclusive.value) );
	}
	
	public String joined() {
		return joined;
	}

	/**
	 * Copies both run lists into a new ArrayList, so neither operand changes. Runs of the same
	 * kind at the seam are not merged: joining [x] and [y] gives two runs, not one.
	 */
	public static final BinaryOperator<StringAndCharacterKinds> joiner = (left, right)->{

		List<StringAndCharacterKind> sum = new ArrayList<>();
		sum.addAll(left.inner());
		sum.addAll(right.inner());

		return new StringAndCharacterKinds(sum);
	};
	
	public List<StringAndCharacterKind> inner() {
		return inner;
	}

	public static StringAndCharacterKinds join(
			StringAndCharacterKinds left,
			StringAndCharacterKinds right) {
		
		return joiner.apply(left, right);
	}
	
	/**
	 * Returns this unchanged when adding is empty. Otherwise a new instance is built, even when
	 * this one is empty.
	 */
	public StringAndCharacterKinds join(StringAndCharacterKinds adding) {
		if(adding.isEmpty()) {
			return this;
		}
		return join(this, adding);
	}
	
	public static StringAndCharacterKinds empty() {
		return EMPTY;
	}
	
	
	
	/**
	 * Pairs each run's position with the run when its kind is one of the given kinds. The break
	 * stops after the first hit, so repeated kinds in the argument never add a run twice. For
	 * example, runs of kinds [normal, delimitorHyphen, normal] queried for normal give (0, first
	 * run) and (2, third run).
	 */
	List<Tuple2<Integer ,StringAndCharacterKind>> characterKindIndexOf(CharacterKind... characterKinds){
		List<Tuple2<Integer ,StringAndCharacterKind>> indexes = new ArrayList<>();
		
		int index = 0;
		for (StringAndCharacterKind stringAndCharacterKind : inner) {
			for (CharacterKind characterKind : characterKinds) {
				if(stringAndCharacterKind.characterKind == characterKind) {
					indexes.add(new Tuple2<>(index, stringAndCharacterKind));
					break;
				}
			}
			index++;
		}
		
		return indexes;
	}

	
	/**
	 * Keeps, in order, only the runs whose kind is none of the given kinds; called with no kinds,
	 * it keeps every run.
	 */
	public StringAndCharacterKinds cutFilterchracterKindIndexOf(CharacterKind... characterKinds){
		
		List<StringAndCharacterKind> results = new ArrayList<>();
		
		for (StringAndCharacterKind stringAndCharacterKind : inner) {
			boolean isMatch = false;
			for (CharacterKind characterKind : characterKinds) {
				if(stringAndCharacterKind.characterKind == characterKind) {
					isMatch = true;
					break;
				}
			}
			if(!isMatch) {
				results.add(stringAndCharacterKind);
			}
		}
		
		return new StringAndCharacterKinds(results);
	}
	public String asString() {
		return joined();
	}
	
	@Override
	public String toString() {
		return inner.stream()
				.map(StringAndCharacterKind::toString)
				.collect(Collectors.joining(",","[","]"));
	}
	
	
	/**
	 * String.strip removes Unicode white space from both ends. When nothing was removed this is
	 * returned as is; otherwise the stripped text is split into runs again with of.
	 */
	public StringAndCharacterKinds strip(){
		String strip = joined.strip();
		if(strip.length() != joined.length()){
			return of(strip , false);
		}
		return this;
	}

	/**
	 * True for every kind except delimitorHyphen, delimitorJapaneseSymbol and delimitorSpace, so
	 * runs of those three kinds are what stripIncludesSymbols cuts from both ends.
	 */
	static final Predicate<CharacterKind> notSpaceAndDelimitor = 
			Predicate.not(
					((Predicate<CharacterKind>) characterKind -> 
						characterKind == CharacterKind.delimitorHyphen).
						
					or(characterKind -> 
						characterKind == CharacterKind.delimitorJapaneseSymbol).
						
					or(characterKind -> 
						characterKind == CharacterKind.delimitorSpace));	

	public StringAndCharacterKinds stripIncludesSymbols(){
		return strip(notSpaceAndDelimitor);
	}
	
	public StringAndCharacterKinds strip(Predicate<CharacterKind> matchWithNonStrip){
		
		// left is the position of the first run, from the front, whose kind should be kept.
		ListIndex left = indexOf(matchWithNonStrip , TopOrBottom.TOP);
		
		// No run qualifies, for example when there are only spaces and hyphens, so everything is
		// stripped.
		if(left.value == -1) {
			return empty();
		}

		// A BOTTOM search yields one past the last qualifying run, so it serves directly as the
		// exclusive end. For example, with runs [delimitorSpace, normal, delimitorHyphen] and
		// notSpaceAndDelimitor, left is 1, right is 2, and the result is [normal].
		ListIndex right = indexOf(matchWithNonStrip , TopOrBottom.BOTTOM);

		if(left.value > right.value) {
			return empty();
		}
		
		// The result wraps a view of inner, not a copy.
		List<StringAndCharacterKind> subList = inner.subList(left.value, right.value);
		return new StringAndCharacterKinds(subList);
	}
	/**
	 * Tests each run's kind, walking forward from TOP or backward from BOTTOM, and returns -1 when
	 * no run matches.
	 */
	public ListIndex indexOf(Predicate<CharacterKind> predicate , TopOrBottom from){
		
		ListIterator<StringAndCharacterKind> iterator = 
				from == TopOrBottom.TOP?listIterator():listIteratorFromLast();
		
		Supplier<Boolean> checker = from == TopOrBottom.TOP?(()->iterator.hasNext()):(()->iterator.hasPrevious());
		Supplier<StringAndCharacterKind> fetcher = from == TopOrBottom.TOP?(()->iterator.next()):(()->iterator.previous());
		// The index is read before the iterator moves. From TOP, nextIndex() is the index of the
		// run about to be returned. From BOTTOM, previousIndex()+1 is that run's index plus one,
		// so BOTTOM results are exclusive end positions.
		Supplier<Integer> indexFetcher = from == TopOrBottom.TOP? (()->iterator.nextIndex()):(()->iterator.previousIndex() + 1);
		
		Integer index = null;
		boolean match =false;
		while (checker.get()) {
			index = indexFetcher.get();
			StringAndCharacterKind stringAndCharacterKind = fetcher.get();
			CharacterKind characterKind = stringAndCharacterKind.characterKind;
			if(predicate.test(characterKind)) {
				match = true;
				break;
			}
		}
		
		return ListIndex.of(match?index:-1);
	}

	/**
	 * Cuts joined by character positions and splits the piece into runs again with of, so run
	 * boundaries are recomputed rather than taken from the existing runs.
	 */
	public StringAndCharacterKinds substring(
			StringIndex beginIndexInclusive , 
			StringIndex endIndexExclusive, 
			SeparatorKind leadingSeparator , 
			SeparatorKind tailingSeparator) {
		
		String substring = joined.substring(beginIndexInclusive.value, endIndexExclusive.value);
		
		return of(substring, false);
		
	}
	
	/**
	 * Same cut as above, with both bounds taken from the Range.
	 */
	public StringAndCharacterKinds substring(Range range) {
		
		String substring = joined.substring(range.startIndexInclusive, range.endIndexExclusive);
		return of(substring, false);
	}
	
	/**
	 * Cuts from beginIndexInclusive to the end of joined.
	 */
	public StringAndCharacterKinds substring(
			StringIndex beginIndexInclusive , 
			SeparatorKind leadingSeparator , 
			SeparatorKind tailingSeparator) {

		String substring = joined.substring(beginIndexInclusive.value);
		
		return of(substring, false);
		
	}
	
	/**
	 * Exact substring test on joined, without the normalization that indexOf(String, StringIndex)
	 * applies.
	 */
	public boolean contains(String word) {
		
		return joined().contains(word);
	}
	
	/**
	 * Searches the normalized word in the normalized text; fromIndex is therefore a position in
	 * the normalized text. When normalization changed a length, a hit is mapped back through the
	 * numberdList entries that lie before it. If the normalized search fails, the exact word is
	 * searched in joined instead.
	 */
	public StringIndex indexOf(String word ,StringIndex fromIndex) {
	
		NormalizeResult normalize = variantNormalizer.normalizeForAddress(joined);
		String normalizedWord = variantNormalizer.normalizeForAddress(word).normalized;
		
		StringIndex ret1 = StringIndex.of(normalize.normalized.indexOf(normalizedWord , fromIndex.value));
		
		int addressDiff = normalize.normalized.length() - joined.length();
		int wordDiff = normalizedWord.length() - word.length();
		// Normalization kept both lengths, so the code treats normalized positions as positions in
		// joined and returns the hit unchanged.
		if( addressDiff == 0 && wordDiff == 0) {
			return ret1;
		}else {
			if(ret1.isValid()) {
				
				// map the index in the normalized string back to the original string
				List<Numberd> list = normalize.numberdList.stream().
				filter(n->n.index < ret1.value)
				.collect(Collectors.toList());
				
				int diffs = 0;
				int ret = ret1.value;
				// Each entry's diff is added to a running total, and the entry's own diff is
				// subtracted from the hit when its index plus that total does not pass the hit.
				// For example, one entry with index 2 and diff 1 and a hit at 5 gives 2+1 <= 5, so
				// 4 is returned.
				for (Numberd n : list) {
					diffs += n.diff;
					
					if ( n.index  + diffs <= ret1.value) {

						ret -= n.diff;
					}
				}
				
				return StringIndex.of(ret);
			}else {

				// Normalized search missed, so fall back to an exact search in the original text
				// from the same fromIndex.
				return StringIndex.of(joined().indexOf(word	, fromIndex.value));
			}
		}
	}
	
	
		
	/**
	 * First tries indexOf. A hit gives Match with a range as long as the original word. Otherwise
	 * the word, with excluded characters dropped, must occur in order as a subsequence of the
	 * stripped text after fromIndex. Characters skipped between consecutive hits must all be
	 * excluded ones. For example, text "A-B", word "AB" and excludes {"-"}: A is found at 0 and B
	 * at 2, the skipped "-" is excluded, and the result is NormalizedMatch with range 0 to 3.
	 */
	public Tuple2<Range,MatchKind> match(
			String word , 
			StringIndex fromIndex , 
			Set<String> excludes) {
		
		StringIndex indexOf = indexOf(word , fromIndex); 
		
		if(indexOf.isValid()) {
			return new Tuple2<Range,MatchKind>(new Range( indexOf.value , indexOf.value+ word.length()),
					MatchKind.Match);
		}
		
		int indexFrom = fromIndex.value;
		String base = joined().substring(indexFrom).strip();
		
		String regulatedWord = "";
		// Removes excluded characters from the word, one UTF-16 unit at a time.
		for(int i = 0 ; i < word.length() ; i++){
			String substring = word.substring(i , i+1);
			if(false == excludes.contains(substring)) {
				regulatedWord+=substring;
			}
		}	
		
		int pointer = 0;
		String notMatches = "";
		
		// False only while looking for the first character, which may appear anywhere in base;
		// text before it is not checked.
		boolean hymenIsBroken = false;
		List<Integer> pointers = new ArrayList<>();
		
		for(int i = 0 ; i < regulatedWord.length() ; i++){
			String substring = regulatedWord.substring(i , i+1);
			// After the first character, the next one is searched past the previous match.
			int indexOfMatch = base.indexOf(substring , hymenIsBroken ? pointer + 1 : pointer);
			// Any character missing from the rest of base ends the search with NoMatch.
			if(indexOfMatch == -1 ) {
				return new Tuple2<Range,MatchKind>(new Range(StringIndex.invalid().value),
						MatchKind.NoMatch);
			}
			
			if(hymenIsBroken) {
				if (pointer+1 < indexOfMatch) {
					// Collects only the gap between the previous hit and this one; for the first
					// character nothing is collected.
					notMatches +=base.substring(pointer+1, indexOfMatch);
				}
			}
			pointer = indexOfMatch;
			pointers.add(pointer);
			
			hymenIsBroken = true;
		}
		int length = notMatches.length();
		// The gap is acceptable only if every collected character is in excludes, which means this
		// count equals the gap length.
		int matches = matches(notMatches, excludes);
		
		// A word made only of excluded characters has nothing to find.
		if(pointers.isEmpty()) {
			return new Tuple2<Range,MatchKind>(new Range(StringIndex.invalid().value),
					MatchKind.NoMatch);
		}
		// base begins after the white space that strip removed from the front.
		int start = joined().indexOf(base, fromIndex.value); 
		// Spans from the first matched character to just past the last, shifted by start so that
		// positions refer to joined.
		Range range = new Range( start + pointers.get(0) , start + pointers.get(pointers.size()-1)  + 1);
		
		if(length == matches) {
			return new Tuple2<Range,MatchKind>(range
					, MatchKind.NormalizedMatch);
		}else {
			return new Tuple2<Range,MatchKind>(new Range(StringIndex.invalid().value)
					, MatchKind.NoMatch);
		}
	}
	/**
	 * Counts the UTF-16 units of word that appear as single-character strings in matchStrings.
	 */
	private int matches(String word , Set<String> matchStrings) {
		int counter = 0;
		for(int i = 0 ; i < word.length() ; i++){
			String substring = word.substring(i , i+1);
			if(matchStrings.contains(substring)) {
				counter++;
			}
		}
		return counter;
	}
	
	/**
	 * Classifies each code point, then groups consecutive code points of equal kind into runs. A
	 * cyouon right after hiragana or katakana takes that kind and stays in the same run. When
	 * concatJapaneseSymbolToNormal is set, a Japanese code point after a Japanese one is
	 * relabelled normal and joins the current run. For example, kinds [K, cyouon, K,
	 * delimitorHyphen], with K a hiragana kind, give a K run of three code points followed by a
	 * hyphen run.
	 */
	public static StringAndCharacterKinds of(String string , boolean concatJapaneseSymbolToNormal){
		if(string == null || string.isEmpty()) {
			return empty();
		}
		
		List<CodePointAndCharacterKind> codePointAndCharacterKinds = CharacterKinds.codePointAndCharacterKinds(string);
		
		List<List<CodePointAndCharacterKind>> rans = new ArrayList<>();
		
		CharacterKind last = null;
		ArrayList<CodePointAndCharacterKind> ran = new ArrayList<>();
		for (CodePointAndCharacterKind codePointAndCharacterKind : codePointAndCharacterKinds) {
			
			CharacterKind characterKind = codePointAndCharacterKind.characterKind;
			
			// last is not updated on this path, so the comparison keeps using the kind of the code
			// point that opened the run.
			if(concatJapaneseSymbolToNormal && last!=null && last.isJapanese() && characterKind.isJapanese()){
				
				codePointAndCharacterKind = codePointAndCharacterKind.as(CharacterKind.normal);
				ran.add(codePointAndCharacterKind);
				continue;
				
			}else {
			
				if(last != null && (last.isHiragana() || last.isKatakana()) && characterKind ==CharacterKind.cyouon){
					
					codePointAndCharacterKind = codePointAndCharacterKind.as(last);
					ran.add(codePointAndCharacterKind);
					continue;
				}else if(last == characterKind) {
					
					ran.add(codePointAndCharacterKind);
					continue;
				}else {
					if(!ran.isEmpty()) {
						// The current run is copied before clear because the same ran list is
						// reused for the next run.
						rans.add(new ArrayList<>(ran));
						ran.clear();
					}

				}
				
			}
			
			ran.add(codePointAndCharacterKind);
			
			last = characterKind;
		}

		// Adds the final run, which the loop never closes.
		if(!ran.isEmpty()) {
			rans.add(ran);
		}
		
		List<StringAndCharacterKind> results =  new ArrayList<>();
		
		for (List<CodePointAndCharacterKind> sameKindList : rans) {
			// A run's kind is that of its first code point, so relabelled code points do not
			// change it.
			CharacterKind characterKind = sameKindList.get(0).characterKind;
			
			int[] codePoints = new int[sameKindList.size()];
			
			int index = 0;
			for (CodePointAndCharacterKind codePointAndCharacterKind : sameKindList) {
				codePoints[index++] = codePointAndCharacterKind.codePoint;
			}
			
			// Building the string from code points keeps characters outside the Basic Multilingual
			// Plane intact.
			String ranString = new String(codePoints , 0 , codePoints.length);
			
			StringAndCharacterKind stringAndCharacterKind = new StringAndCharacterKind( characterKind ,  ranString);
			
			results.add(stringAndCharacterKind);
			
		}
		return new StringAndCharacterKinds( results );
	}
	
}
