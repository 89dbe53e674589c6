package com.synelio.nbsmt.core.businessmodules.scan.scanresultparser;

/**
 * 扫描结果解析返回给调用者
 */
public interface ScanResultCallback {
	/**
	 * 扫描结果包含nbpi#标识,或者http
	 */
	void onReceiveQRCode(String qrcodeinfo);
	
}
