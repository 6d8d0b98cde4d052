/*
 * Declares the Doma data-access operations on the address data: two SQL-file selects that return
 * entity lists and two script operations, configured through DomaConfig.
 */
package org.dalrozo.jaddress.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Script;
import org.seasar.doma.Select;
import org.dalrozo.jaddress.DomaConfig;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.standard.郵便番号;

@Dao(config = DomaConfig.class)
public interface JyuusyoJPDao {

	@Select
	List<JyuusyoJP> selectAll();

	@Select
	List<JyuusyoJP> selectByZip(郵便番号 zip);

    @Script
    void addIndex();

    @Script
    void dropIndex();
	
}
