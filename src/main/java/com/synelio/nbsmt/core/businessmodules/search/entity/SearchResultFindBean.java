/*
 * Plain holder for one article-style search result. The full constructor fills all six public
 * fields in order, and the empty one leaves them null.
 */
package com.synelio.nbsmt.core.businessmodules.search.entity;

public class SearchResultFindBean {

    public String title,author,time,imgUrl,innerAppId,h5Info;

    public SearchResultFindBean(String title,String author,String time,String imgUrl,String innerAppId,String h5Info){
        this.title = title;
        this.author = author;
        this.time = time;
        this.imgUrl = imgUrl;
        this.innerAppId = innerAppId;
        this.h5Info = h5Info;
    }
    public SearchResultFindBean(){}
}
