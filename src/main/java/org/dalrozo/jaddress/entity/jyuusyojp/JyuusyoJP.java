package org.dalrozo.jaddress.entity.jyuusyojp;

import java.util.Map;

/**
 * Read-only view of one address row; no setters are declared.
 */
public interface JyuusyoJP {

  /**
   * Values are typed Object, so callers cast each entry.
   */
  Map<String, Object> toMap();

  public String zip(); 
  
  /**
   * Row id is long; ken, city and town ids are int.
   */
  public long id(); 
  
  public int kenId(); 
  
  public int cityId(); 
  
  public int townId(); 
  
  public boolean isOffice(); 
  
  public boolean isDeleted(); 
  
  public String kenName(); // 都道府県 (漢字)
  
  public String kenFuri(); // 都道府県 (フリガナ)
  
  public String cityName(); // 市区町村 (漢字)
  
  public String cityFuri(); // 市区町村 (フリガナ)
  
  public String townName(); // 町域 (漢字)

  public String townFuri(); // 町域 (フリガナ)
  
  public String townMemo(); // 丁目・部分 
  
  public String kyotoStreet(); // 通り名・地番 (漢字)
  
  public String blockName(); // ブロック名 (漢字)
  
  public String blockFuri(); // ブロック名 (フリガナ)
  
  public String memo(); // 備考 (四角カッコ「[]」はブロック名等を括る)
  
  public String officeName(); // 事業所名・ビル名・私書箱 (漢字)
  
  public String officeFuri(); // 事業所名・ビル名・私書箱 (フリガナ)
  
  public String officeAddress(); // 真町・丁目・部分・事業所住所、事業所番地等
  
  public String newId(); 
}
