/*
 * Describes one service point with a title, address, telephone, an fType string, a raw coordinate
 * array and a map LatLng.
 */
package com.synelio.nbsmt.base.entity;

import com.baidu.mapapi.model.LatLng;

public class ServiceObj{
	private String title;
	private String address;
	private String tel;
	private String fType;
	private double[] location;
	private LatLng latlng;

	/**
	 * Sets four fields in one call but leaves fType and latlng untouched. Nothing here derives
	 * latlng from location, so it must be set separately.
	 */
	public void setServiceInfo(String title, String address, String tel, double[] location) {
		this.title = title;
		this.address = address;
		this.tel = tel;
		this.location = location;
	}
	
	public void settitle(String title){
		this.title = title;
	}
	public String gettitle(){
		return title;
	}

	public void setaddress(String address){
		this.address = address;
	}
	public String getaddress(){
		return address;
	}
	
	public void settel(String tel){
		this.tel = tel;
	}
	public String gettel(){
		return tel;
	}
	
	public void setfType(String fType){
		this.fType = fType;
	}
	public String getfType(){
		return fType;
	}
	
	public void setlocation(double[] location){
		this.location = location;
	}
	public double[] getlocation(){
		return location;
	}
	
	public void setlatlng(LatLng latlng){
		this.latlng = latlng;
	}
	public LatLng getlatlng(){
		return latlng;
	}
}
