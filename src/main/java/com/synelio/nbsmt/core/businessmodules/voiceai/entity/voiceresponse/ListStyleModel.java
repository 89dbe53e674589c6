/*
 * Style model typed on itself that adds a list of AppForwardBean entries.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse;

import java.util.List;

public class ListStyleModel extends BaseStyleModel<ListStyleModel> {

  public List<AppForwardBean> list;
}
