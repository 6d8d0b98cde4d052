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
 * Produces 方書き and reads only successor entries; predecessor entries are ignored.
 */
public class u69d8u65b9Parser implements PickerParer{
	
	static ValueAndSuffixPicker picker = new u69d8u65b9Picker();
	
	@Override
	public u968eu5c64u8981u7d20 output階層要素() {
		return u968eu5c64u8981u7d20.方書き;
	}

	@Override
	public ValueAndSuffixPicker picker() {
		return picker;
	}
	
	@Override
	public void addChild(AddressContext addressContext, 
			TreeNode<AddressElement> target, AddressElement child) {
		// This is the only parser here that calls addChild without an index. The building-level
		// parsers pass 0.
		addressContext.addChild(target, child);
	}
	
	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRangeu968eu5c64u8981u7d20, AddressToken>> 
		targetTokens(PickerResults pickerResults) {
		
		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRangeu968eu5c64u8981u7d20, AddressToken>> results =
				new ArrayList<>();
		
		// Every level is tried, from the two 建物 ranges down to 建物Bottom1, six candidates in all.
		// This is the widest set of any parser here.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.successor).forEach( (階層要素 , addressToken) ->{

				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.建物より後), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.建物以降), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom3), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom2), 
						results, 階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom1), 
						results, 階層要素, addressToken);
		});
		
		return results;
	}

	@Override
	public u753au57dforu5efau7269 町域or建物() {
		return u753au57dforu5efau7269.建物;
	}

}
