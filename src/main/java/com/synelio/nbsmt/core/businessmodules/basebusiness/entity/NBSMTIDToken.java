package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * Reply of askSocket: the websocket address and the token its first message sends.
 */
public class NBSMTIDToken {
    public String token;
    public String addr;
}
