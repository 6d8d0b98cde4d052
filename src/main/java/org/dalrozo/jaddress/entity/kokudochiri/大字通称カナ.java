/*
 * A StringValue type for the 大字通称カナ field of 国土地理協会住所, carrying length annotations; its
 * constructor passes the string straight to StringValue.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(1)
@MinLength._MinLength(36)
public class 大字通称カナ extends StringValue {

  private static final long serialVersionUID = 788845792565104008L;

  public 大字通称カナ(String value) {
    super(value);
  }
}
