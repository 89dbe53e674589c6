/*
 * Holds the outcome of a collect action: the coltServPosId it refers to, whether it is collected,
 * and a message.
 */
package com.synelio.nbsmt.base.entity;

public class CollectionResult{
	private String coltServPosId;
	private boolean isCollect;
	private String message;

	public void setColtServPosId(String coltServPosId){
		this.coltServPosId = coltServPosId;
	}
	public String getColtServPosId(){
		return coltServPosId;
	}
	
	public void setIsCollect(boolean isCollect){
		this.isCollect = isCollect;
	}
	/**
	 * Reads false when setIsCollect was never called.
	 */
	public boolean isCollect(){
		return isCollect;
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	public String getMessage(){
		return message;
	}
}
