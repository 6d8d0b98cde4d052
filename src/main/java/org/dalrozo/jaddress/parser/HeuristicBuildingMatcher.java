/*
 * Accepts a triplet as a building match unless its successor's text is exactly 号室 or its
 * predecessor holds more than one string element.
 */
package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.階層要素;

public class HeuristicBuildingMatcher {
	
	
	public static boolean isMatch(TripletAddressToken triplet ,階層要素 _階層要素) {
		
		if(triplet.successor().asString().equals("号室")) {
			return false;
		}
		
		if(triplet.predecessor().stringAndCharacterKinds().size() > 1) {
			return false;
		}
		
		return true;
	}
	
}
