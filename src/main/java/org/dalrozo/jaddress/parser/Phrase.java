/*
 * Each constant describes an address fragment as one or more alternative sequences of
 * CharacterKind predicates, together with the end to scan from and, for most, the hierarchy
 * element it resolves to. When a sequence matches at a ListIndex of a BlockAndBuildings, extract
 * and replace work out the run to take from the predicate list itself. Leading
 * PredicateForNotConsumed entries shift the start, and only predicates that are not of that type
 * count toward the length. replace extracts that run first and then swaps it for one
 * PhraseAndStrings tagged with the constant.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.Function3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.dalrozo.jaddress.entity.standard.階層要素;

/**
 * シーケンスとして表現できる文字列パターン
 */
public enum Phrase {

	/**
	 * Arabic or Japanese address numerals followed by the 丁目 suffix. The match resolves to 町域Top1,
	 * scanning from the top; 地番 and 支号 below follow the same two-sequence shape.
	 */
	丁目(	階層要素.町域Top1	,TopOrBottom.TOP	, 
			List.of(toPredicates(CharacterKind.arabicNumber			,CharacterKind.suffix丁目),
					toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.suffix丁目))),
	
	地番(	階層要素.町域Top2	,TopOrBottom.TOP,
			List.of(toPredicates(CharacterKind.arabicNumber			,CharacterKind.suffix地番),
					toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.suffix地番))),
	
	支号(	階層要素.町域Top3	,TopOrBottom.TOP,
			List.of(toPredicates(CharacterKind.arabicNumber			,CharacterKind.suffix号),
					toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.suffix号))),
	
	/**
	 * Besides a plain number, the alphabet can stand alone or on either side of a number before
	 * the 棟 suffix. That gives seven sequences of two or three entries.
	 */
	棟(		階層要素.建物Bottom3,TopOrBottom.BOTTOM,
			List.of(	toPredicates(CharacterKind.arabicNumber			,CharacterKind.suffix棟),
						toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.suffix棟),
						toPredicates(CharacterKind.alphabet				,CharacterKind.suffix棟),
						toPredicates(CharacterKind.alphabet,CharacterKind.arabicNumber			,CharacterKind.suffix棟),
						toPredicates(CharacterKind.alphabet,CharacterKind.japaneseAddressNumber	,CharacterKind.suffix棟),
						toPredicates(CharacterKind.arabicNumber			,CharacterKind.alphabet	,CharacterKind.suffix棟),
						toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.alphabet	,CharacterKind.suffix棟)
					)
			),
	
	/**
	 * The third predicate is a look-ahead: the entry after 階 must not be _堂. Because it is a
	 * PredicateForNotConsumed placed last, replaceOffset stays 0 and replaceSize is 2, so only the
	 * number and 階 are replaced.
	 */
	階数(	階層要素.建物Bottom2,TopOrBottom.BOTTOM,
			List.of(
					List.of(toPredicate(CharacterKind.arabicNumber),toPredicate(CharacterKind.suffix階),PredicateForNotConsumed.of(_character-> _character!=CharacterKind._堂 )),
					List.of(toPredicate(CharacterKind.japaneseAddressNumber),toPredicate(CharacterKind.suffix階),PredicateForNotConsumed.of(_character-> _character!=CharacterKind._堂 ))
			)
	),
	
	/**
	 * Room numbers with the 号室 suffix come first, then the same shapes with the plain 号 suffix. 号
	 * is also the suffix that 支号 uses on the 町域 side.
	 */
	部屋番号(	階層要素.建物Bottom1	,TopOrBottom.BOTTOM,
			List.of(
					
					toPredicates(CharacterKind.arabicNumber					,CharacterKind.suffix号室),//1号室
					toPredicates(CharacterKind.japaneseAddressNumber		,CharacterKind.suffix号室),//壱号室
					toPredicates(CharacterKind.arabicNumber			,CharacterKind.alphabet	,CharacterKind.suffix号室),//1A号室
					toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.alphabet	,CharacterKind.suffix号室),//壱A号室
					toPredicates(CharacterKind.alphabet,CharacterKind.arabicNumber			,CharacterKind.suffix号室),//A1号室
					
					toPredicates(CharacterKind.arabicNumber				,CharacterKind.suffix号),//1号
					toPredicates(CharacterKind.japaneseAddressNumber	,CharacterKind.suffix号),//壱号
					toPredicates(CharacterKind.arabicNumber			,CharacterKind.alphabet	,CharacterKind.suffix号),//1A号
					toPredicates(CharacterKind.japaneseAddressNumber,CharacterKind.alphabet	,CharacterKind.suffix号),//壱A号
					toPredicates(CharacterKind.alphabet,CharacterKind.arabicNumber			,CharacterKind.suffix号),//A1号
					toPredicates(CharacterKind.alphabet,CharacterKind.japaneseAddressNumber	,CharacterKind.suffix号),//A壱号
					toPredicates(CharacterKind.alphabet,CharacterKind.japaneseAddressNumber	,CharacterKind.suffix号)
					
			)
	),
	
	/**
	 * A single entry of the normal kind, mapped to 建物.
	 */
	建物(	階層要素.建物	,TopOrBottom.BOTTOM,
			List.of(toPredicates(CharacterKind.normal))
	),
	
	
	/**
	 * There is no target element here, so withSuffix is false. In the second sequence the Japanese
	 * numeral must be flanked by non-normal kinds. Only the middle entry is consumed: offset 1 and
	 * size 1 mean replacement starts one entry past the match index and covers one entry.
	 */
	数字のみ(							TopOrBottom.TOP,
			List.of(toPredicates(CharacterKind.arabicNumber),
					List.of(			
							PredicateForNotConsumed.of(_character-> _character.isNormal()==false 			 ),
							toPredicate(CharacterKind.japaneseAddressNumber),
							PredicateForNotConsumed.of(_character-> _character.isNormal()==false 			 ))
			))
	,
	
	数字アルファベット(					TopOrBottom.TOP,
			List.of(
					toPredicates(CharacterKind.arabicNumber,CharacterKind.alphabet))
	),
	
	アルファベット数字(					TopOrBottom.TOP,
			List.of(
					toPredicates(CharacterKind.alphabet,CharacterKind.arabicNumber))
	),
	;
 	/**
 	 * Empty for the constants built without a hierarchy element (数字のみ, 数字アルファベット, アルファベット数字).
 	 */
 	Optional<階層要素> target階層要素;
 	/**
 	 * Each inner list is one alternative, with one predicate per consecutive entry of the matched
 	 * run.
 	 */
 	List<List<? extends Predicate<CharacterKind>>> predicates;
	TopOrBottom scanFrom;
	ResolverResultKindOfBoolean whenMatch;
	/**
	 * True exactly when the constant was built with a target hierarchy element.
	 */
	boolean withSuffix;
	
	/**
	 * 取り除きOFFSETを算出する
	 * @param predicates 
	 */
	static int replaceOffset(List<? extends Predicate<CharacterKind>> predicates) {
		int offset =0;
		for (Predicate<CharacterKind> predicate : predicates) {
			if(predicate instanceof PredicateForNotConsumed ) {
				offset++;
			}else {
				break;
			}
		}
		return offset;
	}
	
	/**
	 * Counts consumed predicates wherever they stand. For [NotConsumed, number, NotConsumed] the
	 * result is 1; for [number, 階, NotConsumed] it is 2.
	 */
	static int replaceSize(List<? extends Predicate<CharacterKind>> predicates) {
		int size =0;
		for (Predicate<CharacterKind> predicate : predicates) {
			if(predicate instanceof PredicateForNotConsumed ) {
				continue;
			}else {
				size++;
			}
		}
		return size;
	}
		
	/**
	 * Shifts the match index past the leading non-consumed predicates and takes replaceSize
	 * entries from there.
	 */
	Function3<BlockAndBuildings, ListIndex, List<? extends Predicate<CharacterKind>>, List<StringAndCharacterKind>> 
	extractorWhenMatch = (_blockAndBuildings,listIndex,matchedPredicates) -> {
		
		int offset = replaceOffset(matchedPredicates);
		int size = replaceSize(matchedPredicates);
		
		return _blockAndBuildings.subStringAndCharacterKinds( listIndex.plus(offset) , size);
	};
	
	/**
	 * Extraction must run before replace, because replace collapses the range into one
	 * PhraseAndStrings and the original entries would no longer be there. The null return only
	 * satisfies the Void result type.
	 */
	Function3<BlockAndBuildings, ListIndex, List<? extends Predicate<CharacterKind>>, Void> 
	replaceerWhenMatch = (blockAndBuildings,listIndex,matchedPredicates) -> {
		StringAndCharacterKinds 	extract = extract(blockAndBuildings, listIndex, matchedPredicates);
		
		int offset = replaceOffset(matchedPredicates);
		int size = replaceSize(matchedPredicates);
		
		blockAndBuildings.replace(listIndex.plus(offset),size, new PhraseAndStrings(this,extract));
		return null;
	};

	
    /**
     * A marker type for predicates that must hold at a position without being part of the replaced
     * run. replaceOffset and replaceSize tell them apart with instanceof, so a lambda typed as
     * this interface counts as well. of wraps an arbitrary predicate.
     */
    public static interface PredicateForNotConsumed<T> extends Predicate<T>{
    	
    	static <T> PredicateForNotConsumed<T> of(Predicate<T> predicate) {
    		return new PredicateForNotConsumed<T>() {

				@Override
				public boolean test(T t) {
					return predicate.test(t);
				}
			};
    	}
    	
    }

    /**
     * Holds for every kind whose isNormal() is false.
     */
    static PredicateForNotConsumed<CharacterKind> 
    notJapanese = (_character)->_character.isNormal()==false;
    
	/**
	 * Constants with a target element get withSuffix set to true.
	 */
	private Phrase(
			階層要素 target階層要素,TopOrBottom scanFrom,
			List<List<? extends Predicate<CharacterKind>>> predicates) {
		this.target階層要素 = Optional.of(target階層要素);
		this.scanFrom = scanFrom;
		this.predicates = predicates;
		this.withSuffix=true;
	}

	/**
	 * Constants without a target element get an empty Optional and withSuffix set to false.
	 */
	private Phrase(
			TopOrBottom scanFrom,
			List<List<? extends Predicate<CharacterKind>>> predicates) {
		this.target階層要素 = Optional.empty();
		this.scanFrom = scanFrom;
		this.predicates = predicates;
		this.withSuffix=false;
	}


	public boolean withSuffix() {
		return withSuffix;
	}

	public Optional<階層要素> target階層要素() {
		return target階層要素;
	}
	
	public List<List<? extends Predicate<CharacterKind>>> predicates() {
		return predicates;
	}
	
	public TopOrBottom scanFrom() {
		return scanFrom;
	}
	
	
	/**
	 * Wraps the run chosen by extractorWhenMatch, using the same offset and size rule as replace.
	 */
	public StringAndCharacterKinds extract(BlockAndBuildings blockAndBuildings,ListIndex listIndex,List<? extends Predicate<CharacterKind>> predicates) {
		List<StringAndCharacterKind> stringAndCharacterKinds = extractorWhenMatch.apply(blockAndBuildings, listIndex, predicates);
		
		return new StringAndCharacterKinds(stringAndCharacterKinds);
	}
	
	public void replace(BlockAndBuildings blockAndBuildings,ListIndex listIndex,List<? extends Predicate<CharacterKind>> predicates) {
		replaceerWhenMatch.apply(blockAndBuildings, listIndex, predicates);
	}

	/**
	 * Builds one equality test (==) per kind, in argument order, into a new mutable list. Position
	 * i of the list tests entry i of the run.
	 */
	static List<Predicate<CharacterKind>> toPredicates(CharacterKind...checkKinds){
		List<Predicate<CharacterKind>> results = new ArrayList<>();
		for (CharacterKind characterKind : checkKinds) {	
			results.add(_character -> _character == characterKind);
		}
		return results;
	}
	static Predicate<CharacterKind> toPredicate(CharacterKind characterKind){
			return _character -> _character == characterKind;
	}
	/**
	 * Same equality test as toPredicate, but typed as not consumed, so it is skipped by
	 * replaceSize and counted by replaceOffset when it leads.
	 */
	static PredicateForNotConsumed<CharacterKind> toPredicateForNotConsumed(CharacterKind characterKind){
		return _character -> _character == characterKind;
}
}
