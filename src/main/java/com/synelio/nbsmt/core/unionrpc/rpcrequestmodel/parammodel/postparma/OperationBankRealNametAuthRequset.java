/*
 * Groups mobile, ID card, name and bank card number as four strings, null by default.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class OperationBankRealNametAuthRequset {
    public String mobile;
    public String idCard;
    public String name;
    public String bankCard;

}
