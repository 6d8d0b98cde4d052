/*
 * A StringValue type for the 市区群町村名 field of 国土地理協会住所, carrying length annotations; its
 * constructor passes the string straight to StringValue.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(1)
@MinLength._MinLength(24)
public class 市区群町村名 extends StringValue {

  private static final long serialVersionUID = -1789652659092744144L;

  public 市区群町村名(String value) {
    super(value);
  }
}
