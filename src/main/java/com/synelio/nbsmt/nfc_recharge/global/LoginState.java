package com.synelio.nbsmt.nfc_recharge.global;

/**
 * The user as the screen that opened the NFC recharge module handed it over: SwipingCardActivity
 * sets it from its extras and the login screen's result updates it. userName is the user's phone
 * number, which the recharge requests carry.
 */
public class LoginState {
    public static String userName;
    public static boolean isLogin;
    /**
     * The login screen to open when a step needs a logged-in user.
     */
    public static Class loginActivity;
    public static String userType;
}
