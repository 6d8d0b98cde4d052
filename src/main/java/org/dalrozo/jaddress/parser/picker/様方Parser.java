/*
 * Ties the 様方 picker into parsing, with output level 方書き and a shared 様方Picker. targetTokens walks
 * only the successor-side results. For each level and token it calls setTokenWithSuccessor for six
 * candidate levels: 建物より後, 建物以降, 建物, 建物Bottom3, 建物Bottom2 and 建物Bottom1. All of them go into one
 * returned list. Of the shown parsers, only this one offers 建物Bottom1 on the successor side.
 * addChild uses the overload without an index.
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

public class 様方Parser implements PickerParer{
	
	static ValueAndSuffixPicker picker = new 様方Picker();
	
	@Override
	public 階層要素 output階層要素() {
		return 階層要素.方書き;
	}

	@Override
	public ValueAndSuffixPicker picker() {
		return picker;
	}
	
	@Override
	public void addChild(AddressContext addressContext, 
			TreeNode<AddressElement> target, AddressElement child) {
		addressContext.addChild(target, child);
	}
	
	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> 
		targetTokens(PickerResults pickerResults) {
		
		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> results =
				new ArrayList<>();
		
		pickerResults.get(PickerResults.PredecessorOrSuccessor.successor).forEach( (_階層要素 , addressToken) ->{

				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(定義済みRange階層要素.建物より後), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(定義済みRange階層要素.建物以降), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(階層要素.建物), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(階層要素.建物Bottom3), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(階層要素.建物Bottom2), 
						results, _階層要素, addressToken);
				
				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(階層要素.建物Bottom1), 
						results, _階層要素, addressToken);
		});
		
		return results;
	}

	@Override
	public 町域or建物 町域or建物() {
		return 町域or建物.建物;
	}

}
