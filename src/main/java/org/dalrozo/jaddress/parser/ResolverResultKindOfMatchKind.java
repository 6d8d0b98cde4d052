/*
 * Lists the kinds of match found when a position is resolved against the postal-code dictionary;
 * each constant answers through ResolverResultKind as a match kind, not as a boolean or processor
 * kind.
 */
package org.dalrozo.jaddress.parser;

public enum ResolverResultKindOfMatchKind implements ResolverResultKind{
  
  ///////////////////////////////////////////////////
  // 郵便番号辞書をつかった正規化による位置解決 match
  ///////////////////////////////////////////////////
  
  郵便番号辞書match都道府県,
  郵便番号辞書match市,
  郵便番号辞書match区,
  郵便番号辞書match町または大字,
  郵便番号辞書match都道府県at非先頭, //都道府県以前に入力された文字列がある、このパターン
					
  ;

	@Override
	public boolean isBooleanType() {
		return false;
	}

	@Override
	public boolean isMatchKindType() {
		return true;
	}

	@Override
	public boolean isProcessedProcessor() {
		return false;
	}

	@Override
	public ResolverResultKind[] valuesAsArray() {
		// values() returns a new array on every call, so callers may change it without affecting
		// the enum.
		return values();
	}
  
}
