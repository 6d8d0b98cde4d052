/*
 * Holds one node number and value for display; print renders it as "[node][value](kaisou)[id]",
 * and the two-argument constructor leaves kaisou and id null, which print as "null".
 */
package org.dalrozo.jaddress.gremlin;

import org.dalrozo.jaddress.entity.standard.階層要素;

public class DataElement {

  //fields
  Integer node;
  String value;
  String kaisou;
  String id;
    
//constructors
  public DataElement(Integer node,String value) {
    this.node = node;
    this.value = value;
  }
  
  public DataElement(Integer node,String value,階層要素 _階層要素,Integer id) {
    this.node = node;
    this.value = value;
    this.kaisou = _階層要素.name();
    this.id = String.valueOf(id);
  }

//instance member methods
  public String print() {
    return String.format("[%d][%s](%s)[%s]",node,value,kaisou,id);
  }

}
