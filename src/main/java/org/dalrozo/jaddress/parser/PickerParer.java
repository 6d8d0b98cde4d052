/*
 * Implementations turn an address token into a value and suffix through a ValueAndSuffixPicker,
 * then attach the result as an AddressElement under a node of the address tree. The list-driven
 * parse tries candidate tokens from targetTokens in order and stops at the first success. On
 * success it removes the used token from PickerResults and stores the new result. Implementations
 * supply the output element, the picker, the candidate tokens, the way to add a child and the
 * 町域or建物 choice that pickupFrom uses to select the parent node.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.Tuple3;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.確定済み階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.PickerResults.PredecessorOrSuccessor;
import org.dalrozo.jaddress.parser.picker.PickerResult;
import org.dalrozo.jaddress.parser.picker.ValueAndSuffixPicker;
import org.dalrozo.util.collection.TreeNode;

public interface PickerParer {
	
	/**
	 * Chooses between picker.pick and picker.pickWithoutSuffix.
	 */
	public static enum Pick{
		withSuffix,
		withoutSuffix;
		
		public boolean withSuffix() {
			return this == Pick.withSuffix;
		}
		public boolean withoutSuffix() {
			return this == Pick.withoutSuffix;
		}
	}
	
	/**
	 * With nothing, the PickerResult is returned and suffix confirmation still happens, but the
	 * element is not added to the tree.
	 */
	public static enum AfterAction{
		addResultToAddressContext,
		nothing,
	}
	
	/**
	 * Returns the first successful pick, or empty if the list is empty or no token yields a
	 * result. The used token's entry is removed before the result is added, so the result's own
	 * predecessor and successor tokens can then be stored in PickerResults.
	 */
	default Optional<PickerResult> parse(ParsingTarget parsingTarget,
									  	Pick pickWith,
									    AfterAction afterAction) {

		AddressContext addressContext = parsingTarget.addressContext();
		PickerResults pickerResults = addressContext.pickerResults();

		
		List<Tuple3<PredecessorOrSuccessor,SingleOrRange階層要素,AddressToken>> targetTokens = targetTokens(pickerResults);
		
		for (Tuple3<PredecessorOrSuccessor,SingleOrRange階層要素,AddressToken> tuple : targetTokens) {
			PredecessorOrSuccessor predecessorOrSuccessor = tuple._1;
			SingleOrRange階層要素 _階層要素 = tuple._2;
			
			AddressToken source = tuple._3;
			
			Optional<PickerResult> parsed = parse(parsingTarget, source, pickWith, afterAction);
			
			parsed.ifPresent(_result->{
				pickerResults.remove(_階層要素, predecessorOrSuccessor);
				pickerResults.add(parsed);
			});
			
			if(parsed.isPresent()) {
				return parsed;
			}
		}
		return Optional.empty();
	}
	
	/**
	 * 町域 pickers always hang under 町名より後. Building pickers use 建物より後 when the context already has
	 * it, and fall back to 建物以降 otherwise.
	 */
	default SingleOrRange階層要素 pickupFrom(AddressContext addressContext) {

		町域or建物 _町域or建物 = 町域or建物();

		if(_町域or建物 == 町域or建物.町域) {
			
			return SingleOrRange階層要素.of(定義済みRange階層要素.町名より後);
		}else {
			if(addressContext.find(定義済みRange階層要素.建物より後).isPresent()) {
				return SingleOrRange階層要素.of(定義済みRange階層要素.建物より後);
			}else {
				return SingleOrRange階層要素.of(定義済みRange階層要素.建物以降);
			}
		}
	}
	
	
	/**
	 * The parent node is looked up before picking, and orElseThrow throws if it is absent, even
	 * when the pick itself would fail. Only a present suffix sets the suffix, the confirmed
	 * element and the ResolverResult. A value without a suffix still becomes an element.
	 */
	default Optional<PickerResult> parse(ParsingTarget parsingTarget,
										 AddressToken source,
										 Pick pickWith,
										 AfterAction afterAction) {

		AddressContext addressContext = parsingTarget.addressContext();
		
		TreeNode<AddressElement> 建物以降Node= addressContext.addressTree().find(pickupFrom(addressContext).id()).orElseThrow();
		
		ValueAndSuffixPicker picker = picker();
		Optional<PickerResult> pick = 
		pickWith.withSuffix() ? picker.pick(source) : picker.pickWithoutSuffix(source);
		
		pick.ifPresent(_result->{

			階層要素 output階層要素 = output階層要素();
			
			AddressElement addressElement = AddressElementFactory.of( _result.value(),
					output階層要素);
			
			if(_result.suffix().isPresent()) {

				
				addressElement.setSuffix(_result.suffix().asString());
				確定済み階層要素.from(output階層要素).ifPresent(addressElement::set確定済み階層要素);
				// 階層要素に対応する確定結果を登録する
				ResolverResult resolverResult = resolverResultBy階層要素.get(output階層要素);
				// Map.get returns null for elements missing from the map (for example 建物), in
				// which case nothing is recorded.
				if(resolverResult != null) {
					parsingTarget.addResolverResult(resolverResult);
				}
			}
			
			if(afterAction == AfterAction.addResultToAddressContext) {
				addChild(addressContext,建物以降Node,addressElement);
			}
			
			
		});
		return pick;
	}
	
	
	/**
	 * Interface fields are implicitly static and final, and Map.of makes this mapping unmodifiable
	 * and shared by every implementation.
	 */
	Map<階層要素,ResolverResult> resolverResultBy階層要素 = 
			Map.of(階層要素.町域Top1, 	new ResolverResult(ResolverResultKindOfBoolean.丁目要素確定),
					階層要素.町域Top2, 	new ResolverResult(ResolverResultKindOfBoolean.番地要素確定),
					階層要素.町域Top3, 	new ResolverResult(ResolverResultKindOfBoolean.号要素確定),
					階層要素.町域Top4, 	new ResolverResult(ResolverResultKindOfBoolean.枝番要素確定),
					階層要素.建物Bottom1, 	new ResolverResult(ResolverResultKindOfBoolean.号室要素確定),
					階層要素.建物Bottom2, 	new ResolverResult(ResolverResultKindOfBoolean.階要素確定),
					階層要素.建物Bottom3, 	new ResolverResult(ResolverResultKindOfBoolean.棟要素確定),
					階層要素.方書き, 		new ResolverResult(ResolverResultKindOfBoolean.方書き要素確定)
					);	

	/**
	 * Adds the element under the pickupFrom node without recording a confirmed element or
	 * ResolverResult.
	 */
	default void addChind(ParsingTarget parsingTarget,PickerResult pickerResult) {
		AddressContext addressContext = parsingTarget.addressContext();
		TreeNode<AddressElement> 建物以降Node= addressContext.addressTree().find(pickupFrom(addressContext).id()).orElseThrow();
		
		AddressElement addressElement = AddressElementFactory.of( 
				pickerResult.value(),
				output階層要素());
		
		if( pickerResult.suffix().isPresent()) {
			addressElement.setSuffix(pickerResult.suffix().asString());
		}
		addChild(addressContext,建物以降Node,addressElement);
	}
	
	void addChild(AddressContext addressContext, TreeNode<AddressElement> parentNode, AddressElement addressElement);
	
	階層要素 output階層要素();
	ValueAndSuffixPicker picker();
	List<Tuple3<PredecessorOrSuccessor,SingleOrRange階層要素,AddressToken>> targetTokens(PickerResults pickerResults);
	
	/**
	 * Blank tokens are skipped, and a token is kept only when its element equals condition; it is
	 * tagged as a successor. setTokenWithPredecessor does the same with the predecessor tag.
	 */
	public static void setTokenWithSuccessor(
			SingleOrRange階層要素 condition,
			List<Tuple3<PredecessorOrSuccessor,SingleOrRange階層要素, AddressToken>> results, 
			SingleOrRange階層要素 _階層要素, 
			AddressToken addressToken) {
		if(isInvalid(addressToken)) {
			return;
		}
		if(_階層要素.equals(condition)) {
			results.add( new Tuple3<>(PredecessorOrSuccessor.successor,condition,addressToken));
		}
	}
	public static void setTokenWithPredecessor(
			SingleOrRange階層要素 condition,
			List<Tuple3<PredecessorOrSuccessor,SingleOrRange階層要素, AddressToken>> results,
			SingleOrRange階層要素 _階層要素,
			AddressToken addressToken) {
		if(isInvalid(addressToken)) {
			return;
		}
		if(_階層要素.equals(condition)) {
			results.add( new Tuple3<>(PredecessorOrSuccessor.predecessor,condition,addressToken));
		}
	}
	/**
	 * A token that is empty or contains only whitespace is treated as invalid.
	 */
	static boolean isInvalid(AddressToken addressToken) {
		return addressToken.asString().isBlank();
	}
	
	enum 町域or建物{
		町域,
		建物,
		;
	}
	
	町域or建物 町域or建物();
	
}
