/*
 * Declares the data-access operations for address records: looking them up by postal code,
 * streaming all of them, and adding or dropping an index on them.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.standard.郵便番号;

public interface JyuusyoJPDataAccessContext {

  /**
   * The wildcard result lets implementations return lists of their own JyuusyoJP subtype.
   */
  List<? extends JyuusyoJP> selectJyuusyoJPsByZip(郵便番号 zipCode);

  Stream<? extends JyuusyoJP> selectAllJyuusyoJP();

  void addIndexToJyuusyoJP();

  void dropIndexFromJyuusyoJP();

}
