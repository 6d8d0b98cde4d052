package org.dalrozo.jaddress.entity.standard;

import io.vavr.Lazy;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.SortedSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.dalrozo.util.collection.Comparators;

public class 市区町村 implements IntNumber {
	
	/******************************************************
	 * static fields
	 */
	static Map<Integer, 市区町村> 市区町村ByCode ;
	/**
	 * Both lazy maps are built on first use from 市区町村ByCode. A later set() does not rebuild them,
	 * and of two names with the same base name the one with the lower code is kept.
	 */
	static Lazy<Map<String, 市区町村>> 市区町村ByName = Lazy.of( 
			() -> 市区町村.市区町村ByCode.values().stream().collect(Collectors.toMap(市区町村::asString, Function.identity())));
	// keyed by the name without its trailing 市/区/町/村
	static Lazy<Map<String, 市区町村>> 市区町村ByBaseName 
	= Lazy.of( 
			() -> 市区町村.市区町村ByCode.values().stream().collect(Collectors.toMap( _市区町村 -> {
				String value = _市区町村.asString();
				boolean expectedsSuffix = value.endsWith("市") ||
						value.endsWith("区") ||
						value.endsWith("町") ||
						value.endsWith("村");
				return 	expectedsSuffix ? 
						value.substring( 0 , value.length() -1 ):
						value;
			} ,Function.identity() ,(first , second) -> first)));
	/******************************************************
	 * fields
	 */
	int code;
	市区町村Value _市区町村Value;
	
	/******************************************************
	 * constructor
	 */
	public 市区町村(int code , 市区町村Value _市区町村Value) {
		this.code = code;
		this._市区町村Value = _市区町村Value;
	}

	/******************************************************
	 * read fields
	 */
	public int code() {
		return code;
	}
	

	public 市区町村Value get() {
		return _市区町村Value;
	}
	
	public String asString() {
		return _市区町村Value.value;
	}
	
	/******************************************************
	 * static methods
	 */
	
	public static Optional<市区町村> from(String _市区町村) {
		// An exact full-name match wins over a base-name match; set() must have run first.
		市区町村 getting = 市区町村ByName.get().get(_市区町村);
		if(getting!=null) {
			return Optional.of(getting);
		}
		return Optional.ofNullable(市区町村ByBaseName.get().get(_市区町村));
	}
	
	/**
	 * Codes follow the set's sort order starting at 0, so the third element gets code 2. Each call
	 * replaces the whole map.
	 */
	public static void set(
			SortedSet<市区町村Value> 市区町村Set) {
		
		市区町村ByCode = new LinkedHashMap<Integer, 市区町村>();
		
		int code =0 ;
		for(市区町村Value _市区町村Value : 市区町村Set) {
			市区町村ByCode.put( code , new 市区町村( code ,_市区町村Value ) );
			code++;
		}
	}
	
	public final static Comparator<市区町村> longerIsFirst = ( x , y ) -> Comparators.longerIsFirst.compare( x.asString() , y.asString());
	
}
