package org.dalrozo.jaddress.parser.picker;

import io.vavr.Tuple3;

import java.util.ArrayList;
import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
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
public class u968eParser implements PickerParer{
	
	static ValueAndSuffixPicker picker = new u968ePicker();

	@Override
	public u968eu5c64u8981u7d20 output階層要素() {
		return u968eu5c64u8981u7d20.建物Bottom2;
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
	
	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRangeu968eu5c64u8981u7d20, AddressToken>> 
		targetTokens(PickerResults pickerResults) {
		
		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRangeu968eu5c64u8981u7d20, AddressToken>> results =
				new ArrayList<>();
		
		// The successor side stops at 建物Bottom3, so 建物Bottom2 itself is never a candidate.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.successor).forEach( (階層要素 , addressToken) ->{
			
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.建物より後), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.建物以降), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom3), 
						results, 階層要素, addressToken);
				
		});
		
		// Only 建物Bottom1 is mapped from predecessor entries.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.predecessor).forEach( (階層要素 , addressToken) ->{
			
				PickerParer.setTokenWithPredecessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom1), 
						results, 階層要素, addressToken);
		});
		
		return results;
	}

	@Override
	public u753au57dforu5efau7269 町域or建物() {
		return u753au57dforu5efau7269.建物;
	}

}
