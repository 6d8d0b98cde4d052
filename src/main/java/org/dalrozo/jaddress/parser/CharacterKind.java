/*
 * Classifies code points into kinds used to split address text into runs. Each constant is built
 * from code point ranges or from words, which toCodePointSet turns into single code points and
 * multi-code-point lists; the constructors also keep the accepted texts as strings. matched
 * consumes the next match of a kind from a code point iterator, and the boolean predicates let
 * callers group kinds. dictionary() and multiCharacterDictionary() may instead load word lists
 * from files under the user home, and cache the result per kind in static maps.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.Tuple2;
import io.vavr.control.Try;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.dalrozo.jaddress.UserHomeContext;
import org.dalrozo.util.collection.Comparators;
import org.dalrozo.util.function.Unchecked;

public enum CharacterKind implements CombinedCharacterKindAllMatch {
	
	/**
	 * Has an empty dictionary and no ranges, so matched never accepts a code point, yet the kind
	 * still counts as a delimiter.
	 */
	terminator(Collections.emptySet(), true),
	alphabet(new RangeBothInclusive("A".codePointAt(0), "Z".codePointAt(0)),
			new RangeBothInclusive("a".codePointAt(0), "z".codePointAt(0)),
			new RangeBothInclusive("Ａ".codePointAt(0), "Ｚ".codePointAt(0)),
			new RangeBothInclusive("ａ".codePointAt(0), "ｚ".codePointAt(0))
	),
	arabicNumber(new RangeBothInclusive("0".codePointAt(0), "9".codePointAt(0)),
			new RangeBothInclusive("０".codePointAt(0), "９".codePointAt(0))
	),
	japaneseAddressNumber(toCodePointSet("\u4e00\u58f1\u5f0c\u58f9\u4e8c\u5f0d\u5f10\u8cb3\u4e09\u5f0e\u53c2\u53c3\u56db\u4e96\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u62fe\u4ec0\u767e\u4f70\u964c\u5343\u3007\u25cb")),
	hiragana(new RangeBothInclusive("ぁ".codePointAt(0), "ん".codePointAt(0))),
	katakana(new RangeBothInclusive("ァ".codePointAt(0), "ヶ".codePointAt(0))),
	cyouon(toCodePointSet("ｰー")),

	delimitorHyphen(toCodePointSet("-\u2010\u2011\u2013\u2014\u2015\u2212\uff0d"),true),
	delimitorSlash(toCodePointSet("/⁄／＼"),true),
	delimitorSpace(toCodePointSet(" \t\u3000"),true),
	delimitorComma(toCodePointSet(".,;:、。：；"),true),
	delimitorJapaneseSymbol(toCodePointSet("・·~～"),true),

	delimitorJapanese(toCodePointSet("のノ之乃"),true),

	/**
	 * Several words select the Tuple2 constructor: "丁" becomes a single entry and each
	 * two-character word becomes a code point list.
	 */
	suffix丁目(toCodePointSet("丁目","丁","番町","町目"), false),
	suffix地番(toCodePointSet("番地","番"), false),
	/**
	 * A lone string would pick the overload that splits it into characters; List.of keeps the word
	 * whole, in the multi set.
	 */
	suffix号室(toCodePointSet(List.of("号室")), false),
	/**
	 * With one argument the non-varargs String overload is chosen, so this kind gets a plain
	 * single code point set.
	 */
	suffix号(toCodePointSet("号"), false),
	suffix階(toCodePointSet("階","F","Ｆ"), false),
	suffix棟(toCodePointSet("号棟","号館","番館","番棟","棟"), false),
	
	_堂(toCodePointSet("堂"), false),
	
	十干(toCodePointSet("甲","乙","丙","丁","戊","己","庚","辛","壬","癸"), false),
	
	prefixNo(toCodePointSet("No","Ｎｏ","No.","Ｎｏ．","NO","ＮＯ","NO.","ＮＯ．"), false),
	prefix第(toCodePointSet("第"), false),
	
	symbol(toCodePointSet("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~\uff01\u201d\uff03\uff04\uff05\uff06\u2019\uff08\uff09\uff0a\uff0b\uff0c\uff0d\uff0e\uff0f\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uff20\uff3b\uffe5\uff3d\uff3e_\uff40\uff5b\uff5c\uff5d\uff5e"),false),
	
	/**
	 * No arguments reach the ranges constructor with no ranges, but matched accepts any one code
	 * point for this kind.
	 */
	normal;
	
	final boolean isDelimitor;
	final RangeBothInclusive[] ranges;
	/**
	 * Built-in single code points. matched reads this field and multiCharacterDictionary directly,
	 * while dictionary() may substitute file contents.
	 */
	final Set<Integer> dictionary;
	final Set<List<Integer>> multiCharacterDictionary;
	final List<String> strings;
	
	/**
	 * An enum's static fields initialize after its constants, so constructors must not touch these
	 * caches. They fill lazily, with one entry per kind on its first lookup.
	 */
	static Map<CharacterKind, Set<List<Integer>>> multiCharacterDictionaryByCharacterKind = new HashMap<>();
	static Map<CharacterKind, Set<Integer>> dictionaryByCharacterKind = new HashMap<>();
	
	CharacterKind(RangeBothInclusive...ranges){
		this.ranges = ranges;
		this.dictionary = Collections.emptySet();
		this.multiCharacterDictionary = Collections.emptySet();
		this.isDelimitor = false;
		// Expands every code point of every range into a one-character string.
		this.strings = Stream.of(ranges)
				.map(RangeBothInclusive::stream)
				.flatMap(IntStream::boxed)
				.map(codePoint->new String(new int[] {codePoint},0,1))
				.collect(Collectors.toList());
		this.strings.sort(Comparators.longerIsFirst);
	}
	
	CharacterKind(Set<Integer> dictonary) {
	    this(dictonary, false);
	}
	
	CharacterKind(Set<Integer> dictonary , boolean isDelimitor){
		this.ranges = new RangeBothInclusive[0];
		this.dictionary = dictonary;
		this.multiCharacterDictionary = Collections.emptySet();
		this.isDelimitor = isDelimitor;
		this.strings = dictonary.stream()
				.map(codePoint->new String(new int[] {codePoint},0,1))
				.collect(Collectors.toList());
		this.strings.sort(Comparators.longerIsFirst);	
	}


	/**
	 * The single and multi words are each collected into a set, then merged into one list and
	 * sorted.
	 */
	CharacterKind(Tuple2<Set<List<Integer>>, Set<Integer>> dictonaries , boolean isDelimitor){
		this.ranges = new RangeBothInclusive[0];
		
		this.dictionary = dictonaries._2;
		this.multiCharacterDictionary = dictonaries._1;
		this.isDelimitor = isDelimitor;
		
		//merge strings
		this.strings = new ArrayList<>();
		Set<String> strings1 = dictonaries._2().stream()
				.map(codePoint->new String(new int[] {codePoint},0,1))
				.collect(Collectors.toSet());
		Set<String> strings2 = dictonaries._1().stream()
				.map(
				(List<Integer> list)->{
					int[] codePoints = new int[list.size()];
					int i = 0;
					for (Integer codePoint : list) {
						codePoints[i++]=codePoint;
					}
					return new String(codePoints,0,codePoints.length);
				}
				)
				.collect(Collectors.toSet());
		
		this.strings.addAll(strings1);
		this.strings.addAll(strings2);
		
		this.strings.sort(Comparators.longerIsFirst);
	}

	CharacterKind(Set<List<Integer>> multiCharacterDictionary, Set<Integer> dictonary , boolean isDelimitor){
		this.ranges = new RangeBothInclusive[0];
		this.dictionary = dictonary;
		this.multiCharacterDictionary = multiCharacterDictionary;
		this.isDelimitor = isDelimitor;
		
		//merge strings
		this.strings = new ArrayList<>();
		Set<String> strings1 = dictonary.stream()
				.map(codePoint->new String(new int[] {codePoint},0,1))
				.collect(Collectors.toSet());
		Set<String> strings2 = multiCharacterDictionary.stream()
				.map(
				(List<Integer> list)->{
					int[] codePoints = new int[list.size()];
					int i = 0;
					for (Integer codePoint : list) {
						codePoints[i++]=codePoint;
					}
					return new String(codePoints,0,codePoints.length);
				}
				)
				.collect(Collectors.toSet());
		
		this.strings.addAll(strings1);
		this.strings.addAll(strings2);
		
		this.strings.sort(Comparators.longerIsFirst);
	}


	@Override
	public boolean isJapanese() {
		return
			this == normal ||
			this == katakana ||
			this == hiragana ||
			this == delimitorJapaneseSymbol ||
			this == delimitorJapanese ||
			this == suffix丁目 ||
			this == suffix地番 ||
			this == suffix号   || 
			this == japaneseAddressNumber
		;
	}

	@Override
	public boolean isDelimitor() {
		return isDelimitor;
	}

	
	@Override
	public boolean isJapanesAddressDelimitor() {
		return
			this == suffix丁目 ||
			this == suffix地番 ||
			this == suffix号   
			;
	}

	@Override
	public boolean isNumber() {
		return this == arabicNumber || this == japaneseAddressNumber;
	}
	
	/**
	 * @returns strings longer first
	 */
	public List<String> strings(){
		return strings;
	}

	final Set<Integer> dictionary() {
		if(dictionaryByCharacterKind.containsKey(this)) {
			return dictionaryByCharacterKind.get(this);
		}
		
		// A readable file replaces the built-in set rather than adding to it, and the first
		// result, file or built-in, is kept for the life of the class.
		Set<Integer> set = fromFile().map(Tuple2::_2).orElse(dictionary);
		dictionaryByCharacterKind.put(this, set);
		return dictionaryByCharacterKind.get(this);
	}

	final Set<List<Integer>> multiCharacterDictionary() {
		
		if(multiCharacterDictionaryByCharacterKind.containsKey(this)) {
			return multiCharacterDictionaryByCharacterKind.get(this);
		}
		Set<List<Integer>> set = fromFile().map(Tuple2::_1).orElse(multiCharacterDictionary);
		multiCharacterDictionaryByCharacterKind.put(this, set);
		return multiCharacterDictionaryByCharacterKind.get(this);
	}
	
	/**
	 * Reads <name>.txt from the dalrozo-JAP folder of the user home context, one word per line. A
	 * read failure yields empty rather than an exception.
	 */
	Optional<Tuple2<Set<List<Integer>>, Set<Integer>> >fromFile() {
		
		Path path = UserHomeContext.getPathWithFolderAndFile("dalrozo-JAP",this.name()+".txt");
		
		if(Files.exists(path)) {
			
			return Try.ofSupplier(()->{
				List<String> words = Unchecked.of(()->Files.readAllLines(path)).get();
				return toCodePointSet(words);
			}).toJavaOptional();
		}
		return Optional.empty();
		
	}
	
	static Tuple2<Set<List<Integer>>, Set<Integer>> toCodePointSet(String ...words){
		return toCodePointSet(List.of(words));
	}
	
	static Tuple2<Set<List<Integer>>, Set<Integer>> toCodePointSet(Collection<String> words){

		
		// length() counts UTF-16 units, so one-unit words go to the single set and longer ones to
		// the multi set, while empty strings pass neither filter.
		Set<Integer> single = words.stream()
			.filter(word -> word.length() == 1)
			.map(character -> character.codePointAt(0))
			.collect(Collectors.toSet());
		
		Set<List<Integer>> multi = words.stream()
				.filter(word -> word.length() > 1)
				.map(CharacterKind::toCodePoints)
				.collect(Collectors.toSet());
		
		return  new Tuple2<Set<List<Integer>>, Set<Integer>>(multi, single);
	}

	static Set<Integer> toCodePointSet(String words){
		// split("") yields one piece per UTF-16 unit; when assertions are enabled, the assert
		// checks that each piece is a whole code point.
		return Stream.of(words.split(""))
			.map(character -> {
				int codePointCount = character.codePointCount(0, character.length());
				assert(codePointCount == 1);
				return character.codePointAt(0);
			})
			.collect(Collectors.toSet());
	}
	
	static List<Integer> toCodePoints(String word){
		return word.codePoints().boxed().collect(Collectors.toList());
	}

	/**
	 * The runs of the text, as StringAndCharacterKinds.of splits it without joining Japanese kinds.
	 */
	public static StringAndCharacterKinds stringAndCharacterKindsOf(String string){
		return StringAndCharacterKinds.of(string, false);
	}

	/**
	 * True only for kinds built with multi-character words; it turns on the word loop in matched.
	 */
	public boolean hasMultipleCharacter() {
		return  false == multiCharacterDictionary.isEmpty();
	}
	
	@Override
	public boolean isArabicNumber() {
		return this == arabicNumber;
	}

	@Override
	public boolean isSymbol() {
		return this == symbol;
	}

	@Override
	public boolean isAlphabet() {
		return this == alphabet;
	}

	@Override
	public boolean isJapaneseNumber() {
		return this == japaneseAddressNumber;
	}

	@Override
	public boolean isHiragana() {
		return this == hiragana;
	}

	@Override
	public boolean isKatakana() {
		return this == katakana;
	}

	@Override
	public boolean isDelimitorHyphen() {
		return this == delimitorHyphen; 
	}

	@Override
	public boolean isDelimitorSlash() {
		return this == delimitorSlash; 
	}

	@Override
	public boolean isDelimitorSpace() {
		return this == delimitorSpace ;
	}

	@Override
	public boolean isDelimitorComma() {
		return this == delimitorComma; 
	}

	@Override
	public boolean isDelimitorJapanese() {
		return this == delimitorJapanese;
	}

	@Override
	public boolean isDelimitorJapaneseCyoumeAddress() {
		return this == suffix丁目;
	}

	@Override
	public boolean isDelimitorJapaneseBanchiAddress() {
		return this == suffix地番;
	}

	@Override
	public boolean isDelimitorJapaneseGouAddress() {
		return this == suffix号;
	}

	@Override
	public boolean isNormal() {
		return this == normal;
	}

	@Override
	public boolean isAllKind() {
		return true;
	}
	
	/**
	 * Returns the code points this kind accepts at the iterator's position and leaves the iterator
	 * after them, or returns empty with the position unchanged. The iterator must have a next
	 * element, since the single-code-point path calls next() unguarded.
	 */
	List<Integer> matched(ListIterator<Integer> codePointIterator){
		
		if(this == normal) {
			return List.of(codePointIterator.next());
		}
		
		if(hasMultipleCharacter()) {
			List<Integer> matched = new ArrayList<>();
			// Words are tried in set iteration order, which Collectors.toSet does not fix, so
			// among overlapping words the first one found wins, not the longest. For suffix丁目 on
			// "丁1", the word 丁目 consumes two code points, fails and steps back two, and then the
			// single entry 丁 is accepted.
			for (List<Integer> wordOfDictionary : multiCharacterDictionary) {
				int consumed = 0;
				boolean match = true;
				for (Integer codePointOfDictionary : wordOfDictionary) {
					if(!codePointIterator.hasNext()) {
						// Steps back over what this word consumed, so the next word starts from
						// the same place.
						resetIterator(codePointIterator, consumed);
						match = false;
						matched.clear();
						break;
					}else {
						Integer codePoint = codePointIterator.next();
						consumed++;
						if(codePoint.intValue() != codePointOfDictionary.intValue()) {
							resetIterator(codePointIterator, consumed);
							match = false;
							matched.clear();
							break;
						}
						matched.add(codePoint);
					}
				}
				
				if(match) {
					return matched;
				}
			}
		}
		
		// Ranges are checked before the single dictionary; each constructor fills only one of the
		// two.
		int codePoint = codePointIterator.next();
		
		for (RangeBothInclusive range : this.ranges) {
			if(range.in(codePoint)) {
				return List.of(codePoint);
			}
		}
		
		if (dictionary.contains(codePoint)) {
			return List.of(codePoint);
		}else {
			// Undoes the next() above so a failed match consumes nothing.
			codePointIterator.previous();
			return Collections.emptyList();
		}
	}

	static void resetIterator(ListIterator<Integer> iterator,int consumed) {
		for (int i = 0; i < consumed; i++) {
			iterator.previous();
		}
	}

	@Override
	public boolean isTerminator() {
		return this == terminator;
	}
}
