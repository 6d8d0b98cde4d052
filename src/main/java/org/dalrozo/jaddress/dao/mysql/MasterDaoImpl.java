/*
 * Implements MasterDao through Doma: insertOrUpdate runs insertOrUpdate.sql with the Master bound
 * by name, and delete builds a DELETE statement from the Master entity type. Both methods use
 * interface methods resolved by reflection at class load and reject a null Master before any query
 * is built. Each logs entry, exit or the thrown exception before rethrowing it unchanged.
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
import org.seasar.doma.jdbc.command.DeleteCommand;
import org.seasar.doma.jdbc.command.InsertCommand;
import org.seasar.doma.jdbc.query.AutoDeleteQuery;
import org.seasar.doma.jdbc.query.SqlFileInsertQuery;
import org.dalrozo.jaddress.dao.mysql.entity.Master;
import org.dalrozo.jaddress.dao.mysql.entity._Master;

public class MasterDaoImpl extends AbstractDao implements MasterDao {

  static {
    // Checks the Doma runtime version at class load.
    Artifact.validateVersion("2.24.0");
  }

  /**
   * Each field must name the matching interface method and parameter types, or class
   * initialisation fails.
   */
  private static final Method __method0 =
      getDeclaredMethod(MasterDao.class, "insertOrUpdate", Master.class);
  private static final Method __method1 =
      getDeclaredMethod(MasterDao.class, "delete", Master.class);

  /**
   * Defaults to MysqlConfig.singleton(); the Connection and DataSource forms keep it but take
   * connections from the argument.
   */
  public MasterDaoImpl() {
    super(MysqlConfig.singleton());
  }

  public MasterDaoImpl(Connection connection) {
    super(MysqlConfig.singleton(), connection);
  }

  public MasterDaoImpl(DataSource dataSource) {
    super(MysqlConfig.singleton(), dataSource);
  }

  protected MasterDaoImpl(Config config) {
    super(config);
  }

  protected MasterDaoImpl(Config config, Connection connection) {
    super(config, connection);
  }

  protected MasterDaoImpl(Config config, DataSource dataSource) {
    super(config, dataSource);
  }

  /** @return {@link Integer} */
  @Override
  public int insertOrUpdate(Master master) {
    entering("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl", "insertOrUpdate", master);
    try {
      if (master == null) {
        throw new DomaNullPointerException("master");
      }
      SqlFileInsertQuery __query = getQueryImplementors().createSqlFileInsertQuery(__method0);
      __query.setMethod(__method0);
      __query.setConfig(__config);
      __query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/mysql/MasterDao/insertOrUpdate.sql");
      // The name master must match the bind variable in insertOrUpdate.sql.
      __query.addParameter("master", Master.class, master);
      __query.setCallerClassName("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl");
      __query.setCallerMethodName("insertOrUpdate");
      __query.setQueryTimeout(-1);
      __query.setSqlLogType(SqlLogType.FORMATTED);
      // Unlike LevelDaoImpl.insertOrUpdate, the argument is also attached with the Master entity
      // type, so the query treats it as an entity as well as a parameter.
      __query.setEntityAndEntityType("master", master, _Master.getSingletonInternal());
      __query.setNullExcluded(false);
      __query.setIncludedPropertyNames(new String[] {});
      __query.setExcludedPropertyNames(new String[] {});
      // prepare must follow every setter; complete runs only after execute returns.
      __query.prepare();
      InsertCommand __command =
          getCommandImplementors().createInsertCommand(__method0, __query);
      int __result = __command.execute();
      __query.complete();
      exiting("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl", "insertOrUpdate", __result);
      return __result;
    } catch (RuntimeException __e) {
      // The catch only logs through throwing and rethrows the same exception, so callers see
      // Doma's exception unchanged.
      throwing("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl", "insertOrUpdate", __e);
      throw __e;
    }
  }

  /** @return {@link Integer} */
  @Override
  public int delete(Master master) {
    entering("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl", "delete", master);
    try {
      if (master == null) {
        throw new DomaNullPointerException("master");
      }
      // No SQL file is used; the DELETE is built from the entity type, matching on its identifier
      // properties.
      AutoDeleteQuery<Master> __query =
          getQueryImplementors().createAutoDeleteQuery(__method1, _Master.getSingletonInternal());
      __query.setMethod(__method1);
      __query.setConfig(__config);
      __query.setEntity(master);
      __query.setCallerClassName("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl");
      __query.setCallerMethodName("delete");
      __query.setQueryTimeout(-1);
      __query.setSqlLogType(SqlLogType.FORMATTED);
      // With the version not ignored and the exception not suppressed, a versioned Master that
      // deletes zero rows raises an optimistic lock exception instead of returning 0.
      __query.setVersionIgnored(false);
      __query.setOptimisticLockExceptionSuppressed(false);
      __query.prepare();
      DeleteCommand __command =
          getCommandImplementors().createDeleteCommand(__method1, __query);
      // Returns the number of rows deleted.
      int __result = __command.execute();
      __query.complete();
      exiting("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl", "delete", __result);
      return __result;
    } catch (RuntimeException __e) {
      throwing("org.dalrozo.jaddress.dao.mysql.MasterDaoImpl", "delete", __e);
      throw __e;
    }
  }
}
