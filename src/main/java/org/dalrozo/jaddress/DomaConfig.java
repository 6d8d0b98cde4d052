/*
 * Provides the single Doma configuration used by the DAOs. It combines a SQLite dialect with a
 * data source for zenkoku.sqlite3 in the jyuusyojp folder that UserHomeContext resolves, and wraps
 * that source for local transactions. The private constructor runs once, when the class
 * initializes its static instance, and singleton() returns that instance.
 */
package org.dalrozo.jaddress;

import java.nio.file.Path;

import javax.sql.DataSource;

import org.seasar.doma.SingletonConfig;
import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SimpleDataSource;
import org.seasar.doma.jdbc.dialect.Dialect;
import org.seasar.doma.jdbc.dialect.SqliteDialect;
import org.seasar.doma.jdbc.tx.LocalTransactionDataSource;
import org.seasar.doma.jdbc.tx.LocalTransactionManager;
import org.seasar.doma.jdbc.tx.TransactionManager;

@SingletonConfig
public class DomaConfig implements Config{

	private static final DomaConfig CONFIG = new DomaConfig();
	
	private final Dialect dialect = new SqliteDialect();
	
	private final LocalTransactionDataSource dataSource;
	
	private final TransactionManager transactionManager;
	
	private DomaConfig(){
		
		Path path = UserHomeContext.getPathWithFolderAndFile("jyuusyojp", "zenkoku.sqlite3");
		
		String dbUrl = "jdbc:sqlite:"+path.toString();
		
		SimpleDataSource simpleDataSource = new SimpleDataSource();
		simpleDataSource.setUrl(dbUrl);
		
		dataSource = new LocalTransactionDataSource(simpleDataSource);
		// The transaction manager is built on the same LocalTransactionDataSource that
		// getDataSource() returns, so DAO calls made inside its transactions use that
		// transaction's connection.
		transactionManager = new LocalTransactionManager(dataSource.getLocalTransaction(getJdbcLogger()));
		
	}

	
	@Override
	public Dialect getDialect() {
		return dialect;
	}

	@Override
	public DataSource getDataSource() {
		return dataSource;
	}

	@Override
	public TransactionManager getTransactionManager() {
		return transactionManager;
	}

	
	public static DomaConfig singleton() {
		return CONFIG;
	}

}
