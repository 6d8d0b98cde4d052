/*
 * Runs LevelDao.insertOrUpdate through Doma by loading insertOrUpdate.sql from the classpath,
 * binding n and level by name and executing it as an insert command. The interface method is found
 * by reflection once at class load, and each call logs entry, exit or a thrown exception.
 */
package org.dalrozo.jaddress.dao.mysql;

import java.lang.reflect.Method;
import java.sql.Connection;

import javax.sql.DataSource;

import org.seasar.doma.DomaNullPointerException;
import org.seasar.doma.internal.Artifact;
import org.seasar.doma.internal.jdbc.dao.AbstractDao;
import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SqlLogType;
import org.seasar.doma.jdbc.command.InsertCommand;
import org.seasar.doma.jdbc.query.SqlFileInsertQuery;
import org.dalrozo.jaddress.dao.mysql.entity.Level;

public class LevelDaoImpl extends AbstractDao implements LevelDao {

  static {
    // Checks the Doma runtime version at class load, before any query can run.
    Artifact.validateVersion("2.24.0");
  }

  /**
   * int.class must match the primitive parameter, or the lookup fails.
   */
  private static final Method __method0 =
      getDeclaredMethod(LevelDao.class, "insertOrUpdate", int.class, Level.class);

  /**
   * Defaults to MysqlConfig.singleton(); the protected forms let a subclass supply another Config.
   */
  public LevelDaoImpl() {
    super(MysqlConfig.singleton());
  }

  public LevelDaoImpl(Connection connection) {
    super(MysqlConfig.singleton(), connection);
  }

  public LevelDaoImpl(DataSource dataSource) {
    super(MysqlConfig.singleton(), dataSource);
  }

  protected LevelDaoImpl(Config config) {
    super(config);
  }

  protected LevelDaoImpl(Config config, Connection connection) {
    super(config, connection);
  }

  protected LevelDaoImpl(Config config, DataSource dataSource) {
    super(config, dataSource);
  }

  /** @return {@link Integer} */
  @Override
  public int insertOrUpdate(int n, Level level) {
    entering("org.dalrozo.jaddress.dao.mysql.LevelDaoImpl", "insertOrUpdate", n, level);
    try {
      // n is a primitive and cannot be null, so only level is checked.
      if (level == null) {
        throw new DomaNullPointerException("level");
      }
      SqlFileInsertQuery __query = getQueryImplementors().createSqlFileInsertQuery(__method0);
      __query.setMethod(__method0);
      __query.setConfig(__config);
      __query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/mysql/LevelDao/insertOrUpdate.sql");
      // Both names must match the bind variables in insertOrUpdate.sql.
      __query.addParameter("n", int.class, n);
      // Level is bound only as a named parameter; no entity type is attached, so the query works
      // purely from the SQL file.
      __query.addParameter("level", Level.class, level);
      __query.setCallerClassName("org.dalrozo.jaddress.dao.mysql.LevelDaoImpl");
      __query.setCallerMethodName("insertOrUpdate");
      __query.setQueryTimeout(-1);
      __query.setSqlLogType(SqlLogType.FORMATTED);
      __query.setNullExcluded(false);
      __query.setIncludedPropertyNames(new String[] {});
      __query.setExcludedPropertyNames(new String[] {});
      // prepare reads the SQL file and binds the parameters, so it must come after every setter.
      __query.prepare();
      InsertCommand __command =
          getCommandImplementors().createInsertCommand(__method0, __query);
      // The result is the row count the driver reports for the statement.
      int __result = __command.execute();
      __query.complete();
      exiting("org.dalrozo.jaddress.dao.mysql.LevelDaoImpl", "insertOrUpdate", __result);
      return __result;
    } catch (RuntimeException __e) {
      throwing("org.dalrozo.jaddress.dao.mysql.LevelDaoImpl", "insertOrUpdate", __e);
      throw __e;
    }
  }
}
