package org.dalrozo.jaddress.elaticesearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Compares expected and actual result lists for one numbered test line and renders the difference
 * as one report line.
 */
public class TestData {

//fields
  public String input;
  public List<String> expect;
  public List<String> actual;
  public Integer line;
  /**
   * Count of mismatched entries; set only by resultCheck, null until then.
   */
  public Integer diff;
  
  List<String> actualResult; 
  List<String> expectResult; 
  
//constructors
  public TestData(Integer line, String input, String expect) {
    this.line = line;
    this.input = input;
    // Comma split drops trailing empty fields; an empty expect still yields one empty entry, and a
    // missing one (null: the expect file is shorter than the input) yields no entry.
    this.expect = expect == null ? List.of() : Arrays.asList(expect.split(","));
  }

  public TestData() {
  }

//instance member methods
  public void resultCheck() {
    // Entries of actual not in expect, duplicates kept. Example: expect [a,b], actual [b,c] gives
    // [c]. actual must be set first or addAll throws.
    actualResult = new ArrayList<>();
    actualResult.addAll(expect);
    actualResult.addAll(actual);
    actualResult.removeAll(expect);
    
    // Entries of expect not in actual; the same example gives [a], so diff is 2.
    expectResult = new ArrayList<>();
    expectResult.addAll(expect);
    expectResult.addAll(actual);
    expectResult.removeAll(actual);
    
    diff = actualResult.size() + expectResult.size();
  }
  
  public static String outPutHeader() {
    return "line[diff] = [actual] <-> [expect]";
  }
  
  /**
   * Call resultCheck first, otherwise the result lists are null and this throws.
   */
  public String outPutFormat() {
    return String.format("%d[%d] = [%s] <-> [%s]",
        line,
        diff,
        actualResult.stream().sorted().collect(Collectors.joining(",")),
        expectResult.stream().sorted().collect(Collectors.joining(","))
        );
  }

}
