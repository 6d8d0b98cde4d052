/*
 * Runs AddressParserImpl over whole addresses and checks the elements it assigns, each written as
 * level:text in address order. The parse helpers wrap the zip and columns in a fresh
 * AddressContext with a generated ID. They return either the flattened element groups or the state
 * named on the left when the parse stops. The database is prepared once before all tests. A test
 * that needs other lookups passes its own DataAccessContext. The last tests call lower helpers,
 * token index search and loose matching, directly.
 */
package org.dalrozo.jaddress.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import io.vavr.Tuple2;
import org.dalrozo.Range;
import org.dalrozo.jaddress.TestHome;
import org.dalrozo.jaddress.entity.standard.建物階層;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver.BuildingHierarchyResolverResult;
import org.dalrozo.util.collection.ID;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Parses as dao.mysql.Load does, over the sample rows of zenkoku.sql. */
class AddressParserTest {

	static final AddressParser parser = new AddressParserImpl();

	@BeforeAll
	static void database() throws Exception {
		TestHome.database();
	}

	/** The elements as "階層要素:text", in address order, or the state the parse stopped in. */
	static String parse(DataAccessContext dataAccessContext, String zip, String... columns) {
		AddressContext addressContext = parser.parse(new ParsingContext(dataAccessContext,
				new AddressContext(ID.generate(), new 郵便番号(zip), List.of(columns))));
		// The right holds the element groups on success; otherwise the left names the state the
		// parse stopped in.
		return addressContext.results().right
				.map(elements -> elements.get().stream().flatMap(group -> group.get().stream())
						.map(element -> element.階層要素() + ":" + element.asString())
						.collect(Collectors.joining(" ")))
				.orElseGet(() -> "stopped in " + addressContext.results().left.get());
	}

	static String parse(String zip, String... columns) {
		return parse(DataAccessContextFactory.get(), zip, columns);
	}

	@Test
	void splitsTheWholeAddress() {
		// The columns form one address: 丁目, 番 and the dash act as boundaries, while 階 and 号室 mark
		// building levels, and these suffixes are dropped from the text.
		assertEquals("都道府県:大阪府 市:大阪市 区:中央区 町村:島之内 町域Top1:１ 町域Top2:１５ 町域Top3:２０"
				+ " 建物:サンプルハイツ 建物Bottom2:３ 建物Bottom1:３０１",
				parse("542-0082", "大阪府大阪市中央区島之内１丁目１５－２０", "サンプルハイツ３階３０１号室"));
		// With no prefecture given, the result starts at the city.
		assertEquals("市:枚方市 町村:香里ケ丘 町域Top1:３ 町域Top2:１０ 町域Top3:２",
				parse("573-0084", "枚方市香里ケ丘３－１０－２"));
	}

	@Test
	void readsA丁目Above42As番地() {
		// Here ５０ is read as Top2, not Top1, so the dashed pair becomes Top2 and Top3 and Top1 is
		// left out.
		assertEquals("町村:島之内 町域Top2:５０ 町域Top3:３", parse("5420082", "島之内５０－３"));
	}

	@Test
	void readsNo丁目WhereTheTownHasNone() {
		// For this town the first number lands in Top2, with no Top1.
		assertEquals("東京23区:千代田区 町村:千代田 町域Top2:１ 町域Top3:１", parse("100-0001", "千代田区千代田１－１"));
	}

	@Test
	void picksEachBuildingLevel() {
		// 棟 marks Bottom3, 号室 marks Bottom1, a space alone separates building and room, and 様方
		// yields only the name as 方書き.
		assertEquals("建物:ハイツ 建物Bottom3:Ａ 建物Bottom1:３０１", building("ハイツＡ棟３０１号室"));
		assertEquals("建物:島之内ビル 建物Bottom1:５０１", building("島之内ビル ５０１"));
		assertEquals("方書き:山田", building("山田様方"));
	}

	static String building(String building) {
		// Parses the building column after a fixed address, then strips that address's known
		// output so only the building part remains.
		return parse("542-0082", "大阪府 大阪市中央区 島之内２－１２－３１", building)
				.replace("都道府県:大阪府 市:大阪市 区:中央区 町村:島之内 町域Top1:２ 町域Top2:１２ 町域Top3:３１ ", "");
	}

	@Test
	void takesAKnownBuildingNameFirst() {
		DataAccessContext dataAccessContext = DataAccessContextFactory.get();
		// The resolver ignores its input and names ハイツ２１ as a known building, so the digits stay
		// in the name instead of becoming a level.
		dataAccessContext.setBuildingHierarchyResolver(() -> (zip, elements) -> new BuildingHierarchyResolverResult(
				建物階層.from階層要素(Collections.emptySet()), Set.of("ハイツ２１")));
		assertEquals("町村:島之内 町域Top1:２ 建物:ハイツ２１ 建物Bottom1:３０１",
				parse(dataAccessContext, "542-0082", "島之内２", "ハイツ２１ ３０１"));
	}

	@Test
	void indexOfStartsAgainAtTheTokenThatEndsAPartialMatch() {
		// The text －三－ as a Top2 element with domainSpecificSeparator on both sides.
		AddressElement element = AddressElementFactory.of(StringAndCharacterKinds.of("－三－", false),
				階層要素.町域Top2, SeparatorKind.domainSpecificSeparator, SeparatorKind.domainSpecificSeparator);
		// Searching from the top with the second 数字のみ predicate finds token index 1.
		assertEquals(List.of(1), BlockAndBuildings.create(element, new TreeSet<>())
				.indexOf(Phrase.数字のみ.predicates().get(1), TopOrBottom.TOP).stream().map(index -> index.value).toList());
	}

	@Test
	void matchSkipsExcludedCharacters() {
		// Excluded characters are skipped on both sides, so 1-2 matches inside X 1 - 2 from index
		// 2 to 7 as a normalized match.
		Tuple2<Range, MatchKind> match = StringAndCharacterKinds.of("X 1 - 2", false).match("1-2", StringIndex.of(1), Set.of("-", " "));
		assertEquals(MatchKind.NormalizedMatch, match._2);
		assertEquals(List.of(2, 7), List.of(match._1.startIndexInclusive, match._1.endIndexExclusive));
		// A pattern longer than the text does not match.
		assertEquals(MatchKind.NoMatch, StringAndCharacterKinds.of("1", false).match("11", StringIndex.of(0), Set.of("-"))._2);
		// A pattern made only of excluded characters does not match.
		assertEquals(MatchKind.NoMatch, StringAndCharacterKinds.of("1 2", false).match("-", StringIndex.of(0), Set.of("-"))._2);
	}

	@Test
	void stopsOnAnUnknownZip() {
		// An unknown zip stops the parse before any element is assigned.
		assertEquals("stopped in 住所JPレコード取得失敗エラー", parse("999-9999", "東京都千代田区"));
	}
}
