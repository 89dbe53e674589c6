package com.synelio.nbsmt.core.businessmodules.publicbike.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcelable so it can travel in an Intent or Bundle, and Serializable because a station's locks
 * travel as a serializable list. All four fields are strings and may be null.
 */
public class BikeLocksBean implements Parcelable, Serializable {
	/**
	 * 自行车锁ID
	 */
	private String lockId;
	/**
	 * 自行车锁状态
	 */
	private String lockState;
	/**
	 * 是否可租用
	 */
	private String canRend;
	/***
	 * 自行车ID
	 */
	private String bikeId;
	
	

	public BikeLocksBean() {
		super();
	}

	/**
	 * Reads in the same order writeToParcel writes: lockId, lockState, canRend, bikeId. Changing
	 * one side without the other shifts every field.
	 */
	public BikeLocksBean(Parcel in) {
		lockId = in.readString();
		lockState=in.readString();
		canRend=in.readString();
		bikeId=in.readString();
	}

	public String getBikeId() {
		return bikeId;
	}

	public void setBikeId(String bikeId) {
		this.bikeId = bikeId;
	}

	public String getLockId() {
		return lockId;
	}

	public void setLockId(String lockId) {
		this.lockId = lockId;
	}

	public String getLockState() {
		return lockState;
	}

	public void setLockState(String lockState) {
		this.lockState = lockState;
	}

	public String getCanRend() {
		return canRend;
	}

	public void setCanRend(String canRend) {
		this.canRend = canRend;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(lockId);
		dest.writeString(lockState);
		dest.writeString(canRend);
		dest.writeString(bikeId);
	}
	
	public static final Parcelable.Creator<BikeLocksBean> CREATOR = new Creator<BikeLocksBean>() {
		@Override
		public BikeLocksBean[] newArray(int size) {
			return new BikeLocksBean[size];
		}
		
		
		@Override
		public BikeLocksBean createFromParcel(Parcel in) {
			return new BikeLocksBean(in);
		}
	};

}
