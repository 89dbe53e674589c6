/*
 * Shared header fields (id, title, subtitle, tail) plus one element of type parameter T.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse;

public class BaseStyleModel<T> {

  public long id;
  public String title;
  public String subTitle;
  public String tail;
  public T element;
}
