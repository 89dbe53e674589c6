/*
 * Robolectric tests that sign in against a local BackendServer, open PersonalInfoActivity and
 * drive its nickname and avatar flows through taps and faked results from other apps. Each test
 * checks both the app's local store, read through AppSpecializedInfoStoreManager, and the user's
 * record in the server's store. One server is shared by the whole class. closeAll after each test
 * keeps activities from one test out of the next.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.next;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.start;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.BackendServer;

/**
 * The profile page as the "my" tab opens it: the nickname saved by the backend, the avatar picked,
 * cropped and uploaded through OSS to the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * Shared by every test in the class; started on port 0 so it takes a free port, which means
     * its address must be read from server.getUrl and never written as a fixed value.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        LoginActivityTest.closeAll();
    }

    /**
     * Signs in through TestApp before starting the page, so the activity starts with a session and
     * the user's data already stored.
     */
    private static PersonalInfoActivity openProfile() {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        return start(PersonalInfoActivity.class, null).get();
    }

    /**
     * Answers the activity's latest request to another app (gallery, crop) with RESULT_OK.
     */
    static void answer(Activity activity, Intent data) {
        // Robolectric records startActivityForResult calls in order; replying to the request's own
        // intent routes the result back to the request code the activity used. With no pending
        // request, request is null and the next line fails.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void nicknameIsSavedByTheBackend() {
        PersonalInfoActivity profile = openProfile();
        tap(profile.findViewById(R.id.personal_layout2));
        ModifyNickNameActivity modify = next(profile, ModifyNickNameActivity.class);
        modify.nickName.setText("Alicia");
        tap(modify.pageRightTextButton1);

        // The save reaches the backend asynchronously, so the test polls until the local store
        // holds the new name before reading the server's record.
        TestApp.waitFor(() -> "Alicia".equals(AppSpecializedInfoStoreManager.getUserNickName()));
        assertEquals("Alicia", server.store.find("users", "mobile", TestApp.MOBILE).getString("nickName"));
    }

    @Test
    public void avatarIsUploadedThroughOss() throws Exception {
        PersonalInfoActivity profile = openProfile();
        // The app keeps its store path from its first start; the device's storage is where it was.
        ShadowEnvironment.setExternalStorageDirectory(new File(NBSmtConstants.STORE_PATH).getParentFile().toPath());
        // Granted up front so the album path is not held back by a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.personal_layout1));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_album));
        // The first answer replies to the album pick with a content URI; the second, with null
        // data, replies to the crop request.
        answer(profile, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        byte[] cropped = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        // The app reads the crop's output from photoCropHead.png under STORE_PATH, so the file
        // must be written between the two answers.
        Files.write(new File(NBSmtConstants.STORE_PATH + "photoCropHead.png").toPath(), cropped);
        answer(profile, null);

        // The upload runs in the background; polling stops once a non-empty head icon URL is
        // stored.
        TestApp.waitFor(() -> !AppSpecializedInfoStoreManager.getUserHeadIconUrl().isEmpty());
        String url = AppSpecializedInfoStoreManager.getUserHeadIconUrl();
        assertTrue(url, url.startsWith(server.getUrl() + "/nbsmt/head/"));
        assertEquals(url, server.store.find("users", "mobile", TestApp.MOBILE).getString("headPic"));
        // Downloading from the stored URL shows the server kept exactly the cropped bytes, not
        // just a path.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }
}
