/*
 * Sub-project folders relative to the project root; thisProject and main both mean the root.
 */
package org.dalrozo.jaddress;

public enum SubProjects {

  thisProject("."),
  main("."),
  japaneseAddressParser("../japanese-address-parser"),
  ;

  String relativePath;

  SubProjects(String relativePath) {
    this.relativePath = relativePath;
  }
}
