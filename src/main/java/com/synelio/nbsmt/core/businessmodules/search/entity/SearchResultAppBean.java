/*
 * Plain holder for one app search result's title, picture URL and app id.
 */
package com.synelio.nbsmt.core.businessmodules.search.entity;

public class SearchResultAppBean {
      public  String title,picUrl,innerAppId;
      public SearchResultAppBean(){}
}
