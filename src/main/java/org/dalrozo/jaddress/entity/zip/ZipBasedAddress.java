/*
 * Declares what one postal-code address record exposes: id, names, readings, memos, flags, two
 * coded enums, normalize, and a setter for supplementary town names. allTownNames merges the main
 * town name with those supplementary names, and the nested enums turn numeric code strings into
 * constants by position.
 */
package org.dalrozo.jaddress.entity.zip;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.dalrozo.util.collection.Comparators;

public interface ZipBasedAddress {
	
	Map<String, Object> toMap();
	
	long id();
	
	String zip();
	
	String kenName();
	
	String cityName();
	
	String townName();
	
	Set<String> supplementaryTownNames();
	
	/**
	 * With no supplementary names this returns an immutable one-element set. Otherwise it returns
	 * a TreeSet ordered by Comparators.longerIsFirst, so names that comparator treats as equal
	 * collapse into one entry.
	 */
	default Set<String>allTownNames() {
		if(supplementaryTownNames().isEmpty()) {
			return Set.of(townName());
		}else {
			TreeSet<String> treeSet = new TreeSet<String>(Comparators.longerIsFirst);
			treeSet.add(townName());
			treeSet.addAll(supplementaryTownNames());
			return treeSet;
		}
	}
	
	void setSupplementaryTownNames(Set<String> townNames);
	
	boolean hasTown();
	
	String townMemo();

	String kenFuri();

	String cityFuri();

	String memo();

	ZipBasedAddress normalize();

	boolean 一町域が二以上の郵便番号で表される();

	boolean 小字毎に番地が起番されている町域();
	
	boolean 丁目を有する町域();
	
	boolean 一つの郵便番号で二以上の町域();

	UpdateOrDelete 更新or削除();
	
	変更理由 変更理由();
	
	boolean 町名無し次に番地が来る();
	
	boolean 補正辞書データ();
	
	enum UpdateOrDelete{
		変更なし,
		変更あり,
		廃止
		;
		
		/**
		 * Parses the code as a decimal int and uses it as an ordinal, so "0" gives 変更なし and "2"
		 * gives 廃止. A non-numeric string throws NumberFormatException, and a number outside 0 to 2
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public static UpdateOrDelete from(String value) {
			int order = Integer.parseInt(value);
			return values()[order];
		}
	}
	
	enum 変更理由{
		変更なし,
		市政_区政_町政_分区_政令指定都市施行,
		住居表示の実施,
		区画整理,
		郵便区調整等,
		訂正,
		廃止
		;
		
		/**
		 * Does the same ordinal lookup over seven constants, so only "0" to "6" are accepted;
		 * reordering the constants changes what every code means.
		 */
		public static 変更理由 from(String value) {
			int order = Integer.parseInt(value);
			return values()[order];
		}
	}

}
