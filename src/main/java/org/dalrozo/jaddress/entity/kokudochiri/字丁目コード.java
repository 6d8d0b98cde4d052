/*
 * A StringValue type for the 字丁目コード field, annotated with a minimum and a maximum length of 3; the
 * string goes unchanged to StringValue.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(3)
@MinLength._MinLength(3)
public class 字丁目コード extends StringValue {

  private static final long serialVersionUID = -3769084815256313806L;

  public 字丁目コード(String value) {
    super(value);
  }
}
