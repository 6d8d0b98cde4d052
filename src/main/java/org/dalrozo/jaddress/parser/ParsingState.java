package org.dalrozo.jaddress.parser;

/**
 * States of a parse, in the order the processors usually hand them on. A state that no processor
 * targets ends the parse.
 */
public enum ParsingState {

	ZIPから住所JPレコード取得,
	/**
	 * The zip has no rows; no processor targets it, so the parse stops here.
	 */
	住所JPレコード取得失敗エラー,
	都道府県から町名までを分割する,
	町名から丁目の階層種類をDBを用いて求める,
	丁目以降を分割する,
	都道府県から枝番までで建物階層と建物名をDBを用いて求める,
	建物以降を建物と建物より後に分割する,
	建物より後の分割をする,
	建物より後のTokenをmappingする,
	/**
	 * Every token is mapped; no processor targets it, so the parse ends with the elements.
	 */
	解析完了,
	;
}
