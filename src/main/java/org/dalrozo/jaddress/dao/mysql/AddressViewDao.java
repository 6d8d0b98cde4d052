/*
 * Declares one read query that returns AddressView rows, given a start value and an AddressView
 * holding the filter.
 */
package org.dalrozo.jaddress.dao.mysql;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Select;
import org.dalrozo.jaddress.dao.mysql.entity.AddressView;

@Dao(config = MysqlConfig.class)
public interface AddressViewDao {
  @Select
  List<AddressView> select(Integer start, AddressView addressView);
}
