package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager;

import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;

/**
 * Foreground dispatch settings shared by the card screens. A tapped card is delivered to the
 * resumed screen when it offers IsoDep, the only technology NFCCardOperateManager talks to.
 */
public class CardManager {

    /**
     * Intent filters for NfcAdapter.enableForegroundDispatch: the tag is matched by its technology
     * list below.
     */
    public static final IntentFilter[] FILTERS = new IntentFilter[]{
            new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
    };

    /**
     * Technology lists for NfcAdapter.enableForegroundDispatch: a tag matches when it offers
     * IsoDep.
     */
    public static final String[][] TECHLISTS = new String[][]{
            {IsoDep.class.getName()}
    };
}
