package org.dalrozo.jaddress.dao.mysql.entity;

import org.seasar.doma.Entity;
import org.seasar.doma.jdbc.entity.NamingType;

/**
 * A stored element with its address's zip (view address_view). As the condition of
 * AddressViewDao.select, the fields left null are not compared.
 */
@Entity(naming = NamingType.SNAKE_LOWER_CASE)
public class AddressView {

  public String zip;
  public String label;
  public String elements;
  public String element;
  public String value;
  public Integer level;
}
