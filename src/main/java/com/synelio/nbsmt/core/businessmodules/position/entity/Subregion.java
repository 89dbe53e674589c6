/*
 * Holds one district entry parsed with fastjson; the JSON key innerAppId is read into url, and
 * PositionActivity treats an empty url as a district without its own page.
 */
package com.synelio.nbsmt.core.businessmodules.position.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Subregion implements Serializable{

    /**
     * name : 江北区
     * innerAppId :
     */

    public String name;

    @JSONField(name = "innerAppId")
    public String url;
}
