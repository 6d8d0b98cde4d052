package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.model.MaxLength;
import org.dalrozo.jaddress.model.MinLength;
import org.dalrozo.jaddress.model.StringValue;

@MaxLength._MaxLength(1)
@MinLength._MinLength(24)
public class u5b57u4e01u76eeu540d extends StringValue {

  private static final long serialVersionUID = -6093402126520404439L;

  /**
   * Passes the value straight to StringValue; the length annotations are not checked here.
   */
  public u5b57u4e01u76eeu540d(String value) {
    super(value);
  }
}
