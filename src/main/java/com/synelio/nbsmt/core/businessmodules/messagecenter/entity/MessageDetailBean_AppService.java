package com.synelio.nbsmt.core.businessmodules.messagecenter.entity;

import android.text.SpannableString;

/**
 * One message on the app-service detail page; content has the category name highlighted.
 */
public class MessageDetailBean_AppService {
    public String time;
    public SpannableString content;
}
