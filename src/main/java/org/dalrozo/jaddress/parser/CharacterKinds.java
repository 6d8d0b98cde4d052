/*
 * Holds a set of CharacterKind values and answers all-match, any-match and not-match questions
 * about them, either for one kind or for a category predicate on CharacterKind. The static of
 * method builds an instance from text. It splits the string into code points and tags each with
 * the first CharacterKind, in declaration order, whose dictionary match succeeds. It then groups
 * neighbouring code points of the same kind into runs and keeps the kind of each run. Because the
 * kinds end up in a set, repeated runs collapse and their order is lost.
 */
package org.dalrozo.jaddress.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class CharacterKinds implements SingleCharacterKindAllMatch , SingleCharacterKindAnyMatch ,
		SingleCharacterKindNotMatch , CombinedCharacterKindAllMatch, CombinedCharacterKindAnyMatch ,
		 CombinedCharacterKindNotMatch {

	/**
	 * Never null, but the set's type depends on the constructor: a mutable HashSet from a
	 * collection, or an unmodifiable Set.of result from varargs.
	 */
	final Set<CharacterKind> characterKinds;

	/**
	 * Copying into a HashSet drops repeats, so a list such as [A, B, A] becomes {A, B}.
	 */
	public CharacterKinds(Collection<CharacterKind> collection) {
		this.characterKinds = new HashSet<>(collection);
	}

	/**
	 * Set.of throws IllegalArgumentException if the same kind is passed twice and
	 * NullPointerException for a null element; with no arguments it gives the empty set used by
	 * EMPTY.
	 */
	public CharacterKinds(CharacterKind... characterKinds) {
		this.characterKinds = Set.of(characterKinds);
	}

	/**
	 * Only the kind of each element of inner is kept; the strings themselves are dropped.
	 */
	public CharacterKinds(StringAndCharacterKinds stringAndCharacterKinds) {
		this(new ArrayList<>(stringAndCharacterKinds.inner.stream()
				.map(StringAndCharacterKind::characterKind).collect(Collectors.toList())));
	}
	
	/**
	 * Shared empty instance; its set is unmodifiable, so sharing it cannot leak changes.
	 */
	static public final CharacterKinds EMPTY = new CharacterKinds();

	public static CharacterKinds empty() {
		return EMPTY;
	}

	
	/**
	 * Returns the field itself, so for instances built from a collection the caller can change
	 * this object's contents.
	 */
	public Set<CharacterKind> collection(){
		return characterKinds;
	}

	/**
	 * allMatch on an empty stream is true, so an empty instance answers true to every isX check
	 * below, while anyMatch answers false and notMatch true.
	 */
	public boolean allMatch(CharacterKind kind) {
		return characterKinds.stream().allMatch(item  -> item == kind);
	}
	
	public boolean anyMatch(CharacterKind kind) {
		return characterKinds.stream().anyMatch(item  -> item == kind);
	}
	
	public boolean anyMatch(Predicate<? super CharacterKind> predicate) {
		return characterKinds.stream().anyMatch(predicate);
	}
	
	/**
	 * True when the kind is absent, including for an empty set.
	 */
	public boolean notMatch(CharacterKind kind) {
		return false == characterKinds.stream().anyMatch(item  -> item == kind);
	}
	
	/**
	 * Each isX check is true only when every held kind is that one kind; a mix such as
	 * {arabicNumber, symbol} makes both isArabicNumber and isSymbol false.
	 */
	@Override
	public boolean isArabicNumber() {
		return allMatch(CharacterKind.arabicNumber);
	}

	@Override
	public boolean isSymbol() {
		return allMatch(CharacterKind.symbol);
	}

	@Override
	public boolean isAlphabet() {
		return allMatch(CharacterKind.alphabet);
	}
	
	@Override
	public boolean isJapaneseNumber() {
		return allMatch(CharacterKind.japaneseAddressNumber);
	}

	@Override
	public boolean isHiragana() {
		return allMatch(CharacterKind.hiragana);
	}
	
	@Override
	public boolean isKatakana() {
		return allMatch(CharacterKind.katakana);
	}

	@Override
	public boolean isDelimitorHyphen() {
		return allMatch(CharacterKind.delimitorHyphen);
	}

	@Override
	public boolean isDelimitorSlash() {
		return allMatch(CharacterKind.delimitorSlash);
	}

	@Override
	public boolean isDelimitorSpace() {
		return allMatch(CharacterKind.delimitorSpace);
	}

	@Override
	public boolean isDelimitorComma() {
		return allMatch(CharacterKind.delimitorComma);
	}

	@Override
	public boolean isDelimitorJapanese() {
		return allMatch(CharacterKind.delimitorJapanese);
	}
	@Override
	public boolean isDelimitorJapaneseCyoumeAddress() {
		return allMatch(CharacterKind.suffix丁目);
	}
	@Override
	public boolean isDelimitorJapaneseBanchiAddress() {
		return allMatch(CharacterKind.suffix地番);
	}

	@Override
	public boolean isDelimitorJapaneseGouAddress() {
		return allMatch(CharacterKind.suffix号);
	}

	@Override
	public boolean isNormal() {
		return allMatch(CharacterKind.normal);
	}

	/**
	 * Package-private category test, vacuously true when empty; the combined isX checks below pass
	 * CharacterKind predicates to it.
	 */
	boolean allMatch(Predicate<? super CharacterKind> predicate) {
		return characterKinds.stream().allMatch(predicate);
	}
	@Override
	public boolean isJapanese() {
		return allMatch(CharacterKind::isJapanese);
	}

	@Override
	public boolean isDelimitor() {
		return allMatch(CharacterKind::isDelimitor);
	}

	@Override
	public boolean isJapanesAddressDelimitor() {
		return allMatch(CharacterKind::isJapanesAddressDelimitor);
	}

	@Override
	public boolean isNumber() {
		return allMatch(CharacterKind::isNumber);
	}
	
	/**
	 * These replace the interface defaults, which return the all-match answer, with a real test
	 * for at least one held kind in the category.
	 */
	@Override
	public boolean anyMatchJapanese() {
		return anyMatch(CharacterKind::isJapanese);
	}

	@Override
	public boolean anyMatchDelimitor() {
		return anyMatch(CharacterKind::isDelimitor);
	}

	@Override
	public boolean anyMatchJapanesAddressDelimitor() {
		return anyMatch(CharacterKind::isJapanesAddressDelimitor);
	}
	
	@Override
	public boolean anyMatchNumber() {
		return anyMatch(CharacterKind::isNumber);
	}

	@Override
	public boolean anyMatchArabicNumber() {
		return anyMatch(CharacterKind.arabicNumber);
	}
	@Override
	public boolean anyMatchSymbol() {
		return anyMatch(CharacterKind.symbol);
	}
	@Override
	public boolean anyMatchAlphabet() {
		return anyMatch(CharacterKind.alphabet);
	}

	@Override
	public boolean anyMatchJapaneseNumber() {
		return anyMatch(CharacterKind.japaneseAddressNumber);
	}

	@Override
	public boolean anyMatchHiragana() {
		return anyMatch(CharacterKind.hiragana);
	}

	@Override
	public boolean anyMatchKatakana() {
		return anyMatch(CharacterKind.katakana);
	}

	@Override
	public boolean anyMatchDelimitorHyphen() {
		return anyMatch(CharacterKind.delimitorHyphen);
	}

	@Override
	public boolean anyMatchDelimitorSlash() {
		return anyMatch(CharacterKind.delimitorSlash);
	}

	@Override
	public boolean anyMatchDelimitorSpace() {
		return anyMatch(CharacterKind.delimitorSpace);
	}

	@Override
	public boolean anyMatchDelimitorComma() {
		return anyMatch(CharacterKind.delimitorComma);
	}

	@Override
	public boolean anyMatchDelimitorJapanese() {
		return anyMatch(CharacterKind.delimitorJapanese);
	}

	@Override
	public boolean anyMatchDelimitorJapaneseCyoumeAddress() {
		return anyMatch(CharacterKind.suffix丁目);
	}

	@Override
	public boolean anyMatchDelimitorJapaneseBanchiAddress() {
		return anyMatch(CharacterKind.suffix地番);
	}

	@Override
	public boolean anyMatchDelimitorJapaneseGouAddress() {
		return anyMatch(CharacterKind.suffix号);
	}

	@Override
	public boolean anyMatchNormal() {
		return anyMatch(CharacterKind.normal);
	}
	
	@Override
	public boolean isAllKind() {
		return true;
	}
	/**
	 * Union of both sets into a new instance; neither operand is changed, and shared kinds appear
	 * once.
	 */
	public CharacterKinds add(CharacterKinds characterKinds2) {
		
		List<CharacterKind> characterKinds = new ArrayList<>();
		characterKinds.addAll(this.characterKinds);
		characterKinds.addAll(characterKinds2.characterKinds);
		
		return new CharacterKinds(characterKinds);
	}
	
	/**
	 * Kind names joined by commas inside brackets, e.g. "[alphabet,symbol]", in the set's
	 * iteration order, which is not the text order.
	 */
	@Override
	public String toString() {
		
		return characterKinds.stream()
		.map(Enum::name)
		.collect(Collectors.joining(",","[","]"));
	}

	public boolean isEmpty() {
		return characterKinds.isEmpty();
	}

	/**
	 * Code points are boxed into one list so the helper can walk a shared iterator. The loop ends
	 * only when that iterator is exhausted, so progress depends on each dictionary match moving
	 * the iterator forward.
	 */
	public static List<CodePointAndCharacterKind> codePointAndCharacterKinds(String target){
		
		ListIterator<Integer> codePointIterator = 
				  target.codePoints()
				  .boxed()
				  .collect(Collectors.toList())
				  .listIterator();
		
		
		List<CodePointAndCharacterKind> results = new ArrayList<>();

		while (codePointIterator.hasNext()) {
			List<CodePointAndCharacterKind> characterKindAndCodePoints = codePointAndCharacterKinds(codePointIterator);
			results.addAll(characterKindAndCodePoints);
		}
		return results;
	}

	/**
	 * The first CharacterKind in values() order with a non-empty match wins, so declaration order
	 * sets priority between kinds that could both match. If no kind matches,
	 * IllegalArgumentException is thrown.
	 */
	private static List<CodePointAndCharacterKind> codePointAndCharacterKinds(ListIterator<Integer> codePointIterator) {

		for (CharacterKind characterKind : CharacterKind.values()) {

			List<Integer> wordOfDictionary = characterKind.matched(codePointIterator);

			if (!wordOfDictionary.isEmpty()) {

				return create(wordOfDictionary, characterKind);

			}
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Tags every code point of the matched word with the same kind.
	 */
	static List<CodePointAndCharacterKind> create(List<Integer> wordOfDictionary, CharacterKind characterKind) {

		return wordOfDictionary
			.stream()
			.map(codePoint -> new CodePointAndCharacterKind(characterKind, codePoint))
			.collect(Collectors.toList());
	}
	@Override
	public boolean isTerminator() {
		return allMatch(CharacterKind.terminator);
	}

	public static CharacterKinds of(String target,boolean concatJapaneseSymbolToNormal) {
		
		// Null and empty input both give the shared EMPTY instance without scanning.
		if(target ==null || target.isEmpty()) {
			return empty();
		}
		
		List<CodePointAndCharacterKind> codePointAndCharacterKinds = codePointAndCharacterKinds(target);
		
		List<List<CodePointAndCharacterKind>> rans = new ArrayList<>();
		
		// Kind of the run being collected; null until the first code point, which therefore always
		// starts a run.
		CharacterKind last = null;
		
		ArrayList<CodePointAndCharacterKind> ran = new ArrayList<>();
		for (CodePointAndCharacterKind codePointAndCharacterKind : codePointAndCharacterKinds) {
			
			CharacterKind characterKind = codePointAndCharacterKind.characterKind;
			
			// With the flag set, a Japanese code point after a Japanese run is relabelled normal
			// and joined to that run without updating last. A run's kind is read from its first
			// element, so hiragana followed by katakana reports only hiragana.
			if (concatJapaneseSymbolToNormal && last != null && last.isJapanese() && characterKind.isJapanese()) {
				codePointAndCharacterKind = codePointAndCharacterKind.as(CharacterKind.normal);
				ran.add(codePointAndCharacterKind);
				continue;
			} else if(last != null&& (last.isHiragana() || last.isKatakana()) && characterKind == CharacterKind.cyouon) {
				codePointAndCharacterKind = codePointAndCharacterKind.as(last);
				ran.add(codePointAndCharacterKind);
				continue;
			}

			
			if (last != characterKind) {
				
				if (false == ran.isEmpty()) {
					// The run is copied before clear() because ran is reused for the next run.
					rans.add(new ArrayList<>(ran));
					ran.clear();
				}
				ran.add(codePointAndCharacterKind);
				
				last = characterKind;
				
			} else {
				ran.add(codePointAndCharacterKind);
			}
		}
		
		// The last run has no following kind change, so it is added here; ran is not reused after
		// this.
		if (false == ran.isEmpty()) {
			rans.add(ran);
		}
		
		
		List<CharacterKind> results = new ArrayList<>();
		
		// One kind per run, taken from its first element. For runs of kinds A, B, A the list is
		// [A, B, A], and the collection constructor reduces it to {A, B}.
		for (List<CodePointAndCharacterKind> sameKindList : rans) {
			
			CharacterKind characterKind = sameKindList.get(0).characterKind;
			results.add(characterKind);
		}
		
		return new CharacterKinds(results);
	}
}
