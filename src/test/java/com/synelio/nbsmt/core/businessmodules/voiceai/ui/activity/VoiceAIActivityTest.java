/*
 * Exercises the voice assistant screen, reached from the home voice button, through the routing
 * code via InnerAppForwardHelper, or by calling the activity directly. Spoken input is fed through
 * the system property nbsmt.speech.text, which is set before hold presses the voice button and
 * cleared after every test. Typed questions go through ask once the keyboard is switched on. texts
 * joins the text of every TextView under a container with '|', so a whole conversation compares as
 * one string. The shared server log, measured at the start of a test, shows which semantics
 * operations that test caused.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.ui.activity;

import static com.synelio.nbsmt.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * The voice assistant: speech through the NLS stand-in (text from nbsmt.speech.text), questions
 * answered by the backend replacement's semantics operations.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAIActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        // On Android fastjson reads beans by reflection; its JVM-only ASM readers cannot fill the
        // answer models' generic "element" field, so the host is made to read as Android does.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void silence() {
        // Clearing the property keeps one test's spoken text from being heard in the next.
        System.clearProperty("nbsmt.speech.text");
    }

    @Test
    public void spokenQuestionFromTheHomeVoiceButtonGetsItsAnswer() throws Exception {
        // The log persists across tests, so only lines after this mark are counted.
        int logStart = server.getLog().size();
        // Microphone permission is granted before the home page is built, as for a user who has
        // already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page fetches the recognizer token and the guide labels in the background. Both
        // must be in place before the voice screen opens: the screen shows the labels, and the
        // last assertion shows it reuses the token.
        TestApp.waitFor(() -> !AppSpecializedInfoStoreManager.getVoiceAIRecognizerToken().isEmpty() && NBSmtConstants.VOICEAIGUIDEITEMLABELS != null);
        click(main.findViewById(R.id.voiceButton));
        VoiceAIActivity voice = next(main, VoiceAIActivity.class);
        // Three guide items, each adding its label and a '|'.
        assertEquals("打开乘车码|有哪些出行服务|怎么联系客服|", texts(voice.findViewById(R.id.voiceGuideItemContainer)));

        System.setProperty("nbsmt.speech.text", "怎么联系客服");
        // A hold of 1100 ms is taken as speech, unlike the zero-length hold in
        // screenFetchesItsOwnTokenAndDropsTooShortHolds.
        hold(voice, 1100);
        TestApp.waitFor(() -> texts(voice.findViewById(R.id.talkRequestResponseContainer)).endsWith("客服|"));
        // The conversation reads in order: the greeting shown on opening, the spoken question,
        // then the answer.
        assertEquals("很高兴为您服务！|怎么联系客服|您可以在“我的-帮助与反馈”中联系市民卡客服|", texts(voice.findViewById(R.id.talkRequestResponseContainer)));
        // The screen used the token the home page fetched.
        assertEquals(1, server.getLog().stream().skip(logStart).filter(line -> line.startsWith("com.synelio.semantics.recognizerToken")).count());
    }

    @Test
    public void typedQuestionsGetAnAppListOrOpenTheOneAppNamed() throws Exception {
        VoiceAIActivity voice = openByRoutingCode();
        click(voice.findViewById(R.id.switchToKeyBoardButton));
        ask(voice, "有哪些出行服务");
        TestApp.waitFor(() -> texts(voice.findViewById(R.id.talkRequestResponseContainer)).endsWith("就可以啦~|"));
        // The answer lists four apps between a header line and a closing line. No activity starts
        // until one of them is chosen.
        assertEquals("有哪些出行服务|为您找到如下应用：|乘车码|NFC充值|公共自行车|公交小程序|点击你想使用的应用就可以啦~|", texts(voice.findViewById(R.id.talkRequestResponseContainer)));
        assertNull(shadowOf(voice).peekNextStartedActivity());
        // Child 0 of the conversation is the question and child 1 is the answer. Inside the
        // answer's responseContentContainer, child 0 holds the list: its child 0 is the header and
        // its child 1 is the first app, "乘车码", which opens BusCodeMainActivity.
        ViewGroup answer = (ViewGroup) ((ViewGroup) ((ViewGroup) voice.findViewById(R.id.talkRequestResponseContainer)).getChildAt(1)).findViewById(R.id.responseContentContainer);
        click(((ViewGroup) answer.getChildAt(0)).getChildAt(1));
        TestApp.waitFor(() -> shadowOf(voice).peekNextStartedActivity() != null);
        assertEquals(BusCodeMainActivity.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());

        // A question naming one app opens that app directly instead of listing. Here it opens the
        // news page served by the backend inside the web container.
        ask(voice, "打开城市资讯");
        TestApp.waitFor(() -> shadowOf(voice).peekNextStartedActivity() != null);
        Intent page = shadowOf(voice).getNextStartedActivity();
        assertEquals(NBSMTWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.getUrl() + "/h5/news.html", page.getStringExtra(NBSmtConstants.ORIGINALURL));
    }

    @Test
    public void screenFetchesItsOwnTokenAndDropsTooShortHolds() throws Exception {
        int logStart = server.getLog().size();
        VoiceAIActivity voice = openByRoutingCode();
        TestApp.waitFor(() -> !AppSpecializedInfoStoreManager.getVoiceAIRecognizerToken().isEmpty());
        // The stored expiry is in seconds, so it must be later than now in seconds plus 7200, more
        // than two hours ahead.
        assertTrue(AppSpecializedInfoStoreManager.getVoiceAIRecognizerTokenExpireTime() > System.currentTimeMillis() / 1000 + 7200);

        System.setProperty("nbsmt.speech.text", "你好");
        // A zero-length hold is rejected: a toast appears, the conversation keeps only the
        // greeting, and no analysis request reaches the server.
        hold(voice, 0);
        assertEquals("时间过短，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("很高兴为您服务！|", texts(voice.findViewById(R.id.talkRequestResponseContainer)));
        assertFalse(server.getLog().stream().skip(logStart).anyMatch(line -> line.startsWith("com.synelio.semantics.analysis")));
    }

    @Test
    public void questionTheServerRefusesLetsTheNextBeAsked() throws Exception {
        VoiceAIActivity voice = openByRoutingCode();
        click(voice.findViewById(R.id.switchToKeyBoardButton));
        // A lone space goes straight to sendRequestToServer, bypassing the send button. The screen
        // must leave its waiting state afterwards, or the next question would not be taken.
        voice.sendRequestToServer(" ");
        TestApp.waitFor(() -> !voice.detectIsWattingStatus());
        ask(voice, "怎么联系客服");
        TestApp.waitFor(() -> texts(voice.findViewById(R.id.talkRequestResponseContainer)).endsWith("联系市民卡客服|"));
    }

    /**
     * The screen as the routing code VoiceAI opens it (app://VoiceAI from invokeInnerApp). The
     * helper drops a request repeated within a second, so an earlier test's is let pass first.
     */
    private static VoiceAIActivity openByRoutingCode() throws InterruptedException {
        // Sleeping 1100 ms rather than exactly 1000 leaves a margin over the helper's one-second
        // window.
        Thread.sleep(1100);
        // A bare Activity is enough as the starting point, because next only reads the intent it
        // was asked to start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InnerAppForwardHelper.getInstance().requestForwardApp("voiceAI", null, host);
        return next(host, VoiceAIActivity.class);
    }

    /** Holds the voice button down for the time given, as a user speaking. */
    private static void hold(VoiceAIActivity voice, long millis) throws InterruptedException {
        View button = voice.findViewById(R.id.voiceButton);
        // The tip changes to the release prompt as soon as the button is down. Checking it before
        // any wait confirms the press was taken.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("松开完成", ((TextView) voice.findViewById(R.id.voiceTip)).getText().toString());
        // Sleeping moves the wall clock and idleFor moves the paused main looper's clock, so the
        // hold lasts the same length on either clock.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling after the release runs the work it posted, such as the toast that callers check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ask(VoiceAIActivity voice, String question) {
        ((EditText) voice.findViewById(R.id.inputEditText)).setText(question);
        click(voice.findViewById(R.id.sendButton));
    }

    /** Clicks as a user does: ButterKnife's click listeners take the next click only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static String texts(View view) {
        // The walk is depth-first. A TextView adds its text and '|', a ViewGroup adds its children
        // in order, and any other view adds nothing. A group holding TextViews "a" and "b" gives
        // "a|b|".
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
