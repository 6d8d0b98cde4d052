/*
 * A StringValue type for the 市区群町村コード field, annotated with a minimum and a maximum length of 3;
 * its string goes unchanged to StringValue.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(3)
@MinLength._MinLength(3)
public class 市区群町村コード extends StringValue {

  private static final long serialVersionUID = -6623567313906160244L;

  public 市区群町村コード(String value) {
    super(value);
  }
}
