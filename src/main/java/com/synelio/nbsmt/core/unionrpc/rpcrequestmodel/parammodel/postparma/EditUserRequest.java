package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * All three fields start null, so any the caller leaves unset stay null.
 */
public class EditUserRequest {
    /**
     * headPic : null
     * sex : null
     * nickName : null
     */
    /**
     * 头像
     */
    public String headPic = null;
    /**
     * 性别
     */
    public String sex = null;
    /**
     * 昵称
     */
    public String nickName = null;

}
