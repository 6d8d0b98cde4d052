/*
 * Outcome of one parse: a status, a detailed address, the consumed range and a score, all final.
 * The address may be null, and result() wraps it so callers get an empty Optional in that case.
 */
package org.dalrozo.jaddress.parser;

import java.util.Optional;

import org.dalrozo.Range;
import org.dalrozo.jaddress.entity.standard.詳細住所;

public class ParsedResult {

	public enum Status{
		OK,
		郵便番号住所なし,
		郵便番号取得住所マッチしない,
		パラメータエラー,
	}
	
	final Status status;
	final 詳細住所 current;
	final Range consumed;
	final float score;

	public ParsedResult(Status status,詳細住所 result,Range consumed,float score) {
		this.status = status;
		this.current = result;
		this.consumed = consumed;
		this.score = score;
	}

	public final Optional<詳細住所> result() {
		return Optional.ofNullable(current);
	}

	public Status status() {
		return status;
	}

	public float score() {
		return score;
	}
}
