/*
 * Checks the feedback page opened from LoginActivityTest.start: an empty submit is refused with a
 * toast, and a submit with text and a picture is saved by the backend. The picture passes through
 * two answers from PersonalInfoActivityTest.answer, first the picked file and then an empty answer
 * once the file under STORE_PATH exists, after which the app uploads it to OSS and the server logs
 * the upload. The saved record is read back from the shared server's store by the user's mobile
 * number. A second test checks how a saved QQ contact is restored.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import static com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.PersonalInfoActivityTest.answer;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.start;
import static com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.BackendServer;

/**
 * Feedback as the "my" tab opens it: the text and a picture uploaded through OSS are kept by the
 * backend in the signed-in user's customer-assistant thread.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Shared by both tests; the saved feedback record stays in its store.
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
        // Ends the pages opened through LoginActivityTest.start, so they do not outlive the test.
        LoginActivityTest.closeAll();
    }

    @Test
    public void feedbackWithAPictureIsKeptByTheBackend() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        FeedbackActivity feedback = start(FeedbackActivity.class, null).get();
        tap(feedback.findViewById(R.id.feedback_btn));
        // An empty submit is refused with this toast before any backend call.
        assertEquals("意见或建议不能为空", ShadowToast.getTextOfLatestToast());

        // The app keeps its store path from its first start; the device's storage is where it was.
        ShadowEnvironment.setExternalStorageDirectory(new File(NBSmtConstants.STORE_PATH).getParentFile().toPath());
        // Both storage permissions are granted up front, so the app finds them held when the
        // picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A few bytes headed like a PNG are enough for the app to take the file as a picture.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        tap(feedback.img_feed_choose);
        // The first answer is the picker's result, carrying the picked file's URI.
        answer(feedback, new Intent().setData(Uri.fromFile(picked)));
        // The file the app reads from STORE_PATH after the second, empty answer; a different last
        // byte tells it apart from the picked file.
        Files.write(new File(NBSmtConstants.STORE_PATH + "feedbackimg.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        answer(feedback, null);
        // The upload goes to OSS, and the server logs each put under the feddback/ path.
        TestApp.waitFor(() -> server.getLog().stream().anyMatch(line -> line.startsWith("OSS put feddback/")));
        feedback.editFeedbook.setText("公交站牌看不清");
        tap(feedback.findViewById(R.id.feedback_btn));

        // Submitting is asynchronous, so the test waits for the success toast.
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = server.store.find("feedbacks", "mobile", TestApp.MOBILE);
        assertEquals("公交站牌看不清", saved.getString("questionContent"));
        // With no other contact chosen, the contact way is mobile and the contact is the signed-in
        // number.
        assertEquals("mobile", saved.getString("contactWay"));
        assertEquals(TestApp.MOBILE, saved.getString("contact"));
        // The saved picture URL is under the server's own address, where the OSS upload landed.
        assertTrue(saved.getString("picUrl").startsWith(server.getUrl() + "/nbsmt/feddback/"));
        // Advancing the looper by one second runs the page's delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aSavedQqContactWithNoValueComesBackUnderQq() {
        // What a submit under QQ with the contact left empty saves.
        AppSpecializedInfoStoreManager.setFeedbackInfo("qq:");
        FeedbackActivity feedback = start(FeedbackActivity.class, null).get();
        // "qq:" restores the QQ type although its value is empty.
        assertEquals("QQ", feedback.tv_lx_type.getText().toString());
        // Each tap on the second type label swaps it with the shown one, so two taps return to QQ.
        tap(feedback.tv_lx_type1);
        assertEquals("手机号", feedback.tv_lx_type.getText().toString());
        tap(feedback.tv_lx_type1);
        assertEquals("QQ", feedback.tv_lx_type.getText().toString());
    }
}
