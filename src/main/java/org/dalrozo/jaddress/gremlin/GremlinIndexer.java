/*
 * Manual driver routines for the address graph and MySQL lookups. main only reaches test, which
 * opens a remote Gremlin connection to localhost:8182 with traversal source "g", builds a
 * MySqlUtil from args[0] and runs searchBuildingsDB. The other routines take a GremlinUtil or
 * MySqlUtil and print resolver results to standard output for fixed addresses in 大阪府, or they
 * exercise list-valued vertex properties. GremlinUtil is used here mostly to build AddressElement
 * values.
 */
package org.dalrozo.jaddress.gremlin;

import com.zaxxer.hikari.HikariConfig;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.tinkerpop.gremlin.driver.remote.DriverRemoteConnection;
import org.apache.tinkerpop.gremlin.process.traversal.AnonymousTraversalSource;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversal;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.apache.tinkerpop.gremlin.structure.Graph;
import org.apache.tinkerpop.gremlin.structure.Vertex;
import org.dalrozo.jaddress.dao.mysql.MySqlUtil;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressParser;
import org.dalrozo.jaddress.parser.AddressParserImpl;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver2;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.RDBBlockPatternResolverResult;
import org.dalrozo.jaddress.parser.RDBBuildingHierarchyResolver;

public class GremlinIndexer {

  // static member methods
  public static void main(String[] args) throws Exception {
    // args[0] must hold the MySQL URL; with no arguments, test catches the resulting
    // ArrayIndexOutOfBoundsException and prints its stack trace.
    test(args);
  }

  private static void test(String[] args) {
    // The resources close in reverse order, the traversal source g before its connection, and both
    // close before finally runs.
    try (
        DriverRemoteConnection conn = DriverRemoteConnection.using("localhost", 8182, "g");
        GraphTraversalSource g = AnonymousTraversalSource.traversal().withRemote(conn);) {
      GremlinUtil gremlinUtil = new GremlinUtil(g);
      String url = args[0];
      MySqlUtil mySqlUtil = new MySqlUtil(url, new HikariConfig());
      searchBuildingsDB(gremlinUtil,mySqlUtil);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Exiting in finally ends the process with status 0 whether the search succeeded or threw.
      System.exit(0);
    }
  }

  private static void searchBuildingsDB(GremlinUtil gremlinUtil, MySqlUtil mySqlUtil) {
    // LinkedHashMap keeps insertion order, so iterating the map yields prefecture, city, then
    // town, from the top of the hierarchy down.
    Map<階層要素, AddressElement> addressMap = new LinkedHashMap<>();
    郵便番号 zip = new 郵便番号("5730084");
    addressMap.put(階層要素.都道府県, gremlinUtil.createAddressElement("大阪府", 階層要素.都道府県));
    addressMap.put(階層要素.市, gremlinUtil.createAddressElement("枚方市", 階層要素.市));
    addressMap.put(階層要素.町村, gremlinUtil.createAddressElement("香里ケ丘", 階層要素.町村));

    RDBBuildingHierarchyResolver resolver = new RDBBuildingHierarchyResolver(mySqlUtil);

    // This lookup goes to MySQL through the resolver; gremlinUtil's part here is only building the
    // address elements passed in.
    BuildingHierarchyResolver2.BuildingHierarchyResolverResult2 ret = resolver.resolve(zip, addressMap);
    ret.buildingNames.forEach(e -> System.out.println(e));
    ret.characterKindsBy階層要素.forEach((e, v) -> System.out.println(e + ":" + v.toString()));
  }

  private static void searchBlockPatternDB(GremlinUtil gremlinUtil, MySqlUtil mySqlUtil) {
    郵便番号 zip = new 郵便番号("542-0082");
    AddressElement town = gremlinUtil.createAddressElement("島之内", 階層要素.町村);
    RDBBlockPatternResolverResult resolver = new RDBBlockPatternResolverResult(mySqlUtil);

    // Uses the same zip and town as searchBlockPattern, so the two printouts compare the MySQL and
    // graph answers for one input.
    BlockHierarchyResolver.BlockPatternResolverResult ret = resolver.resolve(zip, town);
    ret.characterKindsBy階層要素().forEach((a, b) -> System.out.println(a.name() + "-" + b.toString()));
  }

  private static void load(DataAccessContext dataAccessContext) {
    AddressParser addressParser = new AddressParserImpl();
    try (
        DriverRemoteConnection conn = DriverRemoteConnection.using("localhost", 8182, "g");
        GraphTraversalSource g = AnonymousTraversalSource.traversal().withRemote(conn);) {
      GremlinUtil gremlinUtil = new GremlinUtil(g);
      // The graph is truncated before the loader runs, and the loader builds its own GremlinUtil
      // on the same g.
      gremlinUtil.truncate();
      DataLoader2 dataLoader2 = new DataLoader2();
      dataLoader2.load(g, dataAccessContext, addressParser);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      System.exit(0);
    }
  }

  private static void propertyArrayTest(GraphTraversalSource g) {

    // Prints whether the provider's vertex properties support Integer arrays, before the
    // list-valued writes below.
    Graph.Features features = g.getGraph().features();

    Graph.Features.VertexPropertyFeatures vertexFeatures = features.vertex().properties();
    System.out.println(vertexFeatures.supportsIntegerArrayValues());
    
    // Trace: the first call finds no "a1" vertex with element "a" and adds one holding [1]. The
    // second call finds it and appends 2. The "a2" call creates a separate vertex holding [3].
    addTest(g, "a1", 1);
    addTest(g, "a1", 2);
    addTest(g, "a2", 3);

    g.V().propertyMap().toStream().forEach(c -> c.entrySet().stream()
        .forEach(e -> System.out.println(e.getKey() + ":" + e.getValue())));

  }

  private static void addTest(GraphTraversalSource g, String label, Integer value) {
    GraphTraversal<Vertex, Vertex> vertices = g.V()
        .hasLabel(label)
        .has("element", "a");
    if (vertices.hasNext()) {
      System.out.println(g.V(1).values("value").toList());
      
      Vertex vertex = vertices.next();
      List<Object> list = g.V(vertex.id()).values("value").toList();
      System.out.println(list);
      
      // The contains check keeps a value from being appended twice when addTest repeats a label
      // and value.
      if(!list.contains(value)) {
        list.add(value);
        g.V(vertex.id()).property("value", list).iterate();
      }
    } else {
      // On the no-match branch, the lookup traversal is iterated out before a new addV traversal
      // is started and completed with next.
      vertices.iterate();
      g.addV(label).property("element", "a")
          .property("value", Arrays.asList(value))
          .next();
    }
  }
  
  
  /**
   * Graph-backed counterpart of searchBlockPatternDB, with the same postal code and town.
   */
  private static void searchBlockPattern(GremlinUtil gremlinUtil) {
    郵便番号 zip = new 郵便番号("542-0082");
    AddressElement town = gremlinUtil.createAddressElement("島之内", 階層要素.町村);

    BlockHierarchyResolver.BlockPatternResolverResult ret = gremlinUtil.searchBlockPattern(zip, town);
    ret.characterKindsBy階層要素().forEach((a, b) -> System.out.println(a.name() + "-" + b.toString()));
  }
  
  /**
   * Builds the same four-level address as searchBuildings, down to 丁目 "１５" in full-width digits.
   * It differs only in calling searchBuildings2, whose result carries building names and character
   * kinds per hierarchy level.
   */
  private static void searchBuildings2(GremlinUtil gremlinUtil) {
    Map<階層要素, AddressElement> addressMap = new LinkedHashMap<>();
    郵便番号 zip = new 郵便番号("542-0082");
    addressMap.put(階層要素.都道府県, gremlinUtil.createAddressElement("大阪府", 階層要素.都道府県));
    addressMap.put(階層要素.市, gremlinUtil.createAddressElement("大阪市中央区", 階層要素.市));
    addressMap.put(階層要素.町村, gremlinUtil.createAddressElement("島之内", 階層要素.町村));
    addressMap.put(階層要素.丁目, gremlinUtil.createAddressElement("１５", 階層要素.丁目));
    
    BuildingHierarchyResolver2.BuildingHierarchyResolverResult2 ret = gremlinUtil.searchBuildings2(zip, addressMap);
    ret.buildingNames.forEach(e -> System.out.println(e));
    ret.characterKindsBy階層要素.forEach((e, v) -> System.out.println(e + ":" + v.toString()));
  }
  
  private static void searchBuildings(GremlinUtil gremlinUtil) {
    Map<階層要素, AddressElement> addressMap = new LinkedHashMap<>();
    郵便番号 zip = new 郵便番号("542-0082");
    addressMap.put(階層要素.都道府県, gremlinUtil.createAddressElement("大阪府", 階層要素.都道府県));
    addressMap.put(階層要素.市, gremlinUtil.createAddressElement("大阪市中央区", 階層要素.市));
    addressMap.put(階層要素.町村, gremlinUtil.createAddressElement("島之内", 階層要素.町村));
    addressMap.put(階層要素.丁目, gremlinUtil.createAddressElement("１５", 階層要素.丁目));
    
    BuildingHierarchyResolver.BuildingHierarchyResolverResult ret = gremlinUtil.searchBuildings(zip, addressMap);
    // Prints the resolved building hierarchy level name followed by the building names joined with
    // commas, on one line.
    System.out.format("%s: [%s]\n", ret._建物階層.name(), ret.buildingNames.stream().collect(Collectors.joining(",")));
  }
}
