package org.dalrozo.jaddress.parser;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolverResult;
import org.dalrozo.jaddress.parser.processor.TripletCharacterKinds;

/**
 * Finds the value of one block level at the start of a triplet's successor, by the character kinds
 * the town's block pattern expects for that level.
 */
public class HeuristicBlockMatcher {

	public enum MatchResult {
		withSuffix,
		withoutSuffix,
		noMatch,
		;

		public boolean isMatch() {
			return this != noMatch;
		}
	}

	/**
	 * Suffixes of block and building levels; a value followed by one that is not its own level's
	 * suffix belongs to another level.
	 */
	static final Set<CharacterKind> suffixKinds = EnumSet.of(CharacterKind.suffix丁目, CharacterKind.suffix地番,
			CharacterKind.suffix号室, CharacterKind.suffix号, CharacterKind.suffix階, CharacterKind.suffix棟);

	/**
	 * The successor reads as delimiters, then a value run of the level's kinds, then its suffix
	 * (withSuffix) or anything but another level's suffix (withoutSuffix). A space may stand before
	 * the value only at the start of a level that takes a suffix, and not right after a value that
	 * had none: "１丁目 １５" splits, "１５－２０ ３０１" leaves "３０１" to the building. On a match the
	 * triplet becomes (delimiters, value, rest); either way original is the successor tried, and on
	 * no match nothing is left to read.
	 */
	public static MatchResult isMatch(ParsingTarget parsingTarget, TripletAddressToken triplet,
			階層要素 _階層要素) {

		TripletCharacterKinds kinds = parsingTarget.intermediateResult().blockPatternResolverResult()
				.orElse(BlockPatternResolverResult.DEFAULT).characterKindsBy階層要素().get(_階層要素);
		AddressToken source = triplet.successor;
		boolean afterBareValue = triplet.matched.isPresent();

		triplet.original = source;
		triplet.predecessor = AddressToken.EMPTY;
		triplet.matched = AddressToken.EMPTY;
		triplet.successor = AddressToken.EMPTY;
		triplet.isMatched = false;

		List<StringAndCharacterKind> runs = source.stringAndCharacterKinds().inner();
		int at = 0;
		boolean spaced = false;
		while (at < runs.size()
				&& (runs.get(at).characterKind.isDelimitor() || kinds.predecessor().anyMatch(runs.get(at).characterKind))) {
			spaced |= runs.get(at++).characterKind.isDelimitorSpace();
		}
		if (at == runs.size() || (spaced && (afterBareValue || kinds.suffix().isEmpty()))
				|| false == kinds.value().anyMatch(runs.get(at).characterKind)) {
			return MatchResult.noMatch;
		}
		CharacterKind next = at + 1 < runs.size() ? runs.get(at + 1).characterKind : CharacterKind.terminator;
		MatchResult matchResult = kinds.suffix().anyMatch(next) ? MatchResult.withSuffix
				: suffixKinds.contains(next) ? MatchResult.noMatch : MatchResult.withoutSuffix;
		if (matchResult.isMatch()) {
			triplet.predecessor = AddressToken.of(runs.subList(0, at));
			triplet.matched = AddressToken.of(runs.subList(at, at + 1));
			triplet.successor = AddressToken.of(runs.subList(at + 1, runs.size()));
			triplet.isMatched = true;
		}
		return matchResult;
	}
}
