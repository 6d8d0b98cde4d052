/*
 * Integration test that loads parsed sample addresses into MariaDB and reads them back through the
 * RDB resolvers. load empties master, parses each line of testAddress.tsv (zip, then address
 * columns) with AddressParserImpl, and stores the result through MySqlUtil. The tests then query
 * master, address_view and level directly over JDBC, and call the resolvers on the same data with
 * the one MySqlUtil. The first test runs loadLines a second time to show that reloading leaves the
 * level table unchanged.
 */
package org.dalrozo.jaddress.dao.mysql;

import static org.dalrozo.jaddress.entity.standard.階層要素.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.zaxxer.hikari.HikariConfig;
import org.dalrozo.jaddress.GradleStructure;
import org.dalrozo.jaddress.ProjectContext;
import org.dalrozo.jaddress.SubProjects;
import org.dalrozo.jaddress.TestHome;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressParserImpl;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver2.BuildingHierarchyResolverResult2;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;
import org.dalrozo.jaddress.parser.ParsingContext;
import org.dalrozo.jaddress.parser.RDBBlockPatternResolverResult;
import org.dalrozo.jaddress.parser.RDBBuildingHierarchyResolver;
import org.dalrozo.jaddress.parser.SeparatorKind;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolverResult;
import org.dalrozo.util.collection.ID;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Needs the MariaDB of scripts/mariadb.sh; -Djaddress.mysql.url names another database. */
class LoadTest {

	/**
	 * The fallback URL is used unless the system property is set.
	 */
	static final String URL = System.getProperty("jaddress.mysql.url",
			"jdbc:mariadb://127.0.0.1:3306/jaddress?user=jaddress&password=jaddress");
	/**
	 * Both fields are set once in load and shared by every test.
	 */
	static List<String> lines;
	static MySqlUtil mySqlUtil;

	@BeforeAll
	static void load() throws Exception {
		// The sample dictionary database is built before any line is parsed.
		TestHome.database();
		// Clearing master first makes its row count equal the number of lines after loading.
		query("delete from master");
		lines = Files.readAllLines(ProjectContext.getPath(SubProjects.main, GradleStructure.testResources, "testAddress.tsv"));
		mySqlUtil = new MySqlUtil(URL, new HikariConfig());
		loadLines();
	}

	/** What Load.main does with each line. */
	static void loadLines() {
		for (String line : lines) {
			// Column 0 is the zip, and the remaining columns, passed as a subList view, are the
			// address parts.
			List<String> columns = Arrays.asList(line.split("\t"));
			// Each parse gets a new random ID, so the reload check depends on insertOrUpdate
			// storing the same rows regardless of it.
			AddressContext addressContext = new AddressContext(ID.generate(),
					new 郵便番号(columns.get(0)), columns.subList(1, columns.size()));
			mySqlUtil.insertOrUpdate(new AddressParserImpl().parse(new ParsingContext(DataAccessContextFactory.get(), addressContext)));
		}
	}

	static List<String> query(String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		// Each query opens a new connection. execute returns false for statements without a result
		// set, such as the delete, and then an empty list is returned.
		try (Connection connection = DriverManager.getConnection(URL); Statement statement = connection.createStatement()) {
			if (statement.execute(sql)) {
				ResultSet resultSet = statement.getResultSet();
				while (resultSet.next()) {
					// Only the first column of each row is kept, so the queries concat their
					// fields into one column.
					rows.add(resultSet.getString(1));
				}
			}
		}
		return rows;
	}

	/**
	 * Arguments alternate level and text. For example (都道府県, "大阪府", 市, "枚方市") gives two entries in
	 * that order. An odd count throws ArrayIndexOutOfBoundsException, and a wrong type throws
	 * ClassCastException.
	 */
	static Map<階層要素, AddressElement> address(Object... levelAndText) {
		Map<階層要素, AddressElement> map = new LinkedHashMap<>();
		for (int i = 0; i < levelAndText.length; i += 2) {
			map.put((階層要素) levelAndText[i], new AddressElement((String) levelAndText[i + 1],
					(階層要素) levelAndText[i], SeparatorKind.domainSpecificSeparator, SeparatorKind.domainSpecificSeparator));
		}
		return map;
	}

	@Test
	void eachLineIsStoredOnceByLevel() throws Exception {
		// There is one master row per line.
		assertEquals(List.of(String.valueOf(lines.size())), query("select count(*) from master"));
		// The ハイツ address yields eight levels ordered by n, from 1 大阪府 to 12 １０１, and the level
		// numbers skip where the address has no element.
		assertEquals(List.of("1 大阪府", "2 枚方市", "4 香里ケ丘", "5 ３", "6 １１", "7 １", "9 香里ケ丘ハイツ", "12 １０１"),
				query("select concat(level, ' ', value) from address_view where master_id like '%ハイツ%' order by n"));
		// A snapshot of level is taken before reloading, and loading the same lines again must
		// leave it identical.
		List<String> rows = query("select concat_ws(' ', master_id, n, label, element, value) from level order by 1");
		loadLines();
		assertEquals(rows, query("select concat_ws(' ', master_id, n, label, element, value) from level order by 1"));
	}

	/** GremlinIndexer's search: 大阪府 枚方市 香里ケ丘. */
	@Test
	void buildingsAndLevelsBelowATown() {
		BuildingHierarchyResolverResult2 result = new RDBBuildingHierarchyResolver(mySqlUtil)
				.resolve(new 郵便番号("5730084"), address(都道府県, "大阪府", 市, "枚方市", 町村, "香里ケ丘"));
		// Prefecture, city and town for 5730084 find the two buildings stored below 香里ケ丘.
		assertEquals(Set.of("香里ケ丘ハイツ", "けやき荘"), result.buildingNames);
		// Character kinds are reported for each level present below the town, building levels
		// included.
		assertEquals(Set.of(町域Top1, 町域Top2, 町域Top3, 建物, 建物Bottom1), result.characterKindsBy階層要素.keySet());
	}

	@Test
	void noBuildingsWhereNoneAreStoredOrTheAddressDiffers() {
		RDBBuildingHierarchyResolver resolver = new RDBBuildingHierarchyResolver(mySqlUtil);
		// Nothing is stored as a building under 北十一条西, so there are no names and only the three
		// 町域Top levels.
		BuildingHierarchyResolverResult2 noBuilding = resolver.resolve(new 郵便番号("060-0811"),
				address(都道府県, "北海道", 市, "札幌市", 区, "北区", 町村, "北十一条西"));
		assertEquals(Set.of(), noBuilding.buildingNames);
		assertEquals(Set.of(町域Top1, 町域Top2, 町域Top3), noBuilding.characterKindsBy階層要素.keySet());
		// Adding 町域Top1 ８ narrows the address to one with no building below it.
		assertEquals(Set.of(), resolver.resolve(new 郵便番号("5730084"),
				address(都道府県, "大阪府", 市, "枚方市", 町村, "香里ケ丘", 町域Top1, "８")).buildingNames);
		// Putting 枚方市 under 区 instead of 市 matches nothing, so the map is empty.
		assertEquals(Map.of(), resolver.resolve(new 郵便番号("5730084"),
				address(都道府県, "大阪府", 区, "枚方市", 町村, "香里ケ丘")).characterKindsBy階層要素);
	}

	@Test
	void blockPatternAddsWhatIsStoredBelowTheTown() {
		RDBBlockPatternResolverResult resolver = new RDBBlockPatternResolverResult(mySqlUtil);
		// Only the town element is passed in. 島之内 under 542-0082 has four block levels plus
		// building levels.
		BlockPatternResolverResult result = resolver.resolve(new 郵便番号("542-0082"), address(町村, "島之内").get(町村));
		assertEquals(Set.of(町域Top1, 町域Top2, 町域Top3, 町域Top4, 建物, 建物Bottom1), result.characterKindsBy階層要素().keySet());
		// An unmatched town gives the same string as a default-constructed result.
		assertEquals(new BlockPatternResolverResult().toString(),
				resolver.resolve(new 郵便番号("542-0082"), address(町村, "久太郎町").get(町村)).toString());
	}
}
