package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(1)
@MinLength._MinLength(24)
public class u5e02u533au7fa4u753au6751u540d extends StringValue {

  private static final long serialVersionUID = -1789652659092744144L;

  /**
   * Passes the value straight to StringValue; the length annotations are not checked here.
   */
  public u5e02u533au7fa4u753au6751u540d(String value) {
    super(value);
  }
}
