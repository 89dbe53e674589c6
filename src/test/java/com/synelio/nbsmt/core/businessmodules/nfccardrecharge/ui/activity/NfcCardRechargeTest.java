package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.RemoteException;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.IOException;

import device.NfcCard;
import server.BackendServer;

/**
 * The NFC card jobs from the app's entry (routing code NFCCardRecharge) with simulated cards
 * (device.NfcCard) handed to the screens as the system's foreground dispatch does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcCardRechargeTest.ShadowCardIsoDep.class)
public class NfcCardRechargeTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        // The card screens' looping animations end at once, as with animations off in the settings.
        ValueAnimator.setDurationScale(0);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    @Test
    public void readsTransitCard() {
        NfcCard card = NfcCard.transit("3104330000012345678", "80", "a4", "02", 1234);
        ActivityController<SwipingCardMainActivity> main = openCardApp();
        tap(main, card);
        NFCCardOperationActivity operation = follow(main.get(), NFCCardOperationActivity.class).get();
        assertEquals("￥12.34", text(operation, R.id.tv_balance));
        assertEquals("2099.12.31", text(operation, R.id.tv_invalid));
        assertEquals("甬城通特惠学生卡", text(operation, R.id.tv_card_type));
        System.out.println("NUM " + text(operation, R.id.tv_card_num));
    }

    /** Opens the card app from the main screen, as its entry does. */
    private ActivityController<SwipingCardMainActivity> openCardApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InnerAppForwardHelper.getInstance().requestForwardApp("nfcRecharge", null, main);
        return follow(main, SwipingCardMainActivity.class);
    }

    /** The activity that `from` started, created and resumed as the system would. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup();
    }

    /** Holds the card to the phone: the screen's foreground dispatch gets the tag. */
    private static void tap(ActivityController<?> screen, NfcCard card) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(screen.get());
        assertEquals(screen.get(), shadowOf(adapter).getEnabledActivity());
        PendingIntent dispatch = shadowOf(adapter).getIntent();
        screen.newIntent(new Intent(shadowOf(dispatch).getSavedIntent()).setAction(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, card.tag()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** IsoDep as the framework implements it: connect, transceive and close go to the tag's service. */
    @Implements(IsoDep.class)
    public static class ShadowCardIsoDep extends ShadowIsoDep {
        private Tag tag;
        private boolean connected;

        @Implementation
        protected void __constructor__(Tag tag) {
            this.tag = tag;
        }

        @Implementation
        protected void connect() throws IOException {
            try {
                if (tag.getTagService().connect(tag.getServiceHandle(), TagTechnology.ISO_DEP) != 0) {
                    throw new IOException();
                }
            } catch (RemoteException e) {
                throw new IOException(e);
            }
            connected = true;
        }

        @Implementation
        protected boolean isConnected() {
            return connected;
        }

        @Implementation
        protected void close() {
            connected = false;
        }

        @Implementation
        protected byte[] transceive(byte[] data) throws IOException {
            if (!connected) {
                throw new IllegalStateException("Call connect() first!");
            }
            try {
                return tag.getTagService().transceive(tag.getServiceHandle(), data, false).getResponseOrThrow();
            } catch (RemoteException e) {
                throw new IOException(e);
            }
        }
    }
}
