package org.dalrozo.jaddress.parser.picker;

import java.util.Collections;
import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class u69d8u65b9Picker implements ValueAndSuffixPicker {
	
	@Override
	public SingleOrRangeu968eu5c64u8981u7d20 階層要素() {
		return SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.方書き);
	}
	
	/**
	 * Uses the Japanese-character scanner, the only picker here whose scanner is not number-based.
	 */
	static ReverseScanner scanner = new u6f22u5b57ReverseScanner();
	
	@Override
	public List<String> suffix(){
		return List.of("様方");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}

	@Override
	public boolean valid(TripletAddressToken scanned) {
		// Allows a longer successor than the other pickers. Up to 5 characters pass and 6 fail.
		return 
				scanned.successor().asString().length() < 6;
	}

	@Override
	public List<String> notSuffix() {
		// The list is empty, so no suffix form is excluded.
		return Collections.emptyList();
	}
}
