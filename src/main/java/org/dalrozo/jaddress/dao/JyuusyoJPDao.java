package org.dalrozo.jaddress.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Script;
import org.seasar.doma.Select;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJPObject;
import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;

/**
 * Each method runs the SQL or script file under META-INF whose path is named after this DAO and
 * the method.
 */
@Dao
@InjectConfig
public interface JyuusyoJPDao {
    
    @Select
    List<JyuusyoJPObject> selectAll();
    
    @Select
    List<JyuusyoJPObject> selectByZip(u90f5u4fbfu756au53f7 zip);
    
    @Script
    void addIndex();
    
    @Script
    void dropIndex();
}
