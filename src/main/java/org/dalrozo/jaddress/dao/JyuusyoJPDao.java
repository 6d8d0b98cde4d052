/*
 * Declares address queries backed by files: all rows, rows selected by a 郵便番号 value, and two
 * scripts that add and drop an index.
 */
package org.dalrozo.jaddress.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Script;
import org.seasar.doma.Select;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJPObject;
import org.dalrozo.jaddress.entity.standard.郵便番号;

@Dao
@InjectConfig
public interface JyuusyoJPDao {
    
    @Select
    List<JyuusyoJPObject> selectAll();
    
    @Select
    List<JyuusyoJPObject> selectByZip(郵便番号 zip);
    
    @Script
    void addIndex();
    
    @Script
    void dropIndex();
}
