/*
 * Declares a file-based SQL write and an automatic delete for Master entities, each returning the
 * affected row count.
 */
package org.dalrozo.jaddress.dao.mysql;

import org.seasar.doma.Dao;
import org.seasar.doma.Delete;
import org.seasar.doma.Insert;
import org.dalrozo.jaddress.dao.mysql.entity.Master;

@Dao(config = MysqlConfig.class)
public interface MasterDao {
  @Insert(sqlFile = true)
  int insertOrUpdate(Master master);

  @Delete
  int delete(Master master);
}
