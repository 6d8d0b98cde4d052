/*
 * Implements ZipBasedAddressDao on Doma's AbstractDao. Both methods follow the same steps: build a
 * SqlFileSelectQuery for the method's SQL file, bind any parameter, prepare it, run a
 * SelectCommand that maps each row into a ZipBasedAddressObject list, and complete the query. The
 * reflected Method objects are looked up once when the class loads and are shared by every call.
 * Each call is logged on entry and exit, and any RuntimeException is logged and then rethrown
 * unchanged.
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
import org.seasar.doma.jdbc.command.SelectCommand;
import org.seasar.doma.jdbc.query.SqlFileSelectQuery;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddressObject;
import org.dalrozo.jaddress.entity.zip._ZipBasedAddressObject;

public class ZipBasedAddressDaoImpl extends AbstractDao implements ZipBasedAddressDao {
    
    private static final Method selectAllMethod;

    private static final Method selectByZipMethod;

    static {
        // If the Doma runtime on the classpath does not match this version, class loading stops
        // with an error before any query can run.
        Artifact.validateVersion("2.24.0");
        selectAllMethod = getDeclaredMethod(ZipBasedAddressDao.class, "selectAll");
        // The parameter type must exactly match the declaration in ZipBasedAddressDao, or the lookup
        // fails.
        selectByZipMethod = getDeclaredMethod(
            ZipBasedAddressDao.class,
            "selectByZip",
            郵便番号.class);
    }

    /**
     * @param config
     *            the config
     */
    @Inject
    public ZipBasedAddressDaoImpl(@Named("config") Config config) {
        // AbstractDao keeps this config as __config, which every query below uses for its
        // connection and dialect.
        super(config);
    }

    /** {@inheritDoc} */
    @Override
    public List<ZipBasedAddressObject> selectAll() {
        // The entering, exiting and throwing calls go through the config's logger and name this
        // class and method, so the strings must match if the class or method is renamed.
        entering("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl", "selectAll");
        try {
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectAllMethod);
            query.setMethod(selectAllMethod);
            query.setConfig(__config);
            // The file is found on the classpath at this exact path, so renaming the interface or
            // the method means moving the SQL file too.
            query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/ZipBasedAddressDao/selectAll.sql");
            query.setEntityType(_ZipBasedAddressObject.getSingletonInternal());
            query.setCallerClassName("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl");
            query.setCallerMethodName("selectAll");
            // With both set to false, a query with no rows returns an empty list instead of
            // throwing, and unmapped columns are not an error.
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            // A value of -1 leaves the timeout, the row limit and the fetch size at the driver's
            // defaults.
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            // prepare reads the SQL file and binds the parameters, so it must come after every
            // setter above.
            query.prepare();
            SelectCommand<List<ZipBasedAddressObject>> command = 
                getCommandImplementors().createSelectCommand(
                    selectAllMethod,
                    query,
                    new EntityResultListHandler<ZipBasedAddressObject>(_ZipBasedAddressObject.getSingletonInternal()));
            List<ZipBasedAddressObject> result = command.execute();
            // complete runs only on success; a failed execute skips it and goes straight to the
            // catch.
            query.complete();
            exiting("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl", "selectAll", result);
            return result;
        } catch (RuntimeException e) {
            throwing("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl", "selectAll", e);
            throw e;
        }
    }

    /** {@inheritDoc} */
    @Override
    public List<ZipBasedAddressObject> selectByZip(郵便番号 zip) {
        entering("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl", "selectByZip", zip);
        try {
            // A null zip is rejected before any query is built, and the exception names the
            // parameter.
            if (zip == null) {
                throw new DomaNullPointerException("zip");
            }
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectByZipMethod);
            query.setMethod(selectByZipMethod);
            query.setConfig(__config);
            query.setSqlFilePath("META-INF/org/dalrozo/jaddress/dao/ZipBasedAddressDao/selectByZip.sql");
            query.setEntityType(_ZipBasedAddressObject.getSingletonInternal());
            // The name "zip" must match the bind variable that selectByZip.sql uses, or the value
            // is not bound.
            query.addParameter("zip", 郵便番号.class, zip);
            query.setCallerClassName("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl");
            query.setCallerMethodName("selectByZip");
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            query.prepare();
            SelectCommand<List<ZipBasedAddressObject>> command = 
                getCommandImplementors().createSelectCommand(
                    selectByZipMethod,
                    query,
                    new EntityResultListHandler<ZipBasedAddressObject>(_ZipBasedAddressObject.getSingletonInternal()));
            List<ZipBasedAddressObject> result = command.execute();
            query.complete();
            exiting("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl", "selectByZip", result);
            return result;
        } catch (RuntimeException e) {
            throwing("org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl", "selectByZip", e);
            throw e;
        }
    }
}
