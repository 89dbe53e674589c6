/*
 * Holds an ak string and a list of LbsAkId entries. The getter returns the stored list itself, so
 * a caller's changes to it show up here.
 */
package com.synelio.nbsmt.base.entity;

import java.util.ArrayList;

public class LbsAkIdResultInfo{
	private String ak;
	private ArrayList<LbsAkId> tableList;

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public ArrayList<LbsAkId> gettableList() {
        return tableList;
    }

    public void settableList(ArrayList<LbsAkId> tableList) {
        this.tableList = tableList;
    }
	
}
