package org.dalrozo.jaddress.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Select;
import org.dalrozo.jaddress.entity.standard.郵便番号;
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
    List<ZipBasedAddressObject> selectByZip(郵便番号 zip);
}
