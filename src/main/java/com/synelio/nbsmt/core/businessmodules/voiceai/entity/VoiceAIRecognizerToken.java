/*
 * Pairs a token string with a boxed expiry value that may be null.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.entity;

/**
 * 语音智能助手，语音识别token实体类
 */

public class VoiceAIRecognizerToken {

  public String token;
  public Integer expireTime;
}
