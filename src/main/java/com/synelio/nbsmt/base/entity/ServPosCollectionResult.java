/*
 * Wraps a CollectionResult with success, timeout and message fields. The accessors use lower-case
 * names such as getsuccess and settimeout, so callers must use those exact spellings.
 */
package com.synelio.nbsmt.base.entity;

public class ServPosCollectionResult{
	private CollectionResult result;
	private boolean success;
	private boolean timeout;
	private String message;
	
	public void setresult(CollectionResult result){
		this.result = result;
	}
	public CollectionResult getresult(){
		return result;
	}
	
	public boolean gettimeout(){
		return timeout;
	}
	public void settimeout(boolean result){
		this.timeout = result;
	}
	
	public void setmessage(String message){
		this.message = message;
	}
	public String getmessage(){
		return message;
	}
	
	public void setsuccess(boolean result){
		this.success = result;
	}
	public boolean getsuccess(){
		return success;
	}
	
}
