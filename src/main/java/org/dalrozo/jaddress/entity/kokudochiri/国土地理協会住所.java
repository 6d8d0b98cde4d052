/*
 * A mutable record of thirteen typed values. Each value is held in a public field, and a final
 * getter of the same name returns that field as it is.
 */
package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.entity.standard.郵便番号;

public class 国土地理協会住所 {
  public 郵便番号 _郵便番号;
  public 都道府県コード _都道府県コード;
  public 都道府県名 _都道府県名;
  public 都道府県カナ _都道府県カナ;
  public 市区群町村コード _市区群町村コード;
  public 市区群町村名 _市区群町村名;
  public 市区群町村カナ _市区群町村カナ;
  public 大字通称コード _大字通称コード;
  public 大字通称名 _大字通称名;
  public 大字通称カナ _大字通称カナ;
  public 字丁目コード _字丁目コード;
  public 字丁目名 _字丁目名;
  public 字丁目カナ _字丁目カナ;

  public final 郵便番号 郵便番号() {
    return _郵便番号;
  }

  public final 都道府県コード 都道府県コード() {
    return _都道府県コード;
  }

  public final 都道府県名 都道府県名() {
    return _都道府県名;
  }

  public final 都道府県カナ 都道府県カナ() {
    return _都道府県カナ;
  }

  public final 市区群町村コード 市区群町村コード() {
    return _市区群町村コード;
  }

  public final 市区群町村名 市区群町村名() {
    return _市区群町村名;
  }

  public final 市区群町村カナ 市区群町村カナ() {
    return _市区群町村カナ;
  }

  public final 大字通称コード 大字通称コード() {
    return _大字通称コード;
  }

  public final 大字通称名 大字通称名() {
    return _大字通称名;
  }

  public final 大字通称カナ 大字通称カナ() {
    return _大字通称カナ;
  }

  public final 字丁目コード 字丁目コード() {
    return _字丁目コード;
  }

  public final 字丁目名 字丁目名() {
    return _字丁目名;
  }

  public final 字丁目カナ 字丁目カナ() {
    return _字丁目カナ;
  }
}
