/*
 * Splits the text after the town into 丁目, 地番, 支号 and 枝番 elements and routes whatever remains to
 * building handling. process first runs phrase rewrites over a BlockAndBuildings view of the
 * element and flags candidate building names. It then walks the expected levels from the stored
 * BlockPatternResolverResult in ordinal order, checking a TripletAddressToken cursor with
 * HeuristicBlockMatcher. Each match becomes a child of the target node and moves the cursor past
 * the matched text and suffix. The first failure, or text left at the end, becomes a 建物以降 child,
 * and that choice decides the returned state.
 */
package org.dalrozo.jaddress.parser.processor;

import io.vavr.Tuple2;
import io.vavr.control.Either;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.確定済み階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressElementFactory;
import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.BlockAndBuildings;
import org.dalrozo.jaddress.parser.CharacterKind;
import org.dalrozo.jaddress.parser.HeuristicBlockMatcher;
import org.dalrozo.jaddress.parser.HeuristicBlockMatcher.MatchResult;
import org.dalrozo.jaddress.parser.IntermediateResult;
import org.dalrozo.jaddress.parser.ListIndex;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.Phrase;
import org.dalrozo.jaddress.parser.ResolverResult;
import org.dalrozo.jaddress.parser.ResolverResultKindOfBoolean;
import org.dalrozo.jaddress.parser.SeparatorKind;
import org.dalrozo.jaddress.parser.StringAndCharacterKind;
import org.dalrozo.jaddress.parser.StringAndCharacterKinds;
import org.dalrozo.jaddress.parser.StringIndex;
import org.dalrozo.jaddress.parser.TargetStateAndElement;
import org.dalrozo.jaddress.parser.TripletAddressToken;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolverResult;
import org.dalrozo.util.collection.TreeNode;

public class HeuristicBlockTokenizer implements AddressProcessor {

	Logger logger = LoggerFactory.getLogger(getClass());
	
	@Override
	public ParsingState targetState() {
		return ParsingState.丁目以降を分割する;
	}

	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		
		AddressContext addressContext = parsingTarget.addressContext();
		IntermediateResult intermediateResult = parsingTarget.intermediateResult();

		Optional<BlockPatternResolverResult> blockPatternResolverResult = intermediateResult.blockPatternResolverResult();
		// Uses the map stored by BlockHierarchyResolver, or DEFAULT's four levels when none was
		// stored; keys arrive in ordinal order, 町域Top1 first.
		SortedMap<階層要素, TripletCharacterKinds> characterKindsBy階層要素 = 
				blockPatternResolverResult
				.map(BlockPatternResolverResult::characterKindsBy階層要素)
				.orElse(BlockPatternResolverResult.DEFAULT.characterKindsBy階層要素());
		
//orderedなlistにする
		List<階層要素> expects階層要素 = new ArrayList<>(characterKindsBy階層要素.keySet());
		
		// Levels without a phrase match; the first pass removes entries directly, while the second
		// collects them in matchedIn2nd階層要素.
		List<階層要素> notResolved階層要素 = new ArrayList<>(expects階層要素);

		Set<階層要素> actual階層要素 = new HashSet<>();
		
		TreeNode<AddressElement> targetNode = targetNode(parsingTarget);
		
		AddressElement addressElement = targetNode.get();
		
		logger.debug("target block address {}",addressElement.asString());

		SortedSet<String> buidingNames = intermediateResult.buidingNames();
		BlockAndBuildings blockAndBuildings = 
				BlockAndBuildings.create(addressElement , buidingNames);
		
		// Any Right token adds the 候補建物名がマッチした result; the same view supplies the 建物 position used
		// by both passes.
		boolean matchBuilding = blockAndBuildings.tokens().stream().anyMatch(Either::isRight);
		
		if(matchBuilding) {
			parsingTarget.addResolverResult(
				new ResolverResult(ResolverResultKindOfBoolean.候補建物名がマッチした));
		}
		
		// First pass: 丁目, 地番 and 支号, each only when its target level is expected, try their
		// predicate lists in order, scanning from the phrase's scanFrom position.
		Stream.of(Phrase.丁目,Phrase.地番,Phrase.支号)
		.filter( phrase ->
			phrase.target階層要素()
			.map( expects階層要素::contains)
			.orElse(false)
		)
		.filter( phrase -> phrase.target階層要素().isPresent())
		.forEach( phrase -> {
			階層要素 hierarchyElement = phrase.target階層要素().get();
			Optional<ListIndex> indexOf建物 = blockAndBuildings.indexOf(階層要素.建物);
			for(List<? extends Predicate<CharacterKind>> predicates : phrase.predicates()) {
				List<ListIndex> matchIndexes = blockAndBuildings.indexOf( predicates , phrase.scanFrom());
				if(matchIndexes.isEmpty()) {
					continue;
				}
				if(false != matchIndexes.isEmpty()) {
					break;
				}
				ListIndex index = matchIndexes.get(0);
				// A match lying after a 建物 token is rejected and the next predicate list is tried;
				// without a 建物 token every match is accepted.
				boolean isBuilding = indexOf建物
					.map(buildingIndex -> buildingIndex.lessThan(index))
					.orElse(false);
				if(false == isBuilding) {
					actual階層要素.add(hierarchyElement);
					notResolved階層要素.remove(hierarchyElement);
					phrase.replace(blockAndBuildings, index ,predicates);
					break;
				}
			}
		});
		
		// Second pass: each still-unresolved level retries with Phrase.数字のみ under the same
		// building rule.
		List<階層要素> matchedIn2nd階層要素 = new ArrayList<>();
		notResolved階層要素.stream().forEach( hierarchyElement -> {
			Optional<ListIndex> indexOf建物 = blockAndBuildings.indexOf(階層要素.建物);
			Phrase phrase = Phrase.数字のみ;
			for(List<? extends Predicate<CharacterKind>> predicates : phrase.predicates()) {
				List<ListIndex> matchIndexes = blockAndBuildings.indexOf( predicates , phrase.scanFrom());
				if(matchIndexes.isEmpty()) {
					continue;
				}
				if(false != matchIndexes.isEmpty()) {
					break;
				}
				ListIndex index = matchIndexes.get(0);
				boolean isBuilding = indexOf建物
					.map(buildingIndex -> buildingIndex.lessThan(index))
					.orElse(false);
				if(false == isBuilding) {
					actual階層要素.add(hierarchyElement);

					matchedIn2nd階層要素.add(hierarchyElement);
					phrase.replace(blockAndBuildings, index ,predicates);
					break;
				}
			}
		} );
		// Removal waits until here because removing from notResolved階層要素 inside its own stream's
		// forEach would throw ConcurrentModificationException.
		notResolved階層要素.removeAll(matchedIn2nd階層要素);
	
		TripletAddressToken matchWithSuccessor = 
				TripletAddressToken.onlySuccessorOf(addressElement);
	
		boolean hasSuccessor = false;
		Map<階層要素, Boolean> skipBy階層要素 = new HashMap<>();
		// The expects flag is added for each level reached, including one skipped below; the first
		// unmatched level ends the walk.
		for( 階層要素 _階層要素 : characterKindsBy階層要素.keySet() ) {
			
			addResolverResult(_階層要素, expectsResolverResultBy階層要素, parsingTarget);
			
			TripletCharacterKinds tripletCharacterKinds = characterKindsBy階層要素.get(_階層要素);
			logger.debug("current is {}",_階層要素);
			
			// Set only after a 丁目 value was taken as 地番, so the 町域Top2 turn is not matched a
			// second time.
			Boolean skip = skipBy階層要素.get(_階層要素);
			if(skip != null && skip != false) {
				continue;
			}		
			
			MatchResult matchResult = HeuristicBlockMatcher.isMatch(parsingTarget, matchWithSuccessor , _階層要素);
			
			boolean matched = matchWithSuccessor.isMatched() && matchResult.isMatch();
			
			if(matched) {
				int value = value(matchWithSuccessor);
				//丁目が最大値を超えた場合は地番として扱う
				if(_階層要素 == 階層要素.町域Top1  && value > 42 ) {
					parsingTarget.addResolverResult(
							new ResolverResult(ResolverResultKindOfBoolean.丁目が最大値を超えた));
					_階層要素 = 階層要素.町域Top2;
					skipBy階層要素.put(階層要素.町域Top2, true);
				}
				// Reassigning the cursor to the one create returns makes the next level match from
				// the remaining text.
				Tuple2<AddressElement, TripletAddressToken> create = create(matchWithSuccessor, _階層要素, tripletCharacterKinds , matchResult);
				addResolverResult(_階層要素, actualResolverResultBy階層要素, parsingTarget);

				addressContext.addChild(targetNode, create._1);
				matchWithSuccessor = create._2;
			} else {
				// The cursor's original token, when present, becomes a 建物以降 child; levels after
				// the failing one get no expects flag.
				if(matchWithSuccessor.original != null && matchWithSuccessor.original.isPresent()) {
					AddressElement create = 
							AddressElementFactory.of(
						matchWithSuccessor.original,
						定義済みRange階層要素.建物以降);
					
					addressContext.addChild(targetNode, create);
					
					hasSuccessor = true;
				} 
				break;
			}
		}
		// Text left after the last processed level also becomes a 建物以降 child.
		if(matchWithSuccessor != null && matchWithSuccessor.successor().isPresent()) {
			AddressElement create = 
					AddressElementFactory.of(
				matchWithSuccessor.successor(),
				定義済みRange階層要素.建物以降);
			
			addressContext.addChild(targetNode, create);
			hasSuccessor = true;
		}
		
		// With 建物以降 children, the next state looks up building level and name for that range;
		// otherwise tokens after the building are mapped over the whole address.
		return hasSuccessor ? 
				new TargetStateAndElement( //
						ParsingState.都道府県から枝番までで建物階層と建物名をDBを用いて求める, //
						定義済みRange階層要素.建物以降) : //
				new TargetStateAndElement( //
						ParsingState.建物より後のTokenをmappingする,
						定義済みRange階層要素.全体);
	}

	/**
	 * Matched text 3 gives 3; text that Integer.parseInt rejects gives -1.
	 */
	int value(TripletAddressToken matchWithSuccessor) {
		try {
			return Integer.parseInt(matchWithSuccessor.matched().asString());
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Tries each suffix string of the level's triplet on the successor; the first one found at
	 * index 0, or after only delimiter spaces, is stored on the element. The returned cursor
	 * starts right after it: e.g. a suffix of length 2 at index 1 gives a cursor from index 3.
	 * Without such a suffix the triplet comes back unchanged.
	 */
	Tuple2<AddressElement, TripletAddressToken> create(TripletAddressToken triplet , 階層要素 _階層要素 , TripletCharacterKinds tripletCharacterKinds,MatchResult matchResult) {
		
		AddressElement create = create(triplet, _階層要素);
		
		if(matchResult == MatchResult.withSuffix) {
			確定済み階層要素.from(_階層要素).ifPresent(target->	create.set確定済み階層要素(target));
		}
		
		AddressToken successor = triplet.successor();
		
		List<String> collect = tripletCharacterKinds.suffix().collection().stream()
		.map(CharacterKind::strings)
		.flatMap(Collection::stream)
		.collect(Collectors.toList());
		
		for(String suffix : collect) {
			
			StringIndex indexOf = successor.indexOf(suffix);
			
			if(indexOf.isValid() && (indexOf.value == 0 || isHeaderSpace(indexOf, successor))) {
				create.setSuffix(suffix);
				
				AddressToken substring = successor.substring(StringIndex.of(indexOf.value+suffix.length())//
						, SeparatorKind.domainSpecificSeparator//
						, SeparatorKind.domainSpecificSeparator);
				
				TripletAddressToken onlySuccessorOf = TripletAddressToken.onlySuccessorOf(substring);
				
				return new Tuple2<>(create, onlySuccessorOf);
			}
		}
		
		return new Tuple2<>(create, triplet);
	}

	/**
	 * True when every character before indexOf is a delimiter space; allMatch is also true for an
	 * empty prefix.
	 */
	boolean isHeaderSpace(StringIndex indexOf, AddressToken successor) {
		
		AddressToken substring = successor.substring(
				StringIndex.of(0) //
				,indexOf , //
				SeparatorKind.domainSpecificSeparator , //
				SeparatorKind.domainSpecificSeparator);
		
		return substring.stringAndCharacterKinds()
				.stream()//
				.map(StringAndCharacterKind::characterKind)//
				.allMatch(CharacterKind::isDelimitorSpace);
	}

	/**
	 * Lower levels cut the predecessor with the level's filter kinds before joining the matched
	 * text, keeping the predecessor's leading and the match's trailing separator kinds; other
	 * levels throw IllegalArgumentException.
	 */
	AddressElement create(TripletAddressToken triplet, 階層要素 _階層要素) {
		switch (_階層要素) {
			case 町域Top1 :
				return AddressElementFactory.of(
						triplet.joinPredecessorAndMatched(), _階層要素);
			case 町域Top2:
			case 町域Top3:
			case 町域Top4:{
				StringAndCharacterKinds stringAndCharacterKindOf =
						StringAndCharacterKinds.of(triplet.predecessor().asString(),false);
				
				StringAndCharacterKinds cutFilterchracterKindIndexOf = stringAndCharacterKindOf.cutFilterchracterKindIndexOf(filterKindBy階層要素.get(_階層要素));
				
				StringAndCharacterKinds join = cutFilterchracterKindIndexOf.join(triplet.matched().stringAndCharacterKinds());
				
				return AddressElementFactory.of(join,
						_階層要素,
						triplet.predecessor().separatorKindOfLeading(),
						triplet.matched().separatorKindOfTailing());
			}
			default:
				throw new IllegalArgumentException("Unexpected value: " + _階層要素);
		}
	}

	/**
	 * Filter kinds per level: the suffix kind of the level above it, followed by the delimiters.
	 */
	static Map<階層要素 , CharacterKind[]> filterKindBy階層要素 = Map.of(
			階層要素.町域Top2 , createWithDefaultDelimitor(CharacterKind.suffix丁目),
			階層要素.町域Top3 , createWithDefaultDelimitor(CharacterKind.suffix地番),
			階層要素.町域Top4 , createWithDefaultDelimitor(CharacterKind.suffix号)
			);

	
	/**
	 * Levels absent from the map add no result.
	 */
	void addResolverResult(階層要素 _階層要素, Map<階層要素 , ResolverResultKindOfBoolean> resultBy階層要素, ParsingTarget parsingTarget) {
		ResolverResultKindOfBoolean resolverResultKindOfBoolean = resultBy階層要素.get(_階層要素);
		if(resolverResultKindOfBoolean != null) {
			parsingTarget.addResolverResult(
					new ResolverResult(
							resolverResultKindOfBoolean));
		}
	}
	
	static Map<階層要素 , ResolverResultKindOfBoolean> expectsResolverResultBy階層要素 = Map.of(
			階層要素.町域Top1 , ResolverResultKindOfBoolean.expects丁目,
			階層要素.町域Top2 , ResolverResultKindOfBoolean.expects地番,
			階層要素.町域Top3 , ResolverResultKindOfBoolean.expects支号,
			階層要素.町域Top4 , ResolverResultKindOfBoolean.expects枝番号
			);
	static Map<階層要素 , ResolverResultKindOfBoolean> actualResolverResultBy階層要素 = Map.of(
			階層要素.町域Top1 , ResolverResultKindOfBoolean.actual丁目,
			階層要素.町域Top2 , ResolverResultKindOfBoolean.actual地番,
			階層要素.町域Top3 , ResolverResultKindOfBoolean.actual支号,
			階層要素.町域Top4 , ResolverResultKindOfBoolean.actual枝番号
			);

	/**
	 * The delimiter space at index 0 is overwritten, so suffix丁目 yields suffix丁目, delimitorComma,
	 * delimitorSpace, delimitorHyphen, delimitorJapanese, delimitorSlash.
	 */
	static CharacterKind[] createWithDefaultDelimitor(CharacterKind mainCharacterKind) {
		CharacterKind[] create = new CharacterKind[] {
				CharacterKind.delimitorSpace, 
				CharacterKind.delimitorComma, 
				CharacterKind.delimitorSpace, 
				CharacterKind.delimitorHyphen,
				CharacterKind.delimitorJapanese,
				CharacterKind.delimitorSlash
				};
		create[0] = mainCharacterKind;
		return create;
	}
}
