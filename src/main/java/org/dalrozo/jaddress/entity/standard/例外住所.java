/*
 * A class declared with no fields, constructors or methods.
 */
package org.dalrozo.jaddress.entity.standard;

public class 例外住所 {

}
