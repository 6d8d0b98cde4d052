/*
 * Declares one file-based SQL write taking an int and a Level, returning the affected row count.
 */
package org.dalrozo.jaddress.dao.mysql;

import org.seasar.doma.Dao;
import org.seasar.doma.Insert;
import org.dalrozo.jaddress.dao.mysql.entity.Level;

@Dao(config = MysqlConfig.class)
public interface LevelDao {
  @Insert(sqlFile = true)
  int insertOrUpdate(int n, Level level);
}
