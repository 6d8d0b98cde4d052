/*
 * Turns floor numbers into 建物Bottom2 elements within a building. The shared 階Picker scans for a
 * number before "階" or "F", and targetTokens turns the picker's successor and predecessor entries
 * into (side, level, token) triples through the PickerParer helpers, with each helper call naming
 * one level. Elements are attached with addChild at index 0, and 町域or建物 marks the result as part
 * of the building.
 */
package org.dalrozo.jaddress.parser.picker;

import io.vavr.Tuple3;

import java.util.ArrayList;
import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.PickerParer;
import org.dalrozo.jaddress.parser.PickerResults;
import org.dalrozo.util.collection.TreeNode;

/**
 * Produces 建物Bottom2, which sits between 建物Bottom3 on the successor side and 建物Bottom1 on the
 * predecessor side.
 */
public class 階Parser implements PickerParer{
	
	/**
	 * Static, so one picker and its scanner are shared by every instance of this parser.
	 */
	static ValueAndSuffixPicker picker = new 階Picker();

	@Override
	public 階層要素 output階層要素() {
		return 階層要素.建物Bottom2;
	}

	@Override
	public ValueAndSuffixPicker picker() {
		return picker;
	}
	
	@Override
	public void addChild(AddressContext addressContext, 
			TreeNode<AddressElement> target, AddressElement child) {
		// Passes index 0, like the 建物Bottom1 and 建物Bottom3 parsers.
		addressContext.addChild(0, target, child);
	}
	
	/**
	 * Successor triples are appended before predecessor triples, and within one entry in the order
	 * of the calls below.
	 */
	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> 
		targetTokens(PickerResults pickerResults) {
		
		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> results =
				new ArrayList<>();
		
		// The successor side stops at 建物Bottom3, so 建物Bottom2 itself is never a candidate.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.successor).forEach( (_階層要素 , addressToken) ->{
			
				// Each of these four calls gets the shared results list and one candidate level,
				// and all four run for every successor entry.
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(定義済みRange階層要素.建物より後), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(定義済みRange階層要素.建物以降), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(階層要素.建物), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(階層要素.建物Bottom3), 
						results, _階層要素, addressToken);
				
		});
		
		// Only 建物Bottom1 is mapped from predecessor entries.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.predecessor).forEach( (_階層要素 , addressToken) ->{
			
				PickerParer.setTokenWithPredecessor(SingleOrRange階層要素.of(階層要素.建物Bottom1), 
						results, _階層要素, addressToken);
		});
		
		return results;
	}

	@Override
	public 町域or建物 町域or建物() {
		return 町域or建物.建物;
	}

}
