/*
 * Splits the text after the street block into building parts: room (号室), floor (階), building (棟),
 * care-of (様方) and building name. Every picker reads the shared parsingTarget and writes its
 * result back through addResultToAddressContext and the context's pickerResults. The call order
 * therefore matters. The suffixed passes run first. Plain passes follow only for parts still
 * missing. A 号 room may then be recast as a 棟, and the unconditional building picker runs last.
 * The step always hands over to 建物より後のTokenをmappingする.
 */
package org.dalrozo.jaddress.parser.processor;

import static org.dalrozo.jaddress.entity.standard.階層要素.不明;
import static org.dalrozo.jaddress.entity.standard.階層要素.建物Bottom1;
import static org.dalrozo.jaddress.entity.standard.階層要素.建物Bottom3;
import static org.dalrozo.jaddress.parser.ParsingState.建物より後のTokenをmappingする;
import static org.dalrozo.jaddress.parser.ParsingState.建物より後の分割をする;
import static org.dalrozo.jaddress.parser.PickerParer.AfterAction.addResultToAddressContext;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.PickerParer;
import org.dalrozo.jaddress.parser.PickerParer.Pick;
import org.dalrozo.jaddress.parser.PickerResults;
import org.dalrozo.jaddress.parser.PickerResults.PredecessorOrSuccessor;
import org.dalrozo.jaddress.parser.TargetStateAndElement;
import org.dalrozo.jaddress.parser.picker.PickerResult;
import org.dalrozo.jaddress.parser.picker.Unconditional建物Parser;
import org.dalrozo.jaddress.parser.picker.号室Parser;
import org.dalrozo.jaddress.parser.picker.棟Parser;
import org.dalrozo.jaddress.parser.picker.様方Parser;
import org.dalrozo.jaddress.parser.picker.階Parser;

public class 建物以降Parser implements AddressProcessor {
	
	Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Pickers are static and shared by every instance, so none may hold per-parse state.
	 */
	static final PickerParer 号室Parser = new 号室Parser();
	static final PickerParer 様方Parser = new 様方Parser();
	static final PickerParer 階Parser = new 階Parser();
	static final PickerParer 棟Parser = new 棟Parser();
	static final PickerParer unconditional建物Parser = new Unconditional建物Parser();
	
	public 建物以降Parser() {
		super();
	}

	@Override
	public ParsingState targetState() {
		return 建物より後の分割をする;
	}

	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		
		AddressContext addressContext = parsingTarget.addressContext();
		
		// The target node must be present; targetNode throws NoSuchElementException when the tree
		// has none.
		AddressElement targetAddressElement = targetNode(parsingTarget).get();
		
		PickerResults pickerResults = addressContext.pickerResults();
		
		
		// Stores the target element as the successor of its own level before any picker runs; the
		// reparse branch below overwrites this entry with another token.
		pickerResults.add(
				targetAddressElement.singleOrRange階層要素(),
				PredecessorOrSuccessor.successor, targetAddressElement);
		
		// 号室
		Optional<PickerResult> 号室 = 号室Parser.parse(parsingTarget, Pick.withSuffix, addResultToAddressContext);
		// 階
		Optional<PickerResult> 階 = 階Parser.parse(parsingTarget, Pick.withSuffix, addResultToAddressContext);
		// 棟
		Optional<PickerResult> 棟 = 棟Parser.parse(parsingTarget, Pick.withSuffix, addResultToAddressContext);
		//　様方
		様方Parser.parse(parsingTarget, Pick.withSuffix, addResultToAddressContext);
		
		
		// 2回目トライ	TODO TypeMatch である必要
		if(号室.isEmpty()) {
			// Parts found in the first pass skip this plain retry; 様方 gets no retry at all.
			号室 = 号室Parser.parse(parsingTarget, Pick.withoutSuffix, addResultToAddressContext);
		}
		// 2回目トライ	TODO TypeMatch である必要
		if(階.isEmpty()) {
			階 = 階Parser.parse(parsingTarget, Pick.withoutSuffix, addResultToAddressContext);
		}
		
		// 2回目トライ	TODO TypeMatch である必要
		if(棟.isEmpty()) {
			棟 = 棟Parser.parse(parsingTarget, Pick.withoutSuffix, addResultToAddressContext);
		}
		
		//TODO 号室が2つ発見された場合の処理　棟が後でみつかった場合の処理
		
		final Optional<AddressToken> 号室successor = pickerResults.get(
										SingleOrRange階層要素.of(建物Bottom1),
										PredecessorOrSuccessor.successor);
		
		// Enters only when all four hold: a room was found, its suffix is exactly "号", 階 or 棟 is
		// still missing, and pickerResults has a successor for 建物Bottom1.
		if(
			号室.isPresent() && 		// 見つかった
			"号".contentEquals(号室.get().suffix().asString()) &&// 号のsuffixだ
			(階.isEmpty()||棟.isEmpty()) &&			// 棟か階に未発見のものがある TODO 両方あるのがおかしい
			号室successor.isPresent()	// 号室のsuccessor要素がある
		) {
			// 棟で再パースする TODO 号室という要素を新規に追加しないと再パースされない
			AddressToken 号室successorToken = 号室successor.get();
			// Points the target's successor at that token so the plain 号室 reparse on the next line
			// works from it.
			pickerResults.add(targetAddressElement.singleOrRange階層要素(),PredecessorOrSuccessor.successor, 号室successorToken);
			Optional<PickerResult> new号室 = 号室Parser.parse(parsingTarget, Pick.withoutSuffix, addResultToAddressContext);
			
			if(new号室.isPresent()) {
				//一時的に 号室　を棟にする
				PickerResult 号室Result = 号室.get();
				// The reparse found a room, so the first room result becomes a 棟 child instead.
				棟Parser.addChind(parsingTarget, 号室Result);
				
				// Drops the old room element from the context tree; matching both text and level
				// leaves equal text at other levels in place.
				addressContext.remove(i->{
					AddressElement 号室AddressElement = 号室Result.asAddressElement();
					return i.asString().contentEquals(号室AddressElement.asString()) && 
							i.singleOrRange階層要素().equals(号室AddressElement.singleOrRange階層要素());
				});
				// Copies the old room's parts into a 建物Bottom3 result; an absent predecessor or
				// successor is passed on as null.
				PickerResult pickerResult = 
						new PickerResult(SingleOrRange階層要素.of(建物Bottom3), 
								号室.get().predecessor().orElse(null), 
								号室.get().value() ,
								号室.get().suffix() ,
								号室.get().successor().orElse(null)
								);
				
				pickerResults.add(pickerResult);
			}
			
			// 階 is searched again after the reshuffle, first with a suffix and then without one.
			階 = 階Parser.parse(parsingTarget, Pick.withSuffix, addResultToAddressContext);//TODO TypeMatch である必要
			// 2回目トライ	TODO TypeMatch である必要
			if(階.isEmpty()) {
				階 = 階Parser.parse(parsingTarget, Pick.withoutSuffix, addResultToAddressContext);
			}
		}
		
		// Runs on every path, whatever the earlier pickers found.
		unconditional建物Parser.parse(parsingTarget, Pick.withoutSuffix, addResultToAddressContext);
		
		// 不明 is returned as the element because the next step does the level mapping.
		return new TargetStateAndElement(建物より後のTokenをmappingする,不明);
	}


}
