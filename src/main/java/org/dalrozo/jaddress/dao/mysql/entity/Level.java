package org.dalrozo.jaddress.dao.mysql.entity;

import java.util.List;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.gremlin.NodeElement;
import org.dalrozo.jaddress.parser.AddressElement;

/**
 * One element of a stored address (table level): the graph node of the element, under the master
 * row of its address. Its place in the address is the n given beside it to LevelDao.
 */
public class Level extends NodeElement {

  public String masterId;
  public String elements;

  /**
   * path holds the address's elements down to this one; elements joins their 階層要素 names with "_".
   */
  public Level(String masterId, List<String> labels, List<AddressElement> path) {
    super(labels, path.get(path.size() - 1));
    this.masterId = masterId;
    this.elements = path.stream().map(e -> e.階層要素().name()).collect(Collectors.joining("_"));
  }
}
