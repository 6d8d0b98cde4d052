package org.dalrozo.jaddress.entity.kokudochiri;

import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;

/**
 * Fields are public and not final, so callers set them directly. The final accessors only return
 * them, and subclasses cannot override what they read. A field never set stays null. _郵便番号 uses
 * the type from the standard package; the others use types from this package.
 */
public class u56fdu571fu5730u7406u5354u4f1au4f4fu6240 {
  public u90f5u4fbfu756au53f7 _郵便番号;
  public u90fdu9053u5e9cu770cu30b3u30fcu30c9 _都道府県コード;
  public u90fdu9053u5e9cu770cu540d _都道府県名;
  public u90fdu9053u5e9cu770cu30abu30ca _都道府県カナ;
  public u5e02u533au7fa4u753au6751u30b3u30fcu30c9 _市区群町村コード;
  public u5e02u533au7fa4u753au6751u540d _市区群町村名;
  public u5e02u533au7fa4u753au6751u30abu30ca _市区群町村カナ;
  public u5927u5b57u901au79f0u30b3u30fcu30c9 _大字通称コード;
  public u5927u5b57u901au79f0u540d _大字通称名;
  public u5927u5b57u901au79f0u30abu30ca _大字通称カナ;
  public u5b57u4e01u76eeu30b3u30fcu30c9 _字丁目コード;
  public u5b57u4e01u76eeu540d _字丁目名;
  public u5b57u4e01u76eeu30abu30ca _字丁目カナ;

  public final u90f5u4fbfu756au53f7 郵便番号() {
    return _郵便番号;
  }

  public final u90fdu9053u5e9cu770cu30b3u30fcu30c9 都道府県コード() {
    return _都道府県コード;
  }

  public final u90fdu9053u5e9cu770cu540d 都道府県名() {
    return _都道府県名;
  }

  public final u90fdu9053u5e9cu770cu30abu30ca 都道府県カナ() {
    return _都道府県カナ;
  }

  public final u5e02u533au7fa4u753au6751u30b3u30fcu30c9 市区群町村コード() {
    return _市区群町村コード;
  }

  public final u5e02u533au7fa4u753au6751u540d 市区群町村名() {
    return _市区群町村名;
  }

  public final u5e02u533au7fa4u753au6751u30abu30ca 市区群町村カナ() {
    return _市区群町村カナ;
  }

  public final u5927u5b57u901au79f0u30b3u30fcu30c9 大字通称コード() {
    return _大字通称コード;
  }

  public final u5927u5b57u901au79f0u540d 大字通称名() {
    return _大字通称名;
  }

  public final u5927u5b57u901au79f0u30abu30ca 大字通称カナ() {
    return _大字通称カナ;
  }

  public final u5b57u4e01u76eeu30b3u30fcu30c9 字丁目コード() {
    return _字丁目コード;
  }

  public final u5b57u4e01u76eeu540d 字丁目名() {
    return _字丁目名;
  }

  public final u5b57u4e01u76eeu30abu30ca 字丁目カナ() {
    return _字丁目カナ;
  }
}
