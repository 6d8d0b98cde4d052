/*
 * Implements the address DAO by building one Doma query object per call from a SQL or script file
 * under META-INF and running it through a command. Every method keeps the same order: log entry,
 * create and configure the query, prepare it, build and execute the command, complete the query,
 * log exit and return. Any RuntimeException is logged through throwing and rethrown unchanged. The
 * Method objects held in static fields tie each query to its interface method. The constructors
 * pick the Config, which is the DomaConfig singleton unless a subclass passes its own, and can
 * also take a fixed Connection or DataSource.
 */
package org.dalrozo.jaddress.dao;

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
import org.seasar.doma.jdbc.command.ScriptCommand;
import org.seasar.doma.jdbc.command.SelectCommand;
import org.seasar.doma.jdbc.query.SqlFileScriptQuery;
import org.seasar.doma.jdbc.query.SqlFileSelectQuery;
import org.dalrozo.jaddress.DomaConfig;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.jyuusyojp._JyuusyoJP;
import org.dalrozo.jaddress.entity.standard.郵便番号;

	public class JyuusyoJPDaoImpl extends AbstractDao implements JyuusyoJPDao {
	
	    static {
	        // Runs once when the class loads and checks that the Doma runtime matches this version
	        // string.
	        Artifact.validateVersion("2.24.0");
	    }
	
	    /**
	     * Each interface method is looked up once by name and parameter types and reused on every
	     * call; a change to a name or signature in JyuusyoJPDao must be mirrored here.
	     */
	    private static final Method __method0 =
	        getDeclaredMethod(JyuusyoJPDao.class, "selectAll", new Class<?>[] {});
	
	    private static final Method __method1 =
	        getDeclaredMethod(JyuusyoJPDao.class, "selectByZip", new Class<?>[] {郵便番号.class});
	
	    private static final Method __method2 =
	        getDeclaredMethod(JyuusyoJPDao.class, "addIndex", new Class<?>[] {});
	
	    private static final Method __method3 =
	        getDeclaredMethod(JyuusyoJPDao.class, "dropIndex", new Class<?>[] {});
	
	    public JyuusyoJPDaoImpl() {
	        super(DomaConfig.singleton());
	    }
	
	    public JyuusyoJPDaoImpl(Connection connection) {
	        super(DomaConfig.singleton(), connection);
	    }
	
	    public JyuusyoJPDaoImpl(DataSource dataSource) {
	        super(DomaConfig.singleton(), dataSource);
	    }
	
	    /**
	     * The protected constructors let subclasses supply a Config other than the singleton.
	     */
	    protected JyuusyoJPDaoImpl(Config config) {
	        super(config);
	    }
	
	    protected JyuusyoJPDaoImpl(Config config, Connection connection) {
	        super(config, connection);
	    }
	
	    protected JyuusyoJPDaoImpl(Config config, DataSource dataSource) {
	        super(config, dataSource);
	    }
	
	    @Override
	    public List<JyuusyoJP> selectAll() {
	        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectAll");
	        try {
	            // The query object comes from the config's query implementors, so a custom Config
	            // can replace it.
	            SqlFileSelectQuery __query = getQueryImplementors().createSqlFileSelectQuery(__method0);
	            __query.setMethod(__method0);
	            __query.setConfig(__config);
	            // The SQL file path follows the interface's package, the interface name and the
	            // method name.
	            __query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/selectAll.sql");
	            __query.setEntityType(_JyuusyoJP.getSingletonInternal());
	            __query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
	            __query.setCallerMethodName("selectAll");
	            // With both flags false, an empty result returns an empty list and columns that
	            // map to no entity property are not an error.
	            __query.setResultEnsured(false);
	            __query.setResultMappingEnsured(false);
	            __query.setFetchType(FetchType.LAZY);
	            // The -1 values leave timeout, maximum rows and fetch size to the JDBC driver
	            // defaults.
	            __query.setQueryTimeout(-1);
	            __query.setMaxRows(-1);
	            __query.setFetchSize(-1);
	            __query.setSqlLogType(SqlLogType.FORMATTED);
	            // prepare() must run before the command is built, because it is the step that
	            // reads the SQL file and binds parameters.
	            __query.prepare();
	            SelectCommand<List<JyuusyoJP>> __command =
	                getCommandImplementors().createSelectCommand(
	                    __method0,
	                    __query,
	                    new EntityResultListHandler<JyuusyoJP>(_JyuusyoJP.getSingletonInternal()));
	            List<JyuusyoJP> __result = __command.execute();
	            __query.complete();
	            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectAll", __result);
	            return __result;
	        } catch (RuntimeException __e) {
	            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectAll", __e);
	            throw __e;
	        }
	    }
	
	    @Override
	    public List<JyuusyoJP> selectByZip(郵便番号 zip) {
	        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectByZip", zip);
	        try {
	            // A null zip is rejected before any query is built, so no SQL runs for it.
	            if (zip == null) {
	                throw new DomaNullPointerException("zip");
	            }
	            SqlFileSelectQuery __query = getQueryImplementors().createSqlFileSelectQuery(__method1);
	            __query.setMethod(__method1);
	            __query.setConfig(__config);
	            __query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/selectByZip.sql");
	            __query.setEntityType(_JyuusyoJP.getSingletonInternal());
	            // Binds zip under the name "zip", which the SQL file refers to as a bind variable.
	            __query.addParameter("zip", 郵便番号.class, zip);
	            __query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
	            __query.setCallerMethodName("selectByZip");
	            __query.setResultEnsured(false);
	            __query.setResultMappingEnsured(false);
	            __query.setFetchType(FetchType.LAZY);
	            __query.setQueryTimeout(-1);
	            __query.setMaxRows(-1);
	            __query.setFetchSize(-1);
	            __query.setSqlLogType(SqlLogType.FORMATTED);
	            __query.prepare();
	            SelectCommand<List<JyuusyoJP>> __command =
	                getCommandImplementors().createSelectCommand(
	                    __method1,
	                    __query,
	                    new EntityResultListHandler<JyuusyoJP>(_JyuusyoJP.getSingletonInternal()));
	            List<JyuusyoJP> __result = __command.execute();
	            __query.complete();
	            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectByZip", __result);
	            return __result;
	        } catch (RuntimeException __e) {
	            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectByZip", __e);
	            throw __e;
	        }
	    }
	
	    @Override
	    public void addIndex() {
	        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "addIndex");
	        try {
	            SqlFileScriptQuery __query = getQueryImplementors().createSqlFileScriptQuery(__method2);
	            __query.setMethod(__method2);
	            __query.setConfig(__config);
	            __query.setScriptFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/addIndex.script");
	            __query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
	            __query.setCallerMethodName("addIndex");
	            __query.setBlockDelimiter("");
	            // Halting on error makes the script stop at the first failing statement and throw,
	            // instead of running the rest.
	            __query.setHaltOnError(true);
	            __query.setSqlLogType(SqlLogType.FORMATTED);
	            __query.prepare();
	            ScriptCommand __command = getCommandImplementors().createScriptCommand(__method2, __query);
	            __command.execute();
	            __query.complete();
	            // Exit is logged with a null result because the method returns nothing.
	            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "addIndex", null);
	            return;
	        } catch (RuntimeException __e) {
	            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "addIndex", __e);
	            throw __e;
	        }
	    }
	
	    @Override
	    public void dropIndex() {
	        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "dropIndex");
	        try {
	            SqlFileScriptQuery __query = getQueryImplementors().createSqlFileScriptQuery(__method3);
	            __query.setMethod(__method3);
	            __query.setConfig(__config);
	            __query.setScriptFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/dropIndex.script");
	            __query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
	            __query.setCallerMethodName("dropIndex");
	            __query.setBlockDelimiter("");
	            __query.setHaltOnError(true);
	            __query.setSqlLogType(SqlLogType.FORMATTED);
	            __query.prepare();
	            ScriptCommand __command = getCommandImplementors().createScriptCommand(__method3, __query);
	            __command.execute();
	            __query.complete();
	            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "dropIndex", null);
	            return;
	        } catch (RuntimeException __e) {
	            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "dropIndex", __e);
	            throw __e;
	        }
	    }
	}
