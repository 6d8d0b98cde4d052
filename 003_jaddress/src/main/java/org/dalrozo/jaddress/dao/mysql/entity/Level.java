package org.dalrozo.jaddress.dao.mysql.entity;

import java.util.List;

import org.dalrozo.jaddress.gremlin.NodeElement;
import org.dalrozo.jaddress.parser.AddressElement;

/**
 * One element of a stored address (table level): the graph node of the element, under the master
 * row of its address. Its place in the address is the n given beside it to LevelDao.
 */
public class Level extends NodeElement {

  public String masterId;

  public Level(String masterId, List<String> labels, AddressElement addressElement) {
    super(labels, addressElement);
    this.masterId = masterId;
  }
}
