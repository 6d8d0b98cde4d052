package org.dalrozo.jaddress.dao.mysql.entity;

import org.seasar.doma.Entity;
import org.seasar.doma.Id;
import org.seasar.doma.jdbc.entity.NamingType;

/**
 * One parsed address under its zip (table master). The id is the label of its last element, so the
 * same address parsed again is the same row.
 */
@Entity(naming = NamingType.SNAKE_LOWER_CASE)
public class Master {

  @Id
  public String id;

  public String zip;
}
