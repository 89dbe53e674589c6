/*
 * Style model typed on itself that adds a single content string to the base fields.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse;

public class TextStyleModel extends BaseStyleModel<TextStyleModel> {

  public String content;
}
