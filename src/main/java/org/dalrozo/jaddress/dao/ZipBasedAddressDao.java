package org.dalrozo.jaddress.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Select;
import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddressObject;

/**
 * Reads the zip dictionary rows. Each method runs the SQL file under META-INF whose path is named
 * after this DAO and the method.
 */
@Dao
@InjectConfig
public interface ZipBasedAddressDao {

    @Select
    List<ZipBasedAddressObject> selectAll();

    @Select
    List<ZipBasedAddressObject> selectByZip(u90f5u4fbfu756au53f7 zip);
}
