/*
 * A StringValue type for the 都道府県コード field, annotated with a minimum and a maximum length of 2;
 * the string goes unchanged to StringValue.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(2)
@MinLength._MinLength(2)
public class 都道府県コード extends StringValue {

  private static final long serialVersionUID = -1384196678705454989L;

  public 都道府県コード(String value) {
    super(value);
  }
}
