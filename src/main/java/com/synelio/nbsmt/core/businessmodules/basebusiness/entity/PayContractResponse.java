package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * Bank account data the subway pay contract is signed with.
 */
public class PayContractResponse {
    public String accountNumber;
    // Certificate type and number
    public String certifiTp;
    public String certifiId;
    public String phoneNumber;
    public String customerName;
}
