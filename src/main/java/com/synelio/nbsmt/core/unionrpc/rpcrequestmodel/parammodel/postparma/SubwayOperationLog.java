/*
 * Records one operation's type, outcome and detail, all set together by the only constructor.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class SubwayOperationLog {

    public SubwayOperationLog(String operType, Boolean isSuccess, String detail) {
        this.operType = operType;
        this.isSuccess = isSuccess;
        this.detail = detail;
    }

    /**
     * operType : CheckSupport
     * isSuccess : true
     * detail :
     */
    public String operType;
    /**
     * Boxed Boolean, so isSuccess can be null as well as true or false.
     */
    public Boolean isSuccess;
    public String detail;

}
