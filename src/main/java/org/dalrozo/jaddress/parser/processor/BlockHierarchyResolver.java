/*
 * Decides which block levels (丁目, 番地, 号, 枝番) to expect after the town name, and which character
 * kinds each may hold. process takes the first non-range element of the address tree and passes it
 * with the zip to the BlockPatternResolver from the DataAccessContext. It stores the
 * BlockPatternResolverResult in the IntermediateResult and moves parsing to the block-splitting
 * state. SimpleBlockPatternResolver starts from the four default levels and drops 町域Top1 when no
 * spelling of the town name has 丁目. It also widens 町域Top2 for one fixed zip and town.
 */
package org.dalrozo.jaddress.parser.processor;

import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.CharacterKind;
import org.dalrozo.jaddress.parser.CharacterKinds;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.IntermediateResult;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.TargetStateAndElement;
import org.dalrozo.util.collection.TreeNode;

public class BlockHierarchyResolver implements AddressProcessor {

	@Override
	public ParsingState targetState() {
		return ParsingState.町名から丁目の階層種類をDBを用いて求める;
	}

	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		
		AddressContext addressContext = parsingTarget.addressContext();
		
		IntermediateResult intermediateResult = parsingTarget.intermediateResult();

		DataAccessContext dataAccessContext = parsingTarget.dataAccessContext();
		
		BlockPatternResolver resolver = dataAccessContext.getBlockPatternResolver();

		// Empty when the tree holds only range elements; the resolver is then never called and the
		// shared DEFAULT result is stored.
		Optional<AddressElement> findLike町名 =findLike町名(addressContext);

		BlockPatternResolverResult result = findLike町名.map( like町名 -> resolver.resolve(addressContext.zip() , dataAccessContext,
				like町名)).orElse(
				BlockPatternResolverResult.DEFAULT);
		
		// HeuristicBlockTokenizer reads this result, and its targetState is the 丁目以降を分割する state
		// returned below.
		intermediateResult.setBlockPatternResolverResult(result);

		return new TargetStateAndElement(
			ParsingState.丁目以降を分割する , target階層要素(parsingTarget));
	}
	
	/**
	 * Keeps elements whose singleOrRange階層要素 is a single level, orders them with
	 * big階層要素OrdinalIsTop and takes the first.
	 */
	Optional<AddressElement> findLike町名(AddressContext addressContext) {
		return addressContext.addressTree().stream()
		.map(TreeNode::get)
		.filter( addressElement -> 
			false == addressElement.singleOrRange階層要素().isRange()
		)
		.sorted(AddressElement.big階層要素OrdinalIsTop)
		.findFirst();
	}
	
	public static interface BlockPatternResolver {

		public BlockPatternResolverResult resolve(郵便番号 zip , DataAccessContext dataAccessContext, AddressElement town);
	}
	
	public static class SimpleBlockPatternResolver implements BlockPatternResolver{

		@Override
		public BlockPatternResolverResult resolve(郵便番号 zip , DataAccessContext dataAccessContext,AddressElement town) {
			
			BlockPatternResolverResult blockPatternResolverResult = new BlockPatternResolverResult();
			
			// True when any spelling from addTownNameSuffix is reported as having 丁目; anyMatch
			// stops querying at the first hit.
			boolean 丁目を有する町域 = Stream.of(addTownNameSuffix(town.asString()))
			.map( townName -> dataAccessContext.is丁目を有する町域(zip, townName) )
			.anyMatch(match -> match);
			
			if(false == 丁目を有する町域) {
				//丁目を持たない町域では丁目の階層を除く
				blockPatternResolverResult.remove(階層要素.町域Top1);
			}
			
			//久太郎町のみは数字のみでも地番として扱う
			if(zip.value.equals("5410056") && "久太郎町".equals(town.asString()) ) {
				// add goes through compute, so this triplet is combined with the 番地 triplet
				// already under 町域Top2 rather than replacing it.
				blockPatternResolverResult.add(階層要素.町域Top2 , 
						new TripletCharacterKinds(
								CharacterKinds.EMPTY, 
								new CharacterKinds(CharacterKind.normal), 
								CharacterKinds.EMPTY));
			}
			return blockPatternResolverResult;
		}
	}
	
	/**
	 * A name ending in 町 or 村 yields itself and the name minus that character, e.g. 久太郎町 gives
	 * 久太郎町 and 久太郎; any other name, e.g. 本郷, gives 本郷町, 本郷村 and 本郷.
	 */
	static String[] addTownNameSuffix(String townName) {
		if(townName.endsWith("町")||townName.endsWith("村")) {
			return new String[] {
					townName,
					townName.substring(0,townName.length()-1)
			};
		}
		return new String[] {
				townName + "町",
				townName + "村",
				townName
		};
	}
	
	public static class BlockPatternResolverResult {

		/**
		 * Keys compare by ordinal, so iteration always runs 町域Top1 to 町域Top4 in enum order,
		 * whatever the insertion order.
		 */
		SortedMap<階層要素 , TripletCharacterKinds> characterKindsBy階層要素;
		
		TripletCharacterKinds 丁目 = new TripletCharacterKinds(
				CharacterKinds.EMPTY, 
				new CharacterKinds(CharacterKind.arabicNumber, CharacterKind.japaneseAddressNumber),
				new CharacterKinds(CharacterKind.suffix丁目));
		
		TripletCharacterKinds 番地 = new TripletCharacterKinds(
				CharacterKinds.EMPTY, 
				new CharacterKinds(CharacterKind.arabicNumber, CharacterKind.japaneseAddressNumber),
				new CharacterKinds(CharacterKind.suffix地番));
		
		TripletCharacterKinds 号 = new TripletCharacterKinds(
				CharacterKinds.EMPTY, 
				new CharacterKinds(CharacterKind.arabicNumber, CharacterKind.japaneseAddressNumber),
				new CharacterKinds(CharacterKind.suffix号));
		
		TripletCharacterKinds 枝番 = new TripletCharacterKinds(
				CharacterKinds.EMPTY, 
				new CharacterKinds(CharacterKind.arabicNumber, CharacterKind.japaneseAddressNumber),
				CharacterKinds.EMPTY);
		
		public static final BlockPatternResolverResult DEFAULT = new BlockPatternResolverResult();
		
		public BlockPatternResolverResult() {
			characterKindsBy階層要素 = new TreeMap<階層要素 , TripletCharacterKinds>(
					(x,y)-> (x.ordinal() - y.ordinal()));
			
			add(階層要素.町域Top1 , 丁目);
			add(階層要素.町域Top2 , 番地);
			add(階層要素.町域Top3 , 号);
			add(階層要素.町域Top4 , 枝番);
		}
		
		public void add(階層要素 _階層要素, TripletCharacterKinds characterKinds) {		
			characterKindsBy階層要素.compute(_階層要素, (key,value) -> value == null ? characterKinds : value.add(characterKinds));
		}
		
		public void remove(階層要素 _階層要素) {		
			characterKindsBy階層要素.remove(_階層要素);
		}

		/**
		 * Returns the live map, so callers see every later add and remove.
		 */
		public SortedMap<階層要素 , TripletCharacterKinds> characterKindsBy階層要素() {
			return characterKindsBy階層要素;
		}
		@Override
		public String toString() {
			return characterKindsBy階層要素
				.entrySet().stream()
				.map( entry -> "'"+entry.getKey().name()+"' : "+entry.getValue().toString())
				.collect(Collectors.joining(",","{","}"));
		}
	}
}
