/*
 * Response envelope with a resultCode, an errorCode and a GaAndUserDetail payload. The payload
 * holds authentication, user and account status, name, id type and code, auto-pay and account
 * amount, all as strings. It has only accessors, so reading the codes is left to callers.
 */
package com.synelio.nbsmt.base.entity;

public class GaInfoAndUserInfoResult {
	
	private String resultCode;
	private String errorCode;
	private GaAndUserDetail resultData;
	
	public void setResultCode(String resultCode){
		this.resultCode = resultCode;
	}
	public String getResultCode(){
		return this.resultCode;
	}
	
	public void setErrorCode(String errorCode){
		this.errorCode = errorCode;
	}
	public String getErrorCode(){
		return this.errorCode;
	}

	public void setResultData(GaAndUserDetail resultData){
		this.resultData = resultData;
	}
	public GaAndUserDetail getResultData(){
		return this.resultData;
	}
  
	/**
	 * GaAndUserDetail class
	 */
	public class GaAndUserDetail{

		private String authenStatus;
		private String userStatus;
		private String name;
		private String idType;
		private String idCode;
		private String autoPay;
		private String accountStatus;
		/**
		 * The amount is kept as a String, so no numeric parsing or rounding happens here; that is
		 * left to the caller.
		 */
		private String accountAmount;
		
		public void setAuthenStatus(String authenStatus){
			this.authenStatus = authenStatus;
		}
		public String getAuthenStatus(){
			return this.authenStatus;
		}
		
		public void setUserStatus(String userStatus){
			this.userStatus = userStatus;
		}
		public String getUserStatus(){
			return this.userStatus;
		}
		
		public void setName(String name){
			this.name = name;
		}
		public String getName(){
			return this.name;
		}
		
		public void setIdType(String idType){
			this.idType = idType;
		}
		public String getIdType(){
			return this.idType;
		}
		
		public void setIdCode(String idCode){
			this.idCode = idCode;
		}
		public String getIdCode(){
			return this.idCode;
		}
		
		public void setAutoPay(String autoPay){
			this.autoPay = autoPay;
		}
		public String getAutoPay(){
			return this.autoPay;
		}

		public void setAccountStatus(String accountStatus){
			this.accountStatus = accountStatus;
		}
		public String getAccountStatus(){
			return this.accountStatus;
		}
		
		public void setAccountAmount(String accountAmount){
			this.accountAmount = accountAmount;
		}
		public String getAccountAmount(){
			return this.accountAmount;
		}
		
	} 
}
