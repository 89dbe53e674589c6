/*
 * Station copy that carries an extra display index; both copying constructors take the same nine
 * Station fields, and the single-argument one leaves index at its default of 0.
 */
package com.synelio.nbsmt.rent.entity;

public class StationShow extends Station {
	private int index;

	public StationShow() {
		super();
	}

	/**
	 * Fields are assigned one by one, so a field added to Station is not copied into a StationShow
	 * unless it is listed here.
	 */
	public StationShow(Station station) {
		super();
		this.id = station.id;
		this.stationCode = station.stationCode;
		this.stationName = station.stationName;
		this.longitude = station.longitude;
		this.latitude = station.latitude;
		this.stationAddress = station.stationAddress;
		this.distance = station.distance;
		this.totleNum = station.totleNum;
		this.appointNum = station.appointNum;
	}

	public StationShow(Station station, int index) {
		super();
		this.id = station.id;
		this.stationCode = station.stationCode;
		this.stationName = station.stationName;
		this.longitude = station.longitude;
		this.latitude = station.latitude;
		this.stationAddress = station.stationAddress;
		this.distance = station.distance;
		this.totleNum = station.totleNum;
		this.appointNum = station.appointNum;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
