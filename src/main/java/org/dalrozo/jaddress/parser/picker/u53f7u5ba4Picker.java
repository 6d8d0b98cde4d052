package org.dalrozo.jaddress.parser.picker;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class u53f7u5ba4Picker implements ValueAndSuffixPicker {
	
	@Override
	public SingleOrRangeu968eu5c64u8981u7d20 階層要素() {
		return SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom1);
	}
	
	static ReverseScanner scanner = new u6570u5b57AlphabetReverseScanner();
	
	@Override
	public List<String> suffix(){
		// "号室" is listed before "号", which it begins with.
		return List.of("号室","号");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}
	
	@Override
	public boolean valid(TripletAddressToken scanned) {
		// Accepts only a successor under 3 characters. A length of 2 passes and 3 fails.
		return 
				scanned.successor().asString().length() < 3;
	}

	@Override
	public List<String> notSuffix() {
		// Both begin with the suffix "号", and both are suffixes of u68dfPicker.
		return List.of("号棟","号館");
	}
}
