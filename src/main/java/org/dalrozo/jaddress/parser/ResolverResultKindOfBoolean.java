package org.dalrozo.jaddress.parser;

/**
 * Findings that either hold or not. They are never match kinds or processed-processor markers.
 */
public enum ResolverResultKindOfBoolean implements ResolverResultKind {

	候補建物名がマッチした,
	丁目が最大値を超えた,

	expects丁目,
	expects地番,
	expects支号,
	expects枝番号,

	actual丁目,
	actual地番,
	actual支号,
	actual枝番号,

	丁目要素確定,
	番地要素確定,
	号要素確定,
	枝番要素確定,
	号室要素確定,
	階要素確定,
	棟要素確定,
	方書き要素確定,
	;

	@Override
	public boolean isBooleanType() {
		return true;
	}

	@Override
	public boolean isMatchKindType() {
		return false;
	}

	@Override
	public boolean isProcessedProcessor() {
		return false;
	}

	@Override
	public ResolverResultKind[] valuesAsArray() {
		return values();
	}
}
