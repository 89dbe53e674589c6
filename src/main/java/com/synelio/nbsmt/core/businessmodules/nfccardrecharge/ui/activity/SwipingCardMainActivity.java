/*
 * Runs the NFC card swipe screen. It loops a pulsing-ring and sliding phone-and-card animation and
 * takes over NFC tag delivery while the screen is in the foreground. Each tapped ISO-DEP tag goes
 * to InterceptUtil. Its three callbacks (one per card branch) read the balance and status flags,
 * build the on/off service icon lists and the records into a Bundle, and open
 * NFCCardOperationActivity. On start it also sends two async RPCs, for the card whitelist and for
 * unfinished recharge orders; their replies come back to mHandler keyed by request code.
 * Foreground dispatch is enabled in onResume and disabled in onPause, and onDestroy stops the
 * animation loops.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.InterceptUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NFCWhiteList;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class SwipingCardMainActivity extends NBSMTPageBaseActivity {

    /**
     * Request codes that the RPC manager echoes back as msg.what, so mHandler's switch can tell
     * the two replies apart; the two values must stay distinct.
     */
    private final int WHITECARDLIST = 99;
    private final int UNDONERECH = 98;
    /**
     * Stays null on a device without NFC; onResume and onPause check for null before each use.
     */
    private NfcAdapter nfcAdapter;
    /**
     * Built once in onFinishBindView and reused by every onResume call to
     * enableForegroundDispatch.
     */
    private PendingIntent pendingIntent;
    private List<ECashTradeRecord> tradeRecords;
    /**
     * Replaced with the parsed whitelist each time a successful WHITECARDLIST reply arrives.
     */
    private List<WhiteCardInfo> whitelist;
    private List<ECashRechargeRecord> list;

    @Override
    protected ViewGroup onInitContentView() {

        return inflateViewGroup(this, R.layout.activity_nfc_swipingcard);
    }

    TextView pageTitle;
    TextView pageRightTextButton1;

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("查询·充值");
        pageRightTextButton1.setText("交易记录");
        //大的圈圈
        handler.postDelayed(runnable_out, 0);
        //手机挪动
        handler.postDelayed(runnable_phonehand, 0);
        //内小圈圈
        handler.postDelayed(runnable_inner, 1000);

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Targets this same activity class with FLAG_ACTIVITY_SINGLE_TOP, so a tag found during
        // foreground dispatch reaches onNewIntent of the running instance rather than starting a
        // second copy.
        pendingIntent = PendingIntent.getActivity(SwipingCardMainActivity.this, 0, new Intent(SwipingCardMainActivity.this, getClass()).addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0);

        // With no adapter, confirming the dialog closes the screen. With NFC switched off, the
        // dialog only offers the system NFC settings and the screen stays open.
        if (nfcAdapter == null) {
            DialogsHelper.showEnsureDialog(this,
                    "该手机不支持NFC功能",
                    null,
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipingCardMainActivity.this.finish();
                }
            });
        } else if (!nfcAdapter.isEnabled()) {
            DialogsHelper.showEnsureDialog(this,
                    "NFC功能未开启",
                    "取消",
                    null,
                    "去开启",
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent setnfc = new Intent(Settings.ACTION_NFC_SETTINGS);
                    startActivity(setnfc);
                }
            });
        }
        // Both requests are sent even when NFC is missing or off; their results arrive later on
        // mHandler.
        getWhiteCardList();
        getUnDoneRechConfirm();
    }

    @BindView(R.id.ivCircleBg1)
    ImageView ivCircleBg1;
    @BindView(R.id.ivPhoneLeft)
    RelativeLayout ivPhoneLeft;
    @BindView(R.id.ivCardRight)
    ImageView ivCardRight;
    @BindView(R.id.ivCircleBg2)
    ImageView ivCircleBg2;

    /**
     * A no-argument Handler created during field initialisation uses the main thread's looper, so
     * the animation runnables below run on the UI thread.
     */
    Handler handler = new Handler();

    private static final int ANIM_DURATION = 2000;
    private static final float SCALE_OUT = 3f;
    private static final float SCALE_INNER = 2f;
    private static final float ALPHA_OUT = 0.3f;//最外层alpha值
    private static final float ALPHA_INNER = 0.5f;

    /**
     * Each runnable reposts itself ANIM_DURATION after running, which makes an endless loop that
     * only the removeCallbacks calls in onDestroy stop.
     */
    Runnable runnable_phonehand = new Runnable() {
        @Override
        public void run() {
            PhoneAndCardAnim(ivPhoneLeft, ivCardRight);
            handler.postDelayed(this, ANIM_DURATION);
        }
    };

    //内小圈圈
    Runnable runnable_inner = new Runnable() {
        @Override
        public void run() {
            circleAnim(ivCircleBg1, SCALE_INNER);
            // 2秒后再次运行
            handler.postDelayed(this, ANIM_DURATION);
        }
    };

    //大的圈圈
    Runnable runnable_out = new Runnable() {
        @Override
        public void run() {
            circleAnim(ivCircleBg2, SCALE_OUT);
            // 2秒后再次运行
            handler.postDelayed(this, ANIM_DURATION);
        }
    };

    /**
     * Entry i of images_on and entry i of images_off are the two states of the same service icon:
     * 0 bicycle, 1 bus, 2 park, 3 taxi, 4 mibiao, 5 subway, 6 library, 7 shop, 8 gm. The selector
     * methods below pick icons by these indices.
     */
    private int[] images_on = {R.drawable.bicycle_on, R.drawable.bus_on, R.drawable.park_on, R.drawable.taxi_on, R.drawable.mibiao_on, R.drawable.subway_on, R.drawable.library_on, R.drawable.shop_on, R.drawable.gm_on};
    private int[] images_off = {R.drawable.bicycle_off, R.drawable.bus_off, R.drawable.park_off, R.drawable.taix_off, R.drawable.mibiao_off, R.drawable.subway_off, R.drawable.library_off, R.drawable.shop_off, R.drawable.gm_off};

    /**
     * 属性动画 使卡片与手机左右移动
     */
    private void PhoneAndCardAnim(View iv1, View iv2) {
        // Converts 30 dp to pixels for the current screen; at a density of 2.0 this gives 60 px.
        final int leh = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, getResources()
                        .getDisplayMetrics());
        // The phone moves right by leh while the card moves left by the same distance. Both start
        // from translation 0, so each 2000 ms cycle snaps the views back to rest before sliding
        // again.
        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv1,
                "translationX", new float[]{0, leh});
        animator1.setDuration(2000);
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv2,
                "translationX", new float[]{0, -leh});
        animator2.setDuration(2000);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * 属性动画 使圈圈变大和透明度 变淡的效果
     */
    private void circleAnim(ImageView iv, float scal) {

        // Scales both axes from 1 to scal (3 for the outer ring, 2 for the inner) over the same
        // 2000 ms as the repost interval, so each pulse ends as the next one starts.
        final ObjectAnimator scaleYanimator = ObjectAnimator.ofFloat(iv,
                "scaleY", new float[]{1f, scal});
        scaleYanimator.setDuration(2000);
        final ObjectAnimator scaleXanimator = ObjectAnimator.ofFloat(iv,
                "scaleX", new float[]{1f, scal});
        scaleXanimator.setDuration(2000);
        // The alpha has three keyframes spread over the run: it fades from 1 to 0.5 at the
        // midpoint and reaches 0.3 at the end.
        final ObjectAnimator alphaanimator = ObjectAnimator.ofFloat(iv,
                "alpha", new float[]{1f, ALPHA_INNER,ALPHA_OUT});
        alphaanimator.setDuration(2000);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleYanimator, scaleXanimator, alphaanimator);
        animatorSet.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {

            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

            // The three callbacks match the card branches InterceptUtil can report. Each sends a
            // different "cardType" extra: "03" here, "02" in onDZQGet and "01" in onSMKGet.
            InterceptUtil interceptUtil = new InterceptUtil(SwipingCardMainActivity.this, new InterceptUtil.onJKTway() {
                @Override
                public void onJTKGet(String cardNumber, NFCCardOperateManager nfcCardOperateManager, JTCardBasicInfo info, WhiteCardInfo whiteCardInfo, List<ECashTradeRecord> list, List<ECashRechargeRecord> list3) {
                    try {
                        // The bicycle flag is true only when the pledge status is exactly "00"; it
                        // decides which icons go into the on list and which into the off list.
                        List<Integer> list1 = eWalletImages_on("00".equals(info.getBikeCashPledgeStatus()), info.getMainCardType(), info.getChildCardType());
                        List<Integer> list2 = eWalletImages_off("00".equals(info.getBikeCashPledgeStatus()), info.getMainCardType(), info.getChildCardType());
                        Double jtbCardMoney = nfcCardOperateManager.getJTBCardMoney();
                        // Stores the balance in a static field of NFCCardInfo, which is visible to
                        // any other code that reads that class.
                        NFCCardInfo.cardBalance_wallet=jtbCardMoney;
                        Bundle bundle = new Bundle();
                        bundle.putString("cardType", "03");
                        bundle.putParcelable("info", info);
                        // Only this branch derives Image_on from the card kind ("0001"); onDZQGet
                        // takes both flags as given, and onSMKGet sends neither.
                        bundle.putBoolean("Image_on", "0001".equals(info.getEachCardKind()));
                        bundle.putBoolean("eWalletBicycleIsEnable", "00".equals(info.getBikeCashPledgeStatus()));
                        bundle.putDouble("balance",jtbCardMoney);
                        // These casts succeed because the eWallet selectors always return an
                        // ArrayList.
                        bundle.putIntegerArrayList("images_on", (ArrayList<Integer>) list1);
                        bundle.putIntegerArrayList("images_off", (ArrayList<Integer>) list2);
                        // NFCCardOperationActivity receives the records under the keys
                        // "tradRecords" and "rechargeRecords" as spelled here.
                        bundle.putParcelableArrayList("tradRecords", (ArrayList<? extends Parcelable>) list);
                        bundle.putParcelableArrayList("rechargeRecords", (ArrayList<? extends Parcelable>) list3);
                        bundle.putParcelable("whitecardinfo", whiteCardInfo);
                        Intent intent = new Intent(SwipingCardMainActivity.this, NFCCardOperationActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }, new InterceptUtil.onDZQBway() {
                @Override
                public void onDZQGet(NFCCardOperateManager nfcCardOperateManager, CardBasicInfo info, WhiteCardInfo whiteCardInfo, List<CardTradeRecord> list, List<CardTradeRecord> list3, boolean image_on, boolean eWalletBicycleIsEnable) {
                    try {
                        // Read before the icons are built; an IOException skips the launch and
                        // only prints the stack trace.
                        double balance = nfcCardOperateManager.getCardBalance_noc();
                        List<Integer> list1 = eWalletImages_on(eWalletBicycleIsEnable, info.getMainCardType(),info.getChildCardType());
                        List<Integer> list2 = eWalletImages_off(eWalletBicycleIsEnable, info.getMainCardType(),info.getChildCardType());
                        Bundle bundle = new Bundle();
                        bundle.putString("cardType", "02");
                        bundle.putParcelable("info", info);
                        bundle.putBoolean("Image_on", image_on);
                        bundle.putBoolean("eWalletBicycleIsEnable", eWalletBicycleIsEnable);
                        bundle.putIntegerArrayList("images_on", (ArrayList<Integer>) list1);
                        bundle.putIntegerArrayList("images_off", (ArrayList<Integer>) list2);
                        bundle.putDouble("balance",balance);
                        bundle.putParcelableArrayList("tradRecords", (ArrayList<? extends Parcelable>) list);
                        bundle.putParcelableArrayList("rechargeRecords", (ArrayList<? extends Parcelable>) list3);
                        bundle.putParcelable("whitecardinfo", whiteCardInfo);
                        Intent intent = new Intent(SwipingCardMainActivity.this, NFCCardOperationActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, new InterceptUtil.onSMKway() {
                @Override
                public void onSMKGet(NFCCardOperateManager nfcCardOperateManager, ECashCardInfo eCashCardInfo, WhiteCardInfo whiteCardInfo, List<ECashTradeRecord> list, List<ECashRechargeRecord> rechargeRecords, String cardType) {
                    try {
                        double balance = nfcCardOperateManager.getECashBalance_noc();
                        // The third character (index 2) of the support code has to be "1" for the
                        // first icon to be on. A code shorter than three characters makes
                        // substring throw.
                        boolean pboc = "1".equals(eCashCardInfo.getSupportFinancialAppCode().substring(2, 3));
                        boolean b = nfcCardOperateManager.eCashBusEnable_noc();
                        boolean b1 = nfcCardOperateManager.eCashMetroEnable_noc();
                        boolean b2 = nfcCardOperateManager.eCashMiBiaoEnable_noc();
                        boolean b3 = nfcCardOperateManager.eCashParkEnable_noc();
                        // Closed only after the balance and all four enable flags are read,
                        // because each of those reads goes through the open manager.
                        nfcCardOperateManager.close();
                        List<Integer> list1 = eCashGetImages_on(pboc, b, b1, b2, b3);
                        List<Integer> list2 = eCashGetImages_off(pboc, b, b1, b2, b3);
                        Bundle bundle = new Bundle();
                        bundle.putString("cardType", "01");
                        bundle.putParcelable("info", eCashCardInfo);
                        bundle.putDouble("balance",balance);
                        bundle.putIntegerArrayList("images_on", (ArrayList<Integer>) list1);
                        bundle.putIntegerArrayList("images_off", (ArrayList<Integer>) list2);
                        bundle.putParcelableArrayList("tradRecords", (ArrayList<? extends Parcelable>) list);
                        bundle.putParcelableArrayList("rechargeRecords", (ArrayList<? extends Parcelable>) rechargeRecords);
                        bundle.putParcelable("whitecardinfo", whiteCardInfo);
                        Intent intent = new Intent(SwipingCardMainActivity.this, NFCCardOperationActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a read failure the manager is still closed, and any error from close
                        // is dropped so it cannot hide the original failure.
                        try {
                            nfcCardOperateManager.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
            // IsoDep.get returns null for a tag that lacks the ISO-DEP technology, which this
            // screen treats as an unsupported card and answers by closing.
            Tag tag = (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
            IsoDep isoDep = IsoDep.get(tag);
            if (isoDep == null) {
                DialogsHelper.showEnsureDialog(this,
                        "抱歉，该卡片不支持此功能",
                        "确认",
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwipingCardMainActivity.this.finish();
                    }
                });
                return;
            }
            // The result comes back through one of the three callbacks given to the constructor
            // above.
            interceptUtil.nfcInterceptWay(isoDep, null);
        }catch (Exception e){
            // Any exception in tag handling is only printed, so a failed read leaves the user on
            // the swipe screen.
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Foreground dispatch gives this visible activity first claim on tags that match
            // CardManager's filters and tech lists.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, CardManager.FILTERS, CardManager.TECHLISTS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Dispatch is disabled in onPause so that it never stays registered while the activity
            // is not in the foreground.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止动画
        handler.removeCallbacks(runnable_phonehand);
        handler.removeCallbacks(runnable_inner);
        handler.removeCallbacks(runnable_out);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.pageRightTextButton1})
    public void onClick(View view) {
        if (view.getId() == R.id.pageRightTextButton1) {
            Intent intent = new Intent(SwipingCardMainActivity.this, NFCHistoryRecordActivity.class);
            startActivity(intent);
        }
    }

    //获取白名单列表信息
    public void getWhiteCardList() {
        // Only this request shows the loading dialog, so only the WHITECARDLIST case in mHandler
        // cancels it.
        showLoadingDialog("请稍后");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcWhiteList", new NFCWhiteList(), this, WHITECARDLIST, mHandler);
    }

    //查询是否有未完成的充值订单
    public void getUnDoneRechConfirm() {
        // Sent with no parameter object; the reply's "status" field decides whether a reminder
        // dialog appears.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcUndoneRechConfirm", null, this, UNDONERECH, mHandler);
    }


    Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handler runs first on every message, before this switch looks at the
                // request code.
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHITECARDLIST://白名单列表
                        // The dialog is cancelled before the message is checked, so it also closes
                        // on an empty or failed reply.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                JSONObject where = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                                // org.json's getJSONArray throws a JSONException when "list" is
                                // missing; the catch below swallows it, and the stored whitelist
                                // is left as it was.
                                JSONArray list = where.getJSONArray("list");
                                whitelist = JSON.parseArray(list.toString(), WhiteCardInfo.class);
                                // The parsed list is also stored in
                                // AppSpecializedInfoStoreManager, where code outside this activity
                                // can read it.
                                AppSpecializedInfoStoreManager.setWhiteCardList(whitelist);
                            } else {
                                DialogsHelper.showEnsureDialog(SwipingCardMainActivity.this,
                                        RPCResultHelper.getRPCResultMsgString(jsonObject),
                                        null,
                                        null);
                            }
                        }
                        break;

                    case UNDONERECH://未完成充值
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                JSONObject object = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                                String status = object.getString("status");
                                // A reminder appears only for status "01"; any other status in a
                                // successful reply leaves the screen unchanged.
                                if ("01".equals(status)) {
                                    DialogsHelper.showEnsureDialog(SwipingCardMainActivity.this,
                                            "存在未完结的充值订单，请及时处理",
                                            "忽略",
                                            null,
                                            "查看",
                                            new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(SwipingCardMainActivity.this, NFCHistoryRecordActivity.class));
                                        }
                                    });
                                }
                            } else {
                                DialogsHelper.showEnsureDialog(SwipingCardMainActivity.this,
                                        RPCResultHelper.getRPCResultMsgString(jsonObject),
                                        null,
                                        null);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    //根据主卡类型、子卡类型与自行车押金标记选择可用的图标

    /**
     * @param BicycleIsEable    true 公共自行车可用
     * @param mainCardType      主卡类型
     * @param mainCardAppletKey 子卡类型
     */
    private List<Integer> eWalletImages_on(boolean BicycleIsEable, String mainCardType, String mainCardAppletKey) {
        // Builds the icons shown as available for the "03" and "02" card branches. With the
        // bicycle flag set, main type "80" and key "30", the result is indices [0, 4, 1, 5, 3, 2].
        // With the flag clear it is [1, 5, 3, 2]. Bus and subway are always included.
        List<Integer> resource = new ArrayList<>();
        if (BicycleIsEable) {//公共自行车可用，添加进集合
            resource.add(images_on[0]);
            if ("80".equals(mainCardType) && "30".equals(mainCardAppletKey)) {
                resource.add(images_on[4]);
            }
        }
        resource.add(images_on[1]);//公交出行默认添加
        resource.add(images_on[5]);//地铁出行默认添加
        if ("80".equals(mainCardType) && "30".equals(mainCardAppletKey)) {
            resource.add(images_on[3]);
            resource.add(images_on[2]);
        }
        return resource;
    }

    /**
     * Builds the unavailable icons for the same inputs. Flag clear, "80", "30" gives [0, 4, 6, 8,
     * 7]; flag set, "80", key "10" gives [4, 2, 6, 3, 8, 7]. Together with the on list, each case
     * covers all nine indices once. Indices 6, 7 and 8 are always added here.
     */
    private List<Integer> eWalletImages_off(boolean BicycleIsEable, String mainCardType, String mainCardAppletKey) {
        List<Integer> resource = new ArrayList<>();
        if (!BicycleIsEable) {
            resource.add(images_off[0]);
            resource.add(images_off[4]);
        } else {
            if ("80".equals(mainCardType) && !"30".equals(mainCardAppletKey)) {
                resource.add(images_off[4]);
                resource.add(images_off[2]);
            }
        }
        resource.add(images_off[6]);
        if ("80".equals(mainCardType) && !"30".equals(mainCardAppletKey)) {
            resource.add(images_off[3]);
            // Index 2 may already have been added in the bicycle-enabled branch above; this check
            // keeps it from appearing twice.
            if (!resource.contains(images_off[2])) {
                resource.add(images_off[2]);
            }
        }
        resource.add(images_off[8]);
        resource.add(images_off[7]);
        return resource;
    }


    // 根据电子现金信息支持的标识和应用钱包标记选择图标
    private List<Integer> eCashGetImages_on(boolean financialApp, boolean ChuxingBus, boolean Metro, boolean MeBiao, boolean Park) {
        // Each of the five flags puts one service into the on list, and indices 3, 7 and 8 are
        // always on. With only the bus and metro flags set, the result is [1, 5, 3, 7, 8].
        List<Integer> resource = new ArrayList<Integer>();
        if (financialApp) {
            resource.add(images_on[0]);
        }
        if (ChuxingBus) {
            resource.add(images_on[1]);
        }
        if (Metro) {
            resource.add(images_on[5]);
        }
        if (MeBiao) {
            resource.add(images_on[4]);
        }
        if (Park) {
            resource.add(images_on[2]);
        }
        resource.add(images_on[3]);
        resource.add(images_on[7]);
        resource.add(images_on[8]);
        return resource;
    }

    /**
     * Produces the complement of eCashGetImages_on: a flagged index goes in only when its flag is
     * false, 6 is always added, and 3, 7 and 8 never are. With only bus and metro set, the result
     * is [0, 2, 4, 6], so the two lists together hold each of the nine icons exactly once.
     */
    private List<Integer> eCashGetImages_off(boolean financialApp, boolean ChuxingBus, boolean Metro, boolean MeBiao, boolean Park) {
        List<Integer> resource = new ArrayList<Integer>();
        for (int i = 0; i < images_off.length; i++) {
            if (i == 0) {
                if (!financialApp) {
                    resource.add(images_off[i]);
                }
            } else if (i == 1) {
                if (!ChuxingBus) {
                    resource.add(images_off[i]);
                }
            } else if (i == 2) {
                if (!Park) {
                    resource.add(images_off[i]);
                }
            } else if (i == 4) {
                if (!MeBiao) {
                    resource.add(images_off[i]);
                }
            } else if (i == 5) {
                if (!Metro) {
                    resource.add(images_off[i]);
                }
            } else if (i == 3 || i == 7 || i == 8) {
                // 这几项总在可用列表中，不加入
            } else {
                resource.add(images_off[i]);
            }
        }
        return resource;
    }
}
