package org.dalrozo.jaddress.parser.picker;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class u968ePicker implements ValueAndSuffixPicker {
	
	@Override
	public SingleOrRangeu968eu5c64u8981u7d20 階層要素() {
		return SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom2);
	}
	
	/**
	 * Numbers only, so an alphabet value before the suffix is not collected.
	 */
	static ReverseScanner scanner = new u6570u5b57ReverseScanner();
	
	@Override
	public List<String> suffix(){
		// Half-width and full-width "F" and "f" are each listed separately, because no case or
		// width folding happens here.
		return List.of("階","F","Ｆ","f","ｆ");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}
	
	@Override
	public boolean valid(TripletAddressToken scanned) {
		return 
				scanned.successor().asString().length() < 3;
	}

	@Override
	public List<String> notSuffix() {
		// Excludes "階堂", which begins with the suffix "階".
		return List.of("階堂");
	}
}
