package com.synelio.repository.base.utils;

import android.os.Message;

/**
 * Checks a handler message before its payload is read.
 */
public class MessageNullVerifyUtil {

    /**
     * A message is effective when it exists and carries a non-null obj, such as the JSON result of
     * an RPC call.
     */
    public static boolean isEffectiveMessage(Message msg) {
        return msg != null && msg.obj != null;
    }
}
