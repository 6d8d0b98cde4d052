/*
 * Runs the AddressViewDao select through Doma by building a query from a SQL file on the
 * classpath, binding both arguments by name, executing it and mapping each row to AddressView. The
 * interface method is looked up once by reflection when the class loads and is reused on every
 * call. Each call logs entry, exit or the thrown exception through the inherited logging methods.
 */
package org.dalrozo.jaddress.dao.mysql;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.List;

import javax.sql.DataSource;

import org.seasar.doma.DomaNullPointerException;
import org.seasar.doma.FetchType;
import org.seasar.doma.internal.Artifact;
import org.seasar.doma.internal.jdbc.command.EntityResultListHandler;
import org.seasar.doma.internal.jdbc.dao.AbstractDao;
import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SqlLogType;
import org.seasar.doma.jdbc.command.SelectCommand;
import org.seasar.doma.jdbc.query.SqlFileSelectQuery;
import org.dalrozo.jaddress.dao.mysql.entity.AddressView;
import org.dalrozo.jaddress.dao.mysql.entity._AddressView;

public class AddressViewDaoImpl extends AbstractDao implements AddressViewDao {

  static {
    // Checks the Doma runtime version when the class loads, so a mismatch fails before any query
    // runs.
    Artifact.validateVersion("2.24.0");
  }

  /**
   * Resolved once at class load; the parameter types must match the interface signature exactly or
   * the class fails to initialise.
   */
  private static final Method __method0 =
      getDeclaredMethod(
          AddressViewDao.class, "select", Integer.class, AddressView.class);

  /**
   * Uses MysqlConfig.singleton(); the Connection and DataSource variants keep that config but take
   * their connections from the given argument.
   */
  public AddressViewDaoImpl() {
    super(MysqlConfig.singleton());
  }

  public AddressViewDaoImpl(Connection connection) {
    super(MysqlConfig.singleton(), connection);
  }

  public AddressViewDaoImpl(DataSource dataSource) {
    super(MysqlConfig.singleton(), dataSource);
  }

  protected AddressViewDaoImpl(Config config) {
    super(config);
  }

  protected AddressViewDaoImpl(Config config, Connection connection) {
    super(config, connection);
  }

  protected AddressViewDaoImpl(Config config, DataSource dataSource) {
    super(config, dataSource);
  }

  /** @return {@link List} */
  @Override
  public List<AddressView> select(Integer start, AddressView addressView) {
    entering("org.dalrozo.jaddress.dao.mysql.AddressViewDaoImpl", "select", start, addressView);
    try {
      // Only addressView is required; start may be null and is still bound as a parameter.
      if (addressView == null) {
        throw new DomaNullPointerException("addressView");
      }
      SqlFileSelectQuery __query = getQueryImplementors().createSqlFileSelectQuery(__method0);
      __query.setMethod(__method0);
      __query.setConfig(__config);
      __query.setSqlFilePath(
          "META-INF/org/dalrozo/jaddress/dao/mysql/AddressViewDao/select.sql");
      __query.setEntityType(_AddressView.getSingletonInternal());
      // The names start and addressView must match the bind variables used in select.sql.
      __query.addParameter("start", Integer.class, start);
      __query.addParameter("addressView", AddressView.class, addressView);
      __query.setCallerClassName("org.dalrozo.jaddress.dao.mysql.AddressViewDaoImpl");
      __query.setCallerMethodName("select");
      // With both checks off, an empty result gives an empty list, and incomplete
      // column-to-property mapping is not an error.
      __query.setResultEnsured(false);
      __query.setResultMappingEnsured(false);
      __query.setFetchType(FetchType.LAZY);
      __query.setQueryTimeout(-1);
      __query.setMaxRows(-1);
      __query.setFetchSize(-1);
      __query.setSqlLogType(SqlLogType.FORMATTED);
      // prepare must follow every setter, since it builds the SQL from the file and the bound
      // parameters; complete runs only after execute returns.
      __query.prepare();
      SelectCommand<List<AddressView>> __command =
          getCommandImplementors()
              .createSelectCommand(
                  __method0, __query, new EntityResultListHandler<AddressView>(_AddressView.getSingletonInternal()));
      List<AddressView> __result = __command.execute();
      __query.complete();
      exiting("org.dalrozo.jaddress.dao.mysql.AddressViewDaoImpl", "select", __result);
      return __result;
    } catch (RuntimeException __e) {
      throwing("org.dalrozo.jaddress.dao.mysql.AddressViewDaoImpl", "select", __e);
      throw __e;
    }
  }
}
