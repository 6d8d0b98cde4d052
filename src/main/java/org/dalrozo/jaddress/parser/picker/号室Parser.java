/*
 * Ties the room-number picker into parsing. Its output level is 建物Bottom1, and its picker is a
 * shared 号室Picker. targetTokens walks the successor-side picker results. For each level and token
 * it calls setTokenWithSuccessor once for each of five candidate levels: 建物より後, 建物以降, 建物,
 * 建物Bottom3 and 建物Bottom2. All of them go into one new list, which is returned. addChild places
 * the picked element at index 0 under the target node.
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
 * Produces 建物Bottom1 from tokens that end in a suffix from 号室Picker.
 */
public class 号室Parser implements PickerParer{
	
	/**
	 * One picker instance, held in a static field, is shared by every 号室Parser.
	 */
	static ValueAndSuffixPicker picker = new 号室Picker();


	@Override
	public 階層要素 output階層要素() {
		return 階層要素.建物Bottom1;
	}

	@Override
	public ValueAndSuffixPicker picker() {
		return picker;
	}

	@Override
	public void addChild(AddressContext addressContext, 
			TreeNode<AddressElement> target, AddressElement child) {
		// Passes index 0, as the 建物Bottom2 and 建物Bottom3 parsers do; only 様方Parser uses
		// the overload without an index.
		addressContext.addChild(0, target, child);
	}

	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> 
		targetTokens(PickerResults pickerResults) {
		
		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> results =
				new ArrayList<>();
		
		// Only successor-side results are read here; 棟Parser also reads the predecessor side.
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

		});
		
		return results;
	}

	@Override
	public 町域or建物 町域or建物() {
		return 町域or建物.建物;
	}

}
