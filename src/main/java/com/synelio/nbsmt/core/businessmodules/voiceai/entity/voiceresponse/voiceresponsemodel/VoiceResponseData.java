/*
 * Response holder with a session id, a list of content strings and a list of integer style ids.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse.voiceresponsemodel;

import java.util.List;

public class VoiceResponseData {

  public String sessionId;
  public List<String> content;
  //当前页面的样式
  public List<Integer> styleId;
}
