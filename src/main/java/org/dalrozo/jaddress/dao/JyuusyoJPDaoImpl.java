/*
 * Implements the address DAO on Doma's runtime. Each method builds a query bound to its SQL or
 * script file under META-INF, prepares it, runs it through a command and logs entry, exit or
 * failure. The two selects map every row to a JyuusyoJPObject and return a list, and the two
 * scripts run their statements and return nothing. The Method objects are looked up once in the
 * static block and shared by all instances, while the Config given to the constructor supplies the
 * connection and the logger.
 */
package org.dalrozo.jaddress.dao;

import java.lang.reflect.Method;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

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
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJPObject;
import org.dalrozo.jaddress.entity.jyuusyojp._JyuusyoJPObject;
import org.dalrozo.jaddress.entity.standard.郵便番号;

public class JyuusyoJPDaoImpl extends AbstractDao implements JyuusyoJPDao {
    
    private static final Method selectAllMethod;

    private static final Method selectByZipMethod;

    private static final Method addIndexMethod;

    private static final Method dropIndexMethod;

    static {
        // The Doma runtime version is checked before any method is looked up; a mismatch stops
        // class initialization.
        Artifact.validateVersion("2.24.0");
        // Each Method is looked up once, by name and parameter types, and handed to every query
        // and command that its DAO method builds.
        selectAllMethod = getDeclaredMethod(JyuusyoJPDao.class, "selectAll");
        selectByZipMethod = getDeclaredMethod(
            JyuusyoJPDao.class,
            "selectByZip",
            郵便番号.class);
        addIndexMethod = getDeclaredMethod(JyuusyoJPDao.class, "addIndex");
        dropIndexMethod = getDeclaredMethod(JyuusyoJPDao.class, "dropIndex");
    }

    /**
     * @param config
     *            the config
     */
    @Inject
    public JyuusyoJPDaoImpl(@Named("config") Config config) {
        // The config is injected under the name config and kept by AbstractDao as __config, which
        // every query below is given.
        super(config);
    }

    /** {@inheritDoc} */
    @Override
    public List<JyuusyoJPObject> selectAll() {
        // Entry is logged through the Config's logger; exiting and throwing are the matching calls
        // on each way out.
        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectAll");
        try {
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectAllMethod);
            query.setMethod(selectAllMethod);
            query.setConfig(__config);
            query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/selectAll.sql");
            query.setEntityType(_JyuusyoJPObject.getSingletonInternal());
            query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
            query.setCallerMethodName("selectAll");
            // With result checking off, an empty table gives an empty list instead of an
            // exception, and columns with no matching entity property are ignored.
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            // A value of -1 leaves the query timeout, row limit and fetch size to the Config's
            // defaults.
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            // prepare builds the SQL from the file and the parameters; it must run before the
            // command is created and executed, and complete follows the execution.
            query.prepare();
            // EntityResultListHandler turns every row into a JyuusyoJPObject through the entity
            // type singleton and collects the rows in order.
            SelectCommand<List<JyuusyoJPObject>> command = 
                getCommandImplementors().createSelectCommand(
                    selectAllMethod,
                    query,
                    new EntityResultListHandler<JyuusyoJPObject>(_JyuusyoJPObject.getSingletonInternal()));
            List<JyuusyoJPObject> result = command.execute();
            query.complete();
            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectAll", result);
            return result;
        } catch (RuntimeException e) {
            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectAll", e);
            throw e;
        }
    }

    /** {@inheritDoc} */
    @Override
    public List<JyuusyoJPObject> selectByZip(郵便番号 zip) {
        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectByZip", zip);
        try {
            // A null zip is rejected before any query is built; the exception passes through the
            // catch below, so it is also logged as a throw.
            if (zip == null) {
                throw new DomaNullPointerException("zip");
            }
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectByZipMethod);
            query.setMethod(selectByZipMethod);
            query.setConfig(__config);
            query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/selectByZip.sql");
            query.setEntityType(_JyuusyoJPObject.getSingletonInternal());
            // Binds zip under the name zip, which is how the SQL file refers to it.
            query.addParameter("zip", 郵便番号.class, zip);
            query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
            query.setCallerMethodName("selectByZip");
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            query.prepare();
            SelectCommand<List<JyuusyoJPObject>> command = 
                getCommandImplementors().createSelectCommand(
                    selectByZipMethod,
                    query,
                    new EntityResultListHandler<JyuusyoJPObject>(_JyuusyoJPObject.getSingletonInternal()));
            List<JyuusyoJPObject> result = command.execute();
            query.complete();
            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectByZip", result);
            return result;
        } catch (RuntimeException e) {
            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "selectByZip", e);
            throw e;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void addIndex() {
        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "addIndex");
        try {
            SqlFileScriptQuery query = getQueryImplementors().createSqlFileScriptQuery(addIndexMethod);
            query.setMethod(addIndexMethod);
            query.setConfig(__config);
            query.setScriptFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/addIndex.script");
            query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
            query.setCallerMethodName("addIndex");
            query.setBlockDelimiter("");
            // Halt on error stops at the first failing statement and throws, so the statements
            // after it in the script are not run.
            query.setHaltOnError(true);
            query.setSqlLogType(SqlLogType.FORMATTED);
            query.prepare();
            ScriptCommand command = getCommandImplementors().createScriptCommand(addIndexMethod, query);
            command.execute();
            query.complete();
            // The void method logs its exit with a null result.
            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "addIndex", null);
        } catch (RuntimeException e) {
            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "addIndex", e);
            throw e;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dropIndex() {
        entering("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "dropIndex");
        try {
            SqlFileScriptQuery query = getQueryImplementors().createSqlFileScriptQuery(dropIndexMethod);
            query.setMethod(dropIndexMethod);
            query.setConfig(__config);
            query.setScriptFilePath("META-INF/org/dalrozo/jaddress/dao/JyuusyoJPDao/dropIndex.script");
            query.setCallerClassName("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl");
            query.setCallerMethodName("dropIndex");
            query.setBlockDelimiter("");
            query.setHaltOnError(true);
            query.setSqlLogType(SqlLogType.FORMATTED);
            query.prepare();
            ScriptCommand command = getCommandImplementors().createScriptCommand(dropIndexMethod, query);
            // Runs the drop script's statements in file order; like addIndex, it has no result to
            // return.
            command.execute();
            query.complete();
            exiting("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "dropIndex", null);
        } catch (RuntimeException e) {
            throwing("org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl", "dropIndex", e);
            throw e;
        }
    }
}
