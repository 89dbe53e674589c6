/*
 * Serializable weather snapshot holding the city; current, high and low temperature; conditions;
 * pm25; a warning; the date; wind; a separate temperature string; and an int weatherCoin. All
 * values except weatherCoin are strings, so units and formats are whatever the producer supplies,
 * and nothing here parses or checks them.
 */
package com.synelio.nbsmt.base.entity;

import java.io.Serializable;

public class WeatherDto implements Serializable {
	private static final long serialVersionUID = -1010711775392052966L;
	
	private String currentcity;
	private String currentemperature;//当前温度
	private String hightTemperature;//最高气温
	private String lowtemperature;	//最低气温
	private String weather;//天气状况
	private String pm25;
	private String warn;
	private String date;
	private String wind;
	/**
	 * Kept apart from currentemperature, hightTemperature and lowtemperature. The class neither
	 * derives it from them nor keeps them consistent.
	 */
	private String temperature;
    /**
     * An int, so it reads 0 when never set.
     */
    private int weatherCoin;

	
	
	/**
	 * Calling super() only runs Object's constructor. Declaring the constructor keeps a public
	 * no-argument constructor for code that creates instances reflectively.
	 */
	public WeatherDto() {
		super();
	}

	public String getWarn() {
		return warn;
	}

	public void setWarn(String warn) {
		this.warn = warn;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getCurrentcity() {
		return currentcity;
	}

	public void setCurrentcity(String currentcity) {
		this.currentcity = currentcity;
	}

	public String getCurrentemperature() {
		return currentemperature;
	}

	public void setCurrentemperature(String currentemperature) {
		this.currentemperature = currentemperature;
	}

	public String getHightTemperature() {
		return hightTemperature;
	}

	public void setHightTemperature(String hightTemperature) {
		this.hightTemperature = hightTemperature;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getPm25() {
		return pm25;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getLowtemperature() {
		return lowtemperature;
	}

	public void setLowtemperature(String lowtemperature) {
		this.lowtemperature = lowtemperature;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

    public int getWeatherCoin() {
        return weatherCoin;
    }

    public void setWeatherCoin(int weatherCoin) {
        this.weatherCoin = weatherCoin;
    }
}
