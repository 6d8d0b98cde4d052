/*
 * Maps one row of an address table to public fields through Doma: ids, zip, names with their furi
 * fields, office data and two flags. Doma fills the fields by column name; the accessor methods
 * then read one field each, and toMap reads every public field at once through reflection. The
 * fields are public and there are no setters, so code outside the class can change a loaded row
 * directly.
 */
package org.dalrozo.jaddress.entity.jyuusyojp;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.seasar.doma.Column;
import org.seasar.doma.Entity;
import org.seasar.doma.Id;
import org.seasar.doma.jdbc.entity.NamingType;

/**
 * Columns follow snake_case field names, e.g. kenId maps to ken_id.
 */
@Entity(naming = NamingType.SNAKE_LOWER_CASE)
public class JyuusyoJPObject implements JyuusyoJP {
  
  /**
   * Primary key of the row; as a primitive long it reads 0 until set.
   */
  @Id
  public long id;
  
  public int kenId;
  public int cityId;
  public int townId;
  public String zip;
  /**
   * Explicit names override the snake_case default, which would give is_office and is_deleted.
   */
  @Column(name = "office_flg")
  public boolean isOffice;
  @Column(name = "delete_flg")
  public boolean isDeleted;
  public String kenName;
  public String kenFuri;
  public String cityName;
  public String cityFuri;
  public String townName;
  public String townFuri;
  public String townMemo;
  public String kyotoStreet;
  public String blockName;
  public String blockFuri;
  public String memo;
  public String officeName;
  public String officeFuri;
  public String officeAddress;
  public String newId;
  
  @Override
  public Map<String , Object> toMap(){
    Map<String , Object> valueByKey = new HashMap<String , Object>();
    // Keys come from the public fields of this class, which hold the row.
    Field[] fields = JyuusyoJPObject.class.getFields();
    for(Field field : fields) {
      try {
      // Keys are Java field names such as kenId and isOffice, not column names like ken_id or
      // office_flg. Primitive fields are stored boxed, and an unset string field is stored as a
      // null value.
      valueByKey.put(field.getName(),field.get(this));
      }catch(IllegalArgumentException| IllegalAccessException e) {
        // Reflection failures are rethrown unchecked, so one unreadable field aborts the whole
        // map.
        throw new RuntimeException(e);
      }
    }
    return valueByKey;
  }

  @Override
  public long id(){
    return id;
  }

  public int kenId() {
    return kenId;
  }

  public int cityId() {
    return cityId;
  }

  public int townId() {
    return townId;
  }

  public String zip() {
    return zip;
  }

  /**
   * Reads the value held in the office_flg column.
   */
  public boolean isOffice() {
    return isOffice;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public String kenName() {
    return kenName;
  }

  public String kenFuri() {
    return kenFuri;
  }

  public String cityName() {
    return cityName;
  }

  public String cityFuri() {
    return cityFuri;
  }

  public String townName() {
    return townName;
  }

  public String townFuri() {
    return townFuri;
  }

  public String townMemo() {
    return townMemo;
  }

  public String kyotoStreet() {
    return kyotoStreet;
  }

  public String blockName() {
    return blockName;
  }

  public String blockFuri() {
    return blockFuri;
  }

  public String memo() {
    return memo;
  }

  public String officeName() {
    return officeName;
  }

  public String officeFuri() {
    return officeFuri;
  }

  public String officeAddress() {
    return officeAddress;
  }

  public String newId() {
    return newId;
  }

}
