/*
 * Builds a LoginToSMS event for one login outcome or dialog action and posts it on the default
 * EventBus, so subscribers to that event type react without holding a reference to the sender.
 * Each method creates a fresh event and sets its type, and sets info only where a text payload
 * applies.
 */
package com.synelio.nbsmt.core.businessmodules.login.utils;

import com.synelio.nbsmt.core.businessmodules.login.entity.LoginToSMS;

import org.greenrobot.eventbus.EventBus;

public class EventBusForLoginMessageUtil {

    public static void sendShowDialogMessageToSMS(String infoPrompt) {
        LoginToSMS sms = new LoginToSMS();
        sms.type = LoginToSMS.Type.showDialog;
        sms.info = infoPrompt;
        EventBus.getDefault().post(sms);
    }

    /**
     * No info is set, so subscribers receive whatever the field defaults to.
     */
    public static void sendDissDialogMessageToSMS( ) {
        LoginToSMS sms = new LoginToSMS();
        sms.type = LoginToSMS.Type.dissDialog;
        EventBus.getDefault().post(sms);
    }

    public static void sendErrorMessageToSMS(String infoError) {
        LoginToSMS sms = new LoginToSMS();
        sms.type = LoginToSMS.Type.error;
        sms.info = infoError;
        EventBus.getDefault().post(sms);
    }

    public static void sendLoginSuccessMessageToSMS(String userPhone) {
        LoginToSMS sms = new LoginToSMS();
        sms.type = LoginToSMS.Type.LoginSuccess;
        // Here info carries the user's phone number, not a prompt text.
        sms.info = userPhone;
        EventBus.getDefault().post(sms);
    }

    public static void sendCloseMessageToSMS( ) {
        LoginToSMS sms = new LoginToSMS();
        sms.type = LoginToSMS.Type.close;
        EventBus.getDefault().post(sms);
    }
}
