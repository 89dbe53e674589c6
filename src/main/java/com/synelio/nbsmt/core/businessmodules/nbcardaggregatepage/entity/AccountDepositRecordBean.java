/*
 * Holds one deposit record from the response as five strings.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.entity;

/**
 * 查询存款记录的接口返回的TradeRecordItemBean
 */

public class AccountDepositRecordBean {
	public String capital_origin; //(资金来源)
	public String transStatus; //(交易状态) 
	public String tradeAmout; //(交易金额)
	public String tradeType; //(交易方向) 
	public String tradeTime; //(交易时间)
}
