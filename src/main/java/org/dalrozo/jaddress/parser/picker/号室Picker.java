/*
 * Picks a room number for 建物Bottom1 by reading number and alphabet runs backwards from just before
 * "号室" or "号".
 */
package org.dalrozo.jaddress.parser.picker;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class 号室Picker implements ValueAndSuffixPicker {
	
	@Override
	public SingleOrRange階層要素 階層要素() {
		return SingleOrRange階層要素.of(階層要素.建物Bottom1);
	}
	
	static ReverseScanner scanner = new 数字AlphabetReverseScanner();
	
	@Override
	public List<String> suffix(){
		return List.of("号室","号");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}
	
	@Override
	public boolean valid(TripletAddressToken scanned) {
		// Accepts only when fewer than three characters follow the suffix: "101号室" leaves none and
		// passes, while "3号ABCD" leaves four and fails.
		return 
				scanned.successor().asString().length() < 3;
	}

	@Override
	public List<String> notSuffix() {
		// Both begin with the suffix "号", and both are suffixes of 棟Picker.
		return List.of("号棟","号館");
	}
}
