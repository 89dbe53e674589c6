/*
 * Envelope with a resultCode, an errorCode and a RentStatus payload that holds bindCard and status
 * strings.
 */
package com.synelio.nbsmt.base.entity;

/**
 * 租房人员查询返回
 */
public class RentStatusResult {
	
	private String resultCode;
	private String errorCode;
	private RentStatus resultData;
	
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

	public void setResultData(RentStatus resultData){
		this.resultData = resultData;
	}
	public RentStatus getResultData(){
		return this.resultData;
	}
    
	/**
	 * RentStatus class
	 */
	public class RentStatus{

		private String bindCard;
		private String status;
		
		public void setBindCard(String bindCard){
			this.bindCard = bindCard;
		}
		public String getBindCard(){
			return this.bindCard;
		}
		
		public void setStatus(String status){
			this.status = status;
		}
		public String getStatus(){
			return this.status;
		}
		
	} 
}
