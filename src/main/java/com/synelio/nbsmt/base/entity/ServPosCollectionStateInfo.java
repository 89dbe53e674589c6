/*
 * Pairs a success flag with a CollectionResult, which stays null until setResult is called.
 */
package com.synelio.nbsmt.base.entity;

public class ServPosCollectionStateInfo{
	private boolean success;
	private CollectionResult result;

	public void setSuccess(boolean success){
		this.success = success;
	}
	public boolean isSuccess(){
		return success;
	}

	public void setResult(CollectionResult result){
		this.result = result;
	}
	public CollectionResult getResult(){
		return this.result;
	}
	
}
