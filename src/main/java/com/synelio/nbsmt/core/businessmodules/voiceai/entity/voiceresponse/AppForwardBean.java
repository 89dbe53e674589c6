/*
 * Three public string fields holding a name, an inner app id and h5 info.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse;

public class AppForwardBean {

  public String name;
  public String innerAppId;
  public String h5Info;
}
