/*
 * Carries the list of ServiceObj entries under the name contents; the list is null until set.
 */
package com.synelio.nbsmt.base.entity;

import java.util.ArrayList;

public class ServiceResultInfo{
	private ArrayList<ServiceObj> contents;

    public ArrayList<ServiceObj> getcontents() {
        return contents;
    }

    public void setcontents(ArrayList<ServiceObj> contents) {
        this.contents = contents;
    }
	
}
