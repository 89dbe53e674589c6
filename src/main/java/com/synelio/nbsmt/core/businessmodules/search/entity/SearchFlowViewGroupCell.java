/*
 * One search tag entry. fastjson maps the searchKey and picUrl JSON keys onto these fields.
 */
package com.synelio.nbsmt.core.businessmodules.search.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchFlowViewGroupCell {

    @JSONField(name = "searchKey")
    public String label;
    @JSONField(name = "picUrl")
    public String iconUrl;

}
