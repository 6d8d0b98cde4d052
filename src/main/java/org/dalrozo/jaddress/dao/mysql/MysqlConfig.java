package org.dalrozo.jaddress.dao.mysql;

import javax.sql.DataSource;

import org.seasar.doma.SingletonConfig;
import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SimpleDataSource;
import org.seasar.doma.jdbc.dialect.Dialect;
import org.seasar.doma.jdbc.dialect.MysqlDialect;

@SingletonConfig
public class MysqlConfig implements Config {

  private static final MysqlConfig CONFIG = new MysqlConfig();

  private final Dialect dialect = new MysqlDialect();

  /**
   * The URL arrives only at run time, so MySqlUtil hands its own data source to each DAO; this one
   * has no URL and is never connected.
   */
  private final DataSource dataSource = new SimpleDataSource();

  private MysqlConfig() {}

  @Override
  public Dialect getDialect() {
    return dialect;
  }

  @Override
  public DataSource getDataSource() {
    return dataSource;
  }

  public static MysqlConfig singleton() {
    return CONFIG;
  }
}
