/*
 * A StringValue type for the 都道府県名 field of 国土地理協会住所, carrying length annotations; its constructor
 * passes the string straight to StringValue.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(1)
@MinLength._MinLength(8)
public class 都道府県名 extends StringValue {

  private static final long serialVersionUID = 8315702623328351975L;

  public 都道府県名(String value) {
    super(value);
  }
}
