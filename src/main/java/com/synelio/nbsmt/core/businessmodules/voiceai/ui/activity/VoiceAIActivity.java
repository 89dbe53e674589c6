/*
 * Runs a chat-style voice assistant screen: the user holds the voice button to dictate or types
 * into the input box, each utterance is shown as a right-aligned request bubble and posted to a
 * semantic-analysis RPC, and the reply is drawn as text or tappable app entries. A recognizer
 * token is read from AppSpecializedInfoStoreManager, and is fetched again over RPC when it expires
 * within 7200 seconds; only then is SpeechRecognizerUtil created, and its completion callback
 * hands the recognized text to showRequestView. The single handler field receives the RPC replies
 * (token, semantic reply, semantic failure) and the location result, and it also runs the delayed
 * runnables for button animation, the waiting bubble and scrolling. isWattingStatus is set when a
 * request is sent and cleared when its reply or failure is handled, and while it is set both input
 * paths refuse new questions. The sessionId from each reply is sent with the next request so that
 * turns are linked.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.util.SpeechRecognizerCallback;
import com.baidu.location.BDLocation;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.FrameAnimationDrawableUtil;
import com.synelio.nbsmt.core.businessmodules.voiceai.entity.VoiceAIRecognizerToken;
import com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse.AppForwardBean;
import com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse.ListStyleModel;
import com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse.TextStyleModel;
import com.synelio.nbsmt.core.businessmodules.voiceai.entity.voiceresponse.voiceresponsemodel.VoiceResponseData;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.SemanticRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ScreenUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.synelio.repository.speechinteraction.utils.SpeechRecognizerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述:智能语音模块
 */
public class VoiceAIActivity extends NBSMTPageBaseActivity
        implements View.OnTouchListener, SpeechRecognizerCallback {

    /**
     * 语音助手请求TOKEN
     */
    private final int VOICETOKEN = 99;

    /**
     * 语音助手语音请求服务器的响应信息
     */
    private final int VOICERESPONSEFROMSERVER = 98;

    /**
     * 语音识别服务的appkey
     */
    private static final String APPKEY = "YOUR_APP_KEY";

    LinearLayout voiceGuideItemContainer;    //语音使用示例存放的容器
    EditText inputEditText;     //输入框
    TextView sendButton;        //发送按钮
    LinearLayout talkRequestResponseContainer;   //用户请求内容和语音助手响应内容的容器
    NestedScrollView nestedScrollView;          //滚动视图ViewGroup
    LinearLayout whole;                         //整体Layout，键盘收起时重置margin值
    LinearLayout voiceGuideContainer;         //语音使用示例容器
    RelativeLayout voiceInputArea;           //语音输入区域
    LinearLayout keyboardInputArea;         //键盘输入区域
    ImageView voiceButton;                 //语音按钮
    ImageView switchToKeyBoardButton;      //切换到输入框的按钮
    ImageView switchToVoiceButton;         //切换到语音的按钮
    TextView voiceTip;     //语音按钮提示

    /**
     * Shown once per activity instance, on the first ACTION_DOWN of the voice button.
     */
    private String defaultResponseOnFirst = "很高兴为您服务！";    //第一次点击语音按钮时，应该默认先回复一句话
    private boolean hasSendDefaultResponseOnFirst = false;       //是否第一次发送默认语音文本

    /**
     * Filled from NBSmtConstants.VOICEAIGUIDEITEMLABELS by getVoiceGuideItemNames, and read by
     * showVoiceGuideItem.
     */
    private ArrayList<String> voiceGuideItemNames = new ArrayList<>(1);     //语音使用示例标签类的名称

    /**
     * Lazily created shared instance handed out by getWrapLayoutParams.
     */
    private LinearLayout.LayoutParams wrapLayoutParams = null;

    private AnimationDrawable voiceOnClickAnimationDrawable = null;    //按住录音按钮时一开始的动画
    private AnimationDrawable voiceOnDuationAnimationDrawable = null;  //按住录音按钮时持续的动画
    /**
     * Set true on each press and false in resetVoiceButtonStatus, so the delayed
     * duration-animation runnable does nothing once the button has been released.
     */
    boolean voiceAnimationCanPlay = true;       //保证按钮动画的正常播放
    /**
     * A press shorter than 1000 ms between these two times is discarded by
     * detectVoiceButtonActionTime.
     */
    private long voiceActionDownTime, voiceActionUpTime;   //检测时长
    /**
     * Reset to true on each press and cleared by a too-short press; onRecognizedCompleted drops
     * the recognized text while it is false.
     */
    boolean voiceContentCanSend = true; //是否可以发送出去
    /**
     * Created only in initSpeechRecognizerUtil, either directly from updateVoiceAIRecognizerToken
     * or after a successful VOICETOKEN reply; released in onDestroy.
     */
    private SpeechRecognizerUtil speechRecognizerUtil;

    /**
     * Empty on the first request; each successful semantic reply overwrites it and
     * sendRequestToServer sends it with the next request.
     */
    private String sessionId = "";                              //本次会话的sessionId，用来关联多轮对话

    /**
     * Inflated on first use by showResponseWaittingViewRunnable and matched by identity in
     * hideResponseWaittingView.
     */
    private LinearLayout waittingResponseContainer;             //等待态视图

    private boolean isWattingStatus;         //是否是等待响应中的状态,默认不是等待态

    /**
     * Delay in ms before the waiting bubble is added; replies that arrive sooner cancel it.
     */
    private int wattingTime = 1000;                //等待消息的延迟显示时长，过1s才显示等待消息
    @Override
    protected boolean isMockStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ALWAYS_HIDDEN keeps the keyboard closed on entry even though the layout holds an
        // EditText; ADJUST_RESIZE resizes the window instead of panning it when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);        //页面随软键盘调整大小
    }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(VoiceAIActivity.this, R.layout.activity_voice_ai);
    }

    /**
     * Order matters: the guide names must be loaded before showVoiceGuideItem reads them, and the
     * animation drawables must exist before the touch listener is set, because ACTION_DOWN puts
     * them on the button.
     */
    @Override
    protected void onFinishBindView() {

        getVoiceGuideItemNames();

        // Either builds the recognizer now or leaves it unbuilt until the token RPC returns.
        updateVoiceAIRecognizerToken();

        initVoiceButtonAnimation();

        showVoiceGuideItem();

        voiceButton.setOnTouchListener(this);
    }

    @Override
    protected void onResume() {
        // Called on every resume; the handler treats msg.what 0 as the location result.
        super.onResume();
        //请求定位
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no usable token was ever stored, so release is guarded.
        if (speechRecognizerUtil != null) {
            speechRecognizerUtil.release(); //销毁语音输入
        }
        hiddenSoftKeyboard();       //隐藏掉键盘
    }

    /**
     * 请求当前用户位置
     */
    public void requestLocation() {
        try {
            // Any exception from the location manager is printed and ignored, so the screen still
            // works without a location.
            BaiduLocationManager.getInstance().requestLocationUpdates(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取语音使用示例Item的名称
     */
    public void getVoiceGuideItemNames() {

        List<String> voiceAIGuideLabelItems = NBSmtConstants.VOICEAIGUIDEITEMLABELS;
        // A null or empty constant leaves voiceGuideItemNames empty, and showVoiceGuideItem then
        // adds nothing.
        if (voiceAIGuideLabelItems != null && voiceAIGuideLabelItems.size() > 0) {
            voiceGuideItemNames.addAll(voiceAIGuideLabelItems);
        }
    }

    /**
     * 初始化语音识别
     */
    private void initSpeechRecognizerUtil() {
        // The token is read back from storage, so it must be stored before this runs, as the
        // VOICETOKEN branch of the handler does.
        speechRecognizerUtil = new SpeechRecognizerUtil();
        speechRecognizerUtil.init(AppSpecializedInfoStoreManager.getVoiceAIRecognizerToken());
    }

    /**
     * 初始化语音按钮的动画
     */
    public void initVoiceButtonAnimation() {
        // Both drawables are built once and reused for every press; resetVoiceButtonStatus stops
        // them rather than discarding them.
        voiceOnClickAnimationDrawable = FrameAnimationDrawableUtil.getVoiceOnClickAnimationDrawable(VoiceAIActivity.this, 40);
        voiceOnDuationAnimationDrawable = FrameAnimationDrawableUtil.getVoiceOnDurationAnimationDrawable(VoiceAIActivity.this, 40);
    }

    /**
     * 切换到语音按钮持续动画的时机
     */
    private Runnable processOnVoiceButtonDurationAnimationRunable = new Runnable() {
        // Posted 1000 ms after a press and removed by resetVoiceButtonStatus; the flag check is a
        // second guard besides that removal.
        @Override
        public void run() {
            //此时按钮动画可以播放
            if (voiceAnimationCanPlay) {
                processOnVoiceButtonDurationAnimation();
            }
        }
    };

    /**
     * 按下语音按钮时的动画
     */
    public void processOnVoiceButtonClickAnimation() {
        voiceButton.setImageDrawable(voiceOnClickAnimationDrawable);
        // AnimationDrawable.start has no effect while the animation is already running, so
        // stopping first makes every press replay from the first frame.
        voiceOnClickAnimationDrawable.stop();
        voiceOnClickAnimationDrawable.start();

        //1000ms后切换为持续动画
        handler.postDelayed(processOnVoiceButtonDurationAnimationRunable, 1000);
    }

    /**
     * 按住语音按钮时持续的动画
     */
    public void processOnVoiceButtonDurationAnimation() {
        voiceButton.setImageDrawable(voiceOnDuationAnimationDrawable);
        // Same stop-then-start restart as the press animation.
        voiceOnDuationAnimationDrawable.stop();
        voiceOnDuationAnimationDrawable.start();
    }


    /**
     * The send button is shown only when the text holds a non-whitespace character; "  " trims to
     * empty and hides it.
     */
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.toString() == null || TextUtils.isEmpty(editable.toString().trim())) {
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // Dispatches by view id; ids not listed have no effect.
        switch (v.getId()) {
            case R.id.exit:
                finish();
                break;
            case R.id.sendButton:
                //发送请求到语义分析服务器
                if (detectIsWattingStatus()) {
                    // Only one question may be pending; the return also skips the clearing below,
                    // so the typed text stays in the box.
                    ToastUtil.showToast(VoiceAIActivity.this, "我每次只能回答一个问题,请耐心等待~");
                    return;
                }
                // showRequestView displays the text and starts the RPC, so the box is cleared only
                // after its text has been read.
                showRequestView(inputEditText.getText().toString());
                inputEditText.setText("");
                break;
            case R.id.switchToKeyBoardButton:
                //切换到键盘模式
                inputEditText.setText("");
                voiceInputArea.setVisibility(View.GONE);
                keyboardInputArea.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space; the voice branch makes it
                // VISIBLE again.
                switchToKeyBoardButton.setVisibility(View.INVISIBLE);
                // Focus is taken before showSoftKeyboard, so the keyboard is opened for a
                // focusable, focused inputEditText.
                inputEditGetFocus();     //获取焦点
                showSoftKeyboard(inputEditText); //弹键盘
                break;
            case R.id.switchToVoiceButton:
                //切换到语音模式
                keyboardInputArea.setVisibility(View.GONE);
                voiceInputArea.setVisibility(View.VISIBLE);
                switchToKeyBoardButton.setVisibility(View.VISIBLE);
                inputEditAbandonFocus();     //使焦点丢失
                hiddenSoftKeyboard();    //隐藏键盘
                scrollViewEnd();
                break;
        }
    }

    /**
     * 输入框获取焦点
     */
    public void inputEditGetFocus() {
        // Both focusable flags are set first, because requestFocus does not give focus to a view
        // that is not focusable.
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
    }

    /**
     * 输入框丢失焦点
     */
    public void inputEditAbandonFocus() {
        inputEditText.clearFocus();
    }

    /**
     * 显示语音示例Item
     */
    public void showVoiceGuideItem() {
        // Builds one guide item per name and fades each in; with no names the container keeps its
        // layout visibility.
        if (voiceGuideItemNames.size() > 0) {
            voiceGuideContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < voiceGuideItemNames.size(); i++) {
                // Inflated with a null parent, so the item's size comes from the LayoutParams
                // passed to addView rather than from the root of the item layout.
                LinearLayout contentView = (LinearLayout) LayoutInflater.from(VoiceAIActivity.this).inflate(R.layout.item_voiceai_guide, null);
                TextView guideTitle = contentView.findViewById(R.id.guideTitle);
                guideTitle.setText(voiceGuideItemNames.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                voiceGuideItemContainer.addView(contentView, layoutParams);
                voiceContentAlpahChange(contentView);
            }
        }
    }

    /**
     * 展示回复的文本
     */
    public void showResponseView(String resultContent) {
        // Used for the first-press welcome; the text is drawn in #333333 at the 16dip default, and
        // the whole bubble is faded in.
        hiddeVoiceGuideContainer();
        LinearLayout responseContainer = (LinearLayout) LayoutInflater.from(VoiceAIActivity.this).inflate(R.layout.item_voiceai_response, null);
        LinearLayout responseContentContainer = responseContainer.findViewById(R.id.responseContentContainer);
        TextView resultTextView = getTextStyleUIView(resultContent, Color.parseColor("#333333"), null);
        responseContentContainer.addView(resultTextView, getWrapLayoutParams());
        talkRequestResponseContainer.addView(responseContainer, getWrapLayoutParams());
        voiceContentAlpahChange(responseContainer);
        scrollViewEnd();
    }

    /**
     * 获取wrapLayoutParams
     */
    public LinearLayout.LayoutParams getWrapLayoutParams(){
        // One shared WRAP_CONTENT instance for every caller; code that sets margins or gravity
        // must use getNewWrapLayoutParams or a fresh object instead, otherwise the change would
        // apply to every view already holding this one.
        if(wrapLayoutParams == null){
            wrapLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return  wrapLayoutParams;
    }

    /**
     * 获取新的wrapLayoutParams-避免显示错乱问题
     */
    public LinearLayout.LayoutParams getNewWrapLayoutParams(){
        // Fresh instance per call, used in processDetailContentUI where margins are set per view.
        LinearLayout.LayoutParams wrapLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return  wrapLayoutParams;
    }

    /**
     * 展示回复的视图
     */
    public void showResponseView(LinearLayout responseLayout) {
        // Unlike the String variant, the fade is applied to responseLayout inside the bubble, not
        // to the bubble itself.
        hiddeVoiceGuideContainer();
        LinearLayout responseContainer = (LinearLayout) LayoutInflater.from(VoiceAIActivity.this).inflate(R.layout.item_voiceai_response, null);
        LinearLayout responseContentContainer = responseContainer.findViewById(R.id.responseContentContainer);
        responseContentContainer.addView(responseLayout, getWrapLayoutParams());
        talkRequestResponseContainer.addView(responseContainer, getWrapLayoutParams());
        voiceContentAlpahChange(responseLayout);
        scrollViewEnd();
    }

    /**
     * 展示用户的请求
     *
     * @param requestContent 请求的内容
     */
    public void showRequestView(String requestContent) {
        //隐藏语音指导栏
        hiddeVoiceGuideContainer();

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(VoiceAIActivity.this).inflate(R.layout.item_voiceai_request, null);
        TextView content = contentView.findViewById(R.id.content);
        content.setText(requestContent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gravity is set on a fresh params object, not the shared one, so only request bubbles are
        // right-aligned.
        layoutParams.gravity = Gravity.RIGHT;
        talkRequestResponseContainer.addView(contentView, layoutParams);
        voiceContentAlpahChange(contentView);
        scrollViewEnd();
        // Every displayed request is sent at once; the send button checks the waiting state just
        // before, and the voice path checks it at ACTION_DOWN.
        sendRequestToServer(requestContent);
    }

    /**
     * 隐藏语音导航栏
     */
    public void hiddeVoiceGuideContainer() {
        if (voiceGuideContainer.getVisibility() == View.VISIBLE) {
            voiceGuideContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 透明度变化
     */
    public void voiceContentAlpahChange(LinearLayout linearLayout) {
        //渐变显示新增加的Item
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1000);   //一秒钟时间改变透明度
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Each frame copies the animated fraction straight into alpha; with the default
                // interpolator alpha is 0.5 at about 500 ms.
                linearLayout.setAlpha(value);
            }
        });
        valueAnimator.start();
    }

    /**
     * 内容一直向下滚动
     */
    public void scrollViewEnd() {
        // Posted 300 ms later rather than run now, so the scroll happens after the current call
        // returns and views just added can be measured; fullScroll(FOCUS_DOWN) then goes to the
        // bottom.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.setSmoothScrollingEnabled(true);
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 300);
    }

    /**
     * 显示等待消息
     */
    private Runnable showResponseWaittingViewRunnable = new Runnable() {
        @Override
        public void run() {
            // Rechecked because the reply may have cleared the flag before this delayed run.
            if (isWattingStatus) {   //如果是等待态
                // One waiting view is inflated once and reused for every request. It is removed
                // again when the reply or its failure arrives.
                if (waittingResponseContainer == null) {
                    waittingResponseContainer = (LinearLayout) LayoutInflater.from(VoiceAIActivity.this).
                            inflate(R.layout.item_voiceai_waittingresponse, null);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                talkRequestResponseContainer.addView(waittingResponseContainer, layoutParams);
                voiceContentAlpahChange(waittingResponseContainer);
                scrollViewEnd();
            }
        }
    };

    /**
     * 展示等待响应的视图
     */
    public void showResponseWaittingView() {
        // The waiting bubble appears only if no reply or failure has come within wattingTime (1000
        // ms). A faster reply removes this runnable before it runs.
        handler.postDelayed(showResponseWaittingViewRunnable, wattingTime);  //延迟显示等待视图
    }

    /**
     * 隐藏等待响应的视图
     */
    public void hideResponseWaittingView() {
        //检测最后一个childView是否是等待视图，如果是才移除
        int childCount = talkRequestResponseContainer.getChildCount();
        // Removes the waiting bubble only when it is the last child; if the reply came within
        // wattingTime the runnable was removed and the bubble never added, so the last child is
        // the request bubble and nothing is removed.
        if (childCount > 0) {
            View lastView = talkRequestResponseContainer.getChildAt(childCount - 1);
            if (lastView == waittingResponseContainer) {
                talkRequestResponseContainer.removeView(waittingResponseContainer);
            }
        }
    }

    /**
     * 检测是否是等待态
     * @return true表示是等待态，false表示不是等待态
     */
    public boolean detectIsWattingStatus() {
        return isWattingStatus;
    }

    /**
     * 语音按钮的touch事件，一共三个动作，触摸在按钮上、本来应该在按钮上，但是突然移走了、还有就是在按钮上抬起手指的
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //触摸在按钮上
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // While a request is pending the press is refused before the recognizer starts,
                // and the matching UP below also returns early.
                if (detectIsWattingStatus()) {
                    ToastUtil.showToast(VoiceAIActivity.this, "我每次只能回答一个问题,请耐心等待~");
                    return true;
                }

                voiceActionDownTime = System.currentTimeMillis();
                // VoiceAIActivity.this is passed as the SpeechRecognizerCallback, so the
                // recognizer reports to the callbacks further down.
                speechRecognizerUtil.startRecognizer(APPKEY, 2000, 2000, VoiceAIActivity.this);
                voiceTip.setText("松开完成");
                voiceAnimationCanPlay = true;
                voiceContentCanSend = true;
                processOnVoiceButtonClickAnimation();

                //第一次点击语音按钮，需要发送欢迎语
                if (!hasSendDefaultResponseOnFirst) {
                    // showResponseView does not touch isWattingStatus, so the welcome does not
                    // block speaking right after it.
                    showResponseView(defaultResponseOnFirst);
                    hasSendDefaultResponseOnFirst = true;
                }
            } catch (Exception ex) {
                // Any exception while starting, including a speechRecognizerUtil that is still
                // null, is printed and the press is otherwise ignored.
                ex.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            try {
                if (detectIsWattingStatus()) { //等待态
                    return true;
                }

                //检测时间是否合法
                detectVoiceButtonActionTime();

                // detectVoiceButtonActionTime runs first, so voiceContentCanSend is settled before
                // the recognizer is stopped.
                resetVoiceButtonStatus();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }


    /**
     * 检测时间是否合法，在长按情况下，如果按下时间过短，则此次取消语音
     */
    public void detectVoiceButtonActionTime() {
        //检测语音按钮点击的时长
        voiceActionUpTime = System.currentTimeMillis();
        // Down at t=5000 ms and up at t=5600 ms gives 600 < 1000, so the text is dropped and the
        // user is asked to retry; exactly 1000 ms is accepted.
        if (voiceActionUpTime - voiceActionDownTime < 1000) {
            voiceContentCanSend = false;
            ToastUtil.showToast(VoiceAIActivity.this, "时间过短，请重新输入");
        }
    }

    /**
     * 重置语音按钮的状态
     */
    private void resetVoiceButtonStatus() {
        // Runs on release and again from onRecognizedCompleted and onTaskFailed, so it can run
        // more than once per press.
        speechRecognizerUtil.stopRecognizer();
        voiceTip.setText("长按说话");
        voiceAnimationCanPlay = false;
        //删除定时器runable
        handler.removeCallbacks(processOnVoiceButtonDurationAnimationRunable);
        voiceOnClickAnimationDrawable.stop();
        voiceOnDuationAnimationDrawable.stop();
        // Replaces the animated drawable with the static icon, ending the press visuals.
        voiceButton.setImageResource(R.drawable.voice_static);
    }

    @Override
    public void onChannelClosed(String s, int i) {

    }

    @Override
    public void onRecognizedCompleted(String result, int arg1) {

        speechRecognizerUtil.proceeonRecognizedCompleted();
        // Resetting is posted with runOnUiThread because it changes views.
        runOnUiThread(() -> resetVoiceButtonStatus());

        //这里做一下语音识别的监听
        if (!voiceContentCanSend) {
            return;
        }
        runOnUiThread(() -> {
            String content = null;
            // The result is JSON and the words are read from payload.result; an empty string or a
            // missing payload key leaves content null, and nothing is shown.
            if (!result.equals("")) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                if (jsonObject.containsKey("payload")) {
                    content = jsonObject.getJSONObject("payload").getString("result");
                }
            }

            //展示用户说的话
            if (content != null && !TextUtils.isEmpty(content.trim())) {
                showRequestView(content);
            }
        });
    }

    @Override
    public void onRecognizedResultChanged(String s, int i) {

    }

    @Override
    public void onRecognizedStarted(String s, int i) {
    }

    @Override
    public void onTaskFailed(String errMsg, int errCode) {
        // Resets the button and shows a retry toast; no RPC was sent, so the waiting state is left
        // as it is.
        runOnUiThread(() -> {
            resetVoiceButtonStatus();
            ToastUtil.showToast(VoiceAIActivity.this, "语音助手开小差了，请再说一遍");
        });
    }

    @Override
    public boolean isHiddenDefaultHead() {
        return true;
    }

    /**
     * 更新语音识别的TOKEN
     */
    public void updateVoiceAIRecognizerToken() {
        // The stored expiry is compared in seconds with a 7200 s margin: with now at 1,000,000 s
        // and expiry at 1,005,000 s, 1,007,200 > 1,005,000, so a new token is fetched; with expiry
        // at 1,010,000 s the stored token is used at once.
        long currentExpireTime = AppSpecializedInfoStoreManager.getVoiceAIRecognizerTokenExpireTime();
        if (((System.currentTimeMillis() / 1000) + 7200) > currentExpireTime) {
            //快要过期了，重置token
            getVoiceAIRecognizerToken();
        } else {
            initSpeechRecognizerUtil();
        }
    }

    /**
     * 获取语音识别TOKEN
     */
    public void getVoiceAIRecognizerToken() {
        // No parameters are sent; the reply reaches the handler with msg.what VOICETOKEN.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.semantics.recognizerToken", null, this, VOICETOKEN, handler);
    }

    /**
     * 发送请求到服务器
     */
    public void sendRequestToServer(String content) {
        // While this flag is set, the send button and the voice button refuse new input. It is
        // cleared when the semantic reply or its failure is handled.
        isWattingStatus = true;
        // The waiting bubble is scheduled before the RPC is issued, so the reply handler's
        // removeCallbacks always finds the runnable to cancel.
        showResponseWaittingView();

        SemanticRequest semanticRequest = new SemanticRequest();
        semanticRequest.content = content;
        // Empty on the first turn, and afterwards whatever the last successful reply returned.
        semanticRequest.sessionId = sessionId;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.semantics.analysis", semanticRequest, this, VOICERESPONSEFROMSERVER, handler);

    }

    /**
     * Serves as the channel for RPC and location results and as the queue for this activity's
     * delayed runnables. super.handleMessage runs first for every message, then the switch
     * dispatches on msg.what; any exception is printed so one bad reply leaves the handler
     * working.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:   //定位的结果
                        try {
                            BDLocation location = (BDLocation) msg.obj;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case VOICETOKEN:
                        // The token is stored before initSpeechRecognizerUtil, which reads it back
                        // from storage; an ineffective or failed reply leaves the recognizer
                        // unbuilt.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            // 结果正常，则更新语音识别TOKEN
                            if (RPCResultHelper.isSuccess(result)) {
                                VoiceAIRecognizerToken voiceAIRecognizerToken = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).toString(), VoiceAIRecognizerToken.class);
                                // Stored in the same seconds unit that
                                // updateVoiceAIRecognizerToken compares with.
                                AppSpecializedInfoStoreManager.setVoiceAIRecognizerTokenExpireTime(voiceAIRecognizerToken.expireTime.intValue());
                                AppSpecializedInfoStoreManager.setVoiceAIRecognizerToken(voiceAIRecognizerToken.token);
                                initSpeechRecognizerUtil();
                            }
                        }
                        break;
                    // No break after the url check: a semantic-analysis failure drops into
                    // VOICERESPONSEFROMSERVER and gets the same waiting cleanup, while other
                    // failed RPCs, the token call among them, leave at the break.
                    case NetworkRequestManager.RPCEXCEPTIONCODE:
                        // A failed semantic request ends the wait as its reply does.
                        if (!"com.synelio.semantics.analysis".equals(((JSONObject) msg.obj).optString("rpcUrl"))) {
                            break;
                        }
                    case VOICERESPONSEFROMSERVER:
                        // Cancelling the runnable covers replies faster than wattingTime;
                        // hideResponseWaittingView covers slower ones.
                        handler.removeCallbacks(showResponseWaittingViewRunnable);
                        //隐藏等待消息
                        hideResponseWaittingView();
                        // Cleared before the message is checked, so even an ineffective or
                        // unsuccessful reply frees both input paths.
                        isWattingStatus = false;
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            // 结果正常，则展示响应内容
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject resultData = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                //多轮对话式UI
                                VoiceResponseData voiceResponseData = JSON.parseObject(resultData.toString(), VoiceResponseData.class);
                                //本次会话的sessionId
                                sessionId = voiceResponseData.sessionId;
                                //本次语音返回枚举类型集合
                                List<Integer> styleIdList = voiceResponseData.styleId;
                                //每个详细的具体内容
                                if (styleIdList != null && styleIdList.size() > 0) {
                                    List<String> styleDetailContentList = voiceResponseData.content;
                                    processDetailContentUI(styleIdList, styleDetailContentList);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };

    /**
     * Builds one vertical container holding the whole reply and shows it as a single response
     * bubble. Style 1 adds a text line; style 3 adds a header, one blue 18dip line per app and a
     * footer; other style ids add nothing. contentList must have at least as many entries as
     * styleIdList.
     */
    private void processDetailContentUI(List<Integer> styleIdList, List<String> contentList) {
        LinearLayout responseContentContainer = new LinearLayout(VoiceAIActivity.this);
        responseContentContainer.setOrientation(LinearLayout.VERTICAL);
        //拼接所有的文本,主要是应用
        int forwardCount = 0;
        AppForwardBean appForwardBean = null;
        for (int i = 0; i < styleIdList.size(); i++) {
            Integer styleId = styleIdList.get(i);
            String content = contentList.get(i);
            if (1 == styleId) {    //文本类型
                TextStyleModel textStyleModel = JSON.parseObject(content, TextStyleModel.class);
                TextView textView = getTextStyleUIView(textStyleModel.element.content, Color.parseColor("#333333"), null);
                responseContentContainer.addView(textView,getWrapLayoutParams());
            } else if (3 == styleId) { //应用列表类型
                ListStyleModel listStyleModel = JSON.parseObject(content, ListStyleModel.class);
                List<AppForwardBean> appForwardBeanList = listStyleModel.element.list;
                // A null or empty list adds neither header nor footer for that block.
                int appForwardBeanListCount = appForwardBeanList == null ? 0 : appForwardBeanList.size();
                if (appForwardBeanList != null && appForwardBeanListCount > 0) {
                    TextView headerContentTextView = getTextStyleUIView("为您找到如下应用：", Color.parseColor("#333333"), null);
                    LinearLayout.LayoutParams textViewLayoutParams = getNewWrapLayoutParams();
                    textViewLayoutParams.bottomMargin = ScreenUtil.dp2px(VoiceAIActivity.this, 8);
                    responseContentContainer.addView(headerContentTextView, textViewLayoutParams);
                    for (int j = 0; j < appForwardBeanListCount; j++) {
                        TextView appInfoTextView = getTextStyleUIView(appForwardBeanList.get(j).name, Color.parseColor("#1E88F6"), 18);
                        LinearLayout.LayoutParams appInfoTextViewLayoutParams = getNewWrapLayoutParams();
                        // Every entry but the last gets a 6 dp gap: with 3 apps, entries 0 and 1
                        // get it and entry 2 does not, and a single app gets none.
                        if (appForwardBeanListCount > 1 && j != appForwardBeanListCount-1) {
                            appInfoTextViewLayoutParams.bottomMargin = ScreenUtil.dp2px(VoiceAIActivity.this, 6);
                        }
                        responseContentContainer.addView(appInfoTextView, appInfoTextViewLayoutParams);
                        forwardCount++;

                        //点击后的操作
                        appForwardBean = appForwardBeanList.get(j);
                        // Copied into a final local so each lambda captures its own index instead
                        // of the loop variable.
                        final int index = j;
                        appInfoTextView.setOnClickListener((View v) -> {
                            try {
                                // Non-empty h5Info is parsed into a JSONObject and passed on,
                                // empty h5Info passes null; a parse failure throws before
                                // requestForwardApp is called, is printed, and the tap does
                                // nothing more.
                                InnerAppForwardHelper.getInstance().requestForwardApp(appForwardBeanList.get(index).innerAppId,
                                        !TextUtils.isEmpty(appForwardBeanList.get(index).h5Info)?(new JSONObject(appForwardBeanList.get(index).h5Info)):null, this);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                    }

                    TextView footerContentTextView = getTextStyleUIView("点击你想使用的应用就可以啦~", Color.parseColor("#333333"), null);
                    LinearLayout.LayoutParams footerTextViewLayoutParams = getNewWrapLayoutParams();
                    footerTextViewLayoutParams.topMargin = ScreenUtil.dp2px(VoiceAIActivity.this, 8);
                    responseContentContainer.addView(footerContentTextView, footerTextViewLayoutParams);
                }
            }
        }


        // The bubble is shown before any automatic forward, so the reply stays in the
        // conversation.
        showResponseView(responseContentContainer);

        //如果只有一个应用，直接跳模块
        if(forwardCount == 1 && appForwardBean != null){
            try{
                InnerAppForwardHelper.getInstance().requestForwardApp(appForwardBean.innerAppId,
                        !TextUtils.isEmpty(appForwardBean.h5Info)?(new JSONObject(appForwardBean.h5Info)):null, this);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * 文本类UI
     */
    private TextView getTextStyleUIView(String content, int color, Integer textSize) {
        TextView contentTextView = new TextView(VoiceAIActivity.this);

        // A null textSize means the 16dip default; app entries pass 18, and every size is in dip.
        if (textSize == null) {
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        contentTextView.setTextColor(color);
        contentTextView.setText(content);

        return contentTextView;
    }


    @Override
    protected void onSoftkeyboardChange(boolean isshow, View view, int softkeyboardheight) {
        //键盘弹出时滚动到底部，收起时重置外边距
        super.onSoftkeyboardChange(isshow,view,softkeyboardheight);
        if (isshow) {
            scrollViewEnd();
        } else {
            // The cast requires whole to sit in a LinearLayout; setLayoutParams is called again
            // after the margins change so that the change is applied.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) whole.getLayoutParams();
            linearLayoutParams.setMargins(0, 0, 0, 0);
            whole.setLayoutParams(linearLayoutParams);
        }
    }
    /**
     * 判断是否应该隐藏软键盘的点
     */
    private boolean isShouldHideInput(View view, MotionEvent motionEvent) {

        // Horizontal bounds are exclusive on both sides and vertical bounds include the top: for a
        // view at left 0, top 1600, 1080 wide and 120 high, a touch at (500, 1650) is inside and
        // returns false, while x 0 or y 1720 counts as outside; a null view returns false.
        if (view != null ) {
            // 得到输入框在屏幕中上下左右的位置
            int[] leftTop = { 0, 0 };
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();

            // 如果点击的不是输入框区域，则隐藏键盘
            if (motionEvent.getRawX() > left && motionEvent.getRawX() < right
                    && motionEvent.getRawY() >= top && motionEvent.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tested only on ACTION_DOWN and only while the keyboard row is shown; the hit test covers
        // all of keyboardInputArea, not just the EditText, so a touch anywhere in that row keeps
        // the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if(keyboardInputArea.getVisibility() == View.VISIBLE){  //键盘可见才做该判断
                if (isShouldHideInput(keyboardInputArea, ev)) {
                    hiddenSoftKeyboard();
                }
            }
        }
        // The event is always passed on, so a touch that hides the keyboard still reaches the view
        // it landed on.
        return super.dispatchTouchEvent(ev);
    }
}
