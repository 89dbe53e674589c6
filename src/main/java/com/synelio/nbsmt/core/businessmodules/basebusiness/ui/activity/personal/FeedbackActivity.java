/*
 * Collects a feedback text of at most 100 characters, a contact method and an optional picture,
 * then submits them through the RPC layer. The contact method comes from a saved "code:value"
 * string, or from the user's phone number when nothing is saved. It is saved again after a
 * successful submit. Tapping the picture runs gallery pick, then crop into feedbackImageCropFile,
 * then an STS credential request, then the upload with OSSUtil, then Glide display. Both RPC
 * replies arrive in handler keyed by SUBMITFEEDBACK or STSTOKEN. ossStsResponse carries the
 * uploaded picture's URL from the STS reply to the submit request.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OssStsResponse;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.OSSEndPointUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.FeedbackRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OssAssumeRoleSts;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.permission.PermissionHelper;
import com.synelio.repository.base.utils.CorrespondingUriFromFileParseUtil;
import com.synelio.repository.base.utils.FilePathFromIntentParseUtil;
import com.synelio.repository.base.utils.ImageUtils;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.OSSUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;

public class FeedbackActivity extends NBSMTPageBaseActivity {
    EditText edt_feedmobile;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.textlength)
    TextView textlength;
    @BindView(R.id.edit_feedbook)
    EditText editFeedbook;
    @BindView(R.id.img_feed_choose)
    ImageView img_feed_choose;
    @BindView(R.id.tv_lx_type)
    TextView tv_lx_type;
    @BindView(R.id.tv_lx_type1)
    TextView tv_lx_type1;
    @BindView(R.id.tv_lx_type2)
    TextView tv_lx_type2;
    @BindView(R.id.ll_choose_type)
    LinearLayout ll_choose_type;
    /**
     * contactWay holds a code such as P, mobile, qq or wx and tel its value; initView fills both
     * from the saved string and uploadFeedbackInfo rewrites them before sending.
     */
    String contactWay="";
    String tel="";
    /**
     * Label of the contact type the saved value belongs to; switching the current type back to
     * this label restores the saved value into the input.
     */
    private String tavmobile="";
    /**
     * Stays null until an STS request succeeds; its sourceDomain is then both the URL Glide loads
     * and the picUrl sent with the feedback.
     */
    OssStsResponse ossStsResponse;

    /**
     * These values tag each RPC request and come back as msg.what, which is how handler tells the
     * two replies apart.
     */
    private final int SUBMITFEEDBACK = 99; // 提交反馈
    private final int STSTOKEN = 98; // 获取OSS STS凭证

    /**
     * Request codes for onActivityResult: the gallery pick returns under OPENGALLERY and the crop
     * that follows under CROPREQUESTCODE.
     */
    private int OPENGALLERY = 1;
    private int CROPREQUESTCODE = 2;
    /**
     * Created on the first tap of the picture and reused afterwards; the crop writes into it and
     * the OSS upload reads from it.
     */
    File feedbackImageCropFile=null;


    /**
     * Keeps the split saved string so index 1, the saved contact value, can be put back when the
     * user returns to the saved type.
     */
    private String[] typeValueArray;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_feedback);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("意见反馈");
        initView();
    }

    private void initView() {
        addTextChangeListener();
        // With nothing saved, the user's number becomes the default. A saved mobile entry for
        // another number is also replaced, so "mobile:111" with current user 222 becomes "P:222".
        // Saved qq and wx entries are kept as they are.
        String s = AppSpecializedInfoStoreManager.getFeedbackInfo();
        if(NullStringVerifyUtil.isNullString(s)){
            s = "P:"+AppSpecializedInfoStoreManager.getUserMobileNumber();
        }else{
            if(!TextUtils.isEmpty(s) && s.startsWith("mobile:")) {
                if (!s.contains(AppSpecializedInfoStoreManager.getUserMobileNumber())) {
                    s = "P:" + AppSpecializedInfoStoreManager.getUserMobileNumber();
                }
            }
        }
        // For example, "P:123" gives ["P", "123"] and "P:" gives ["P", ""]; the limit -1 keeps the
        // trailing empty value that the type switches read back.
        typeValueArray=s.split(":", -1);
        contactWay=typeValueArray[0];
        if(typeValueArray.length>1){
            tel=typeValueArray[1];
        }
        // The input starts with the saved value, or with the phone number from the fallback.
        edt_feedmobile.setText(tel);
        // The fallback's P and the saved codes mobile, qq and wx set the label and tavmobile; QQ
        // and WeChat swap with the phone option as a pick would. Any other prefix changes nothing.
        if("P".equals(contactWay) || "mobile".equals(contactWay)){
            tavmobile="手机号";
            tv_lx_type.setText("手机号");
        }else if("qq".equals(contactWay)){
            tavmobile="QQ";
            tv_lx_type.setText("QQ");
            tv_lx_type1.setText("手机号");
        }else if("wx".equals(contactWay)){
            tavmobile="微信";
            tv_lx_type.setText("微信");
            tv_lx_type2.setText("手机号");
        }
    }

    /**
     * Dispatches the submit button, the picture, the type selector and its two options.
     */
    @OnClick({R.id.feedback_btn, R.id.img_feed_choose, R.id.tv_lx_type1, R.id.tv_lx_type2, R.id.ll_lx_type})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_btn://提交
                uploadFeedbackInfo();
                break;
            case R.id.img_feed_choose://选择图片
                // The parent folder is created before the gallery opens, so the crop step can
                // write the file.
                if(feedbackImageCropFile==null){
                    feedbackImageCropFile = new File(NBSmtConstants.STORE_PATH + "feedbackimg.png");
                }
                if (!feedbackImageCropFile.getParentFile().exists()) {
                    feedbackImageCropFile.getParentFile().mkdirs();
                }
                // The gallery opens only once both storage permissions are granted; the null
                // denial callback means a refusal simply leaves the page unchanged.
                PermissionHelper.requestPermission(this, Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), () -> {
                    openGallery();
                }, null);
                break;
            case R.id.ll_lx_type:
                // The selector row toggles the options panel between VISIBLE and INVISIBLE, so its
                // space stays reserved.
                if(ll_choose_type.getVisibility()==View.VISIBLE) {
                    ll_choose_type.setVisibility(View.INVISIBLE);
                }else{
                    ll_choose_type.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lx_type1:
                // The tapped option and the current label trade texts, so the three labels always
                // hold the three types. For example, with QQ saved the labels read QQ / 手机号 / 微信.
                // Tapping 手机号 gives 手机号 / QQ / 微信 and empties the input, and tapping QQ afterwards
                // restores the saved QQ value.
                String old_type1 = tv_lx_type.getText().toString();
                String new_type1 = tv_lx_type1.getText().toString();
                tv_lx_type.setText(new_type1);
                tv_lx_type1.setText(old_type1);
                if(tavmobile.equals(new_type1)){
                    edt_feedmobile.setText(typeValueArray[1]);
                }else{
                    edt_feedmobile.setText("");
                }
                // The option was tapped while the panel was open, so this toggle closes it.
                if(ll_choose_type.getVisibility()==View.VISIBLE) {
                    ll_choose_type.setVisibility(View.INVISIBLE);
                }else{
                    ll_choose_type.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lx_type2:
                // Same swap as the first option, applied to the second option slot.
                String old_type2 = tv_lx_type.getText().toString();
                String new_type2 = tv_lx_type2.getText().toString();
                tv_lx_type.setText(new_type2);
                tv_lx_type2.setText(old_type2);
                if(tavmobile.equals(new_type2)){
                    edt_feedmobile.setText(typeValueArray[1]);
                }else{
                    edt_feedmobile.setText("");
                }
                if(ll_choose_type.getVisibility()==View.VISIBLE) {
                    ll_choose_type.setVisibility(View.INVISIBLE);
                }else{
                    ll_choose_type.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void openGallery() {
        Intent pickGallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickGallery, OPENGALLERY);
    }

    /**
     * Builds the crop request so its aspect ratio matches the source image and its width is 1080.
     * The height is scaled, so a 3000x4000 image gives outputY 1080*4000/3000 = 1440, multiplied
     * before dividing in int arithmetic. The bitmap is used only for its size and is recycled
     * here, so callers must not draw it afterwards.
     */
    private Intent getCropIntent(Uri uri, File cropFile, Bitmap oldBitmap) {
        Intent intent = CorrespondingUriFromFileParseUtil.getBaseCropIntent(uri, cropFile);
        int oldWidth = oldBitmap.getWidth();
        int oldHeight = oldBitmap.getHeight();
        intent.putExtra("aspectX", oldWidth);
        intent.putExtra("aspectY", oldHeight);
        intent.putExtra("outputX", 1080);
        int outputY=1080*oldHeight/oldWidth;
        intent.putExtra("outputY",outputY );
        try {
            if (!oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == OPENGALLERY && resultCode == Activity.RESULT_OK) {
                // The picked image is decoded and passed through ImageUtils.correctBitmap only to
                // supply the dimensions for the crop intent; the crop itself works on the gallery
                // URI.
                String picturePath = FilePathFromIntentParseUtil.getFilePathFromIntent(this, data);
                Bitmap oldMap = BitmapFactory.decodeFile(picturePath);
                Bitmap newMap = ImageUtils.correctBitmap(new File(picturePath), oldMap);
                Intent cropIntent = getCropIntent(data.getData(), feedbackImageCropFile, newMap);
                startActivityForResult(cropIntent, CROPREQUESTCODE);
            } else if (requestCode == CROPREQUESTCODE && resultCode == Activity.RESULT_OK) {
                try {
                    CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(this, getPackageName() + ".provider", feedbackImageCropFile);
                    //上传到oss服务器
                    uploadFileToOSS();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validation uses the trimmed text, but the content sent is the text as typed, including
     * surrounding spaces.
     */
    private void uploadFeedbackInfo() {
        if (NullStringVerifyUtil.isNullString(editFeedbook.getText().toString().trim())) {
            ToastUtil.showToast(this, "意见或建议不能为空");
            return;
        }

        String content = editFeedbook.getText().toString();
            //联系方式：
        if(NullStringVerifyUtil.isNullString(edt_feedmobile.getText())){
           tel="";
        }else{
            tel=edt_feedmobile.getText().toString();
        }
        // Maps the visible label back to the code that is sent and saved, so the P from the
        // fallback is sent as mobile.
        if("手机号".equals(tv_lx_type.getText().toString())){
            contactWay="mobile";
        }else if("QQ".equals(tv_lx_type.getText().toString())){
            contactWay="qq";
        }else if("微信".equals(tv_lx_type.getText().toString())){
            contactWay="wx";
        }
        showLoadingDialog("请稍后....");
        FeedbackRequest feedbackRequest=new FeedbackRequest();
        feedbackRequest.contactWay=contactWay;
        feedbackRequest.contact=tel;
        feedbackRequest.content=content;
        // picUrl is filled only when an STS reply has been received; otherwise the feedback is
        // sent without a picture.
        if (ossStsResponse!=null){
            feedbackRequest.picUrl= ossStsResponse.sourceDomain;
        }

        // The reply comes back to handler under SUBMITFEEDBACK, which closes the loading dialog
        // opened above.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.feedback", feedbackRequest, this, SUBMITFEEDBACK, handler);
    }

    /**
     * oss上传文件
     */
    public void uploadFileToOSS() {
        // Only requests temporary upload credentials; the file is uploaded when the STSTOKEN reply
        // reaches handler. The requested file name is the device ID followed by the current
        // milliseconds and ".png".
        showLoadingDialog("上传中...");
        OssAssumeRoleSts ossAssumeRoleSts=new OssAssumeRoleSts();
        ossAssumeRoleSts.type="feddback";
        String deviceID = AppSpecializedInfoStoreManager.getDeviceID();
        ossAssumeRoleSts.fileName=deviceID+System.currentTimeMillis()+".png";//设备ID加时间戳作为文件名

        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.message.ossSts", ossAssumeRoleSts, this, STSTOKEN, handler);
    }

    /**
     * Closes the loading dialog in both cases and shows a toast only for a failure.
     */
    final void showFeedbackImageToast(boolean isSuccess) {
        cancelLoadingDialog();
        if (!isSuccess) {
            ToastUtil.showToast(this, "上传失败");
        }
    }

    /**
     * Receives both RPC replies; super.handleMessage runs first, and any exception thrown while
     * handling is printed.
     */
    Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case STSTOKEN:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(responseJson)) {
                                // The reply's data object is parsed into OssStsResponse. Its
                                // temporary key pair and token, its bucket and objectName, and an
                                // endpoint derived from its region are then used to upload the
                                // cropped file.
                                ossStsResponse = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(responseJson, JSONObject.class).toString(), OssStsResponse.class);
                                OSSUtil.uploadFile(FeedbackActivity.this, OSSEndPointUtil.getEndpoint(ossStsResponse.region), ossStsResponse.accessKeyId, ossStsResponse.accessKeySecret, ossStsResponse.stsToken, ossStsResponse.bucket, ossStsResponse.objectName, feedbackImageCropFile, new OSSUtil.OssUploadCallback() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                       // Glide and the ImageView update must run on the main
                                       // thread. The dialog closes once Glide delivers the
                                       // uploaded image, or fails to; the upload has succeeded.
                                       runOnUiThread(()->{
                                           Glide.with(FeedbackActivity.this).load( ossStsResponse.sourceDomain).asBitmap().into(new SimpleTarget<Bitmap>(){
                                               @Override
                                               public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                   img_feed_choose.setImageBitmap(resource);
                                                   showFeedbackImageToast(true);
                                               }

                                               @Override
                                               public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                   cancelLoadingDialog();
                                               }
                                           });
                                       });
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                        // A failed upload closes the dialog and shows the failure
                                        // toast; the STS response is still kept in ossStsResponse.
                                        showFeedbackImageToast(false);
                                    }

                                    @Override
                                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                    }
                                });
                            } else {
                                // The STS request itself failed, so no upload takes place.
                                showFeedbackImageToast(false);
                            }
                        }
                        break;
                    case SUBMITFEEDBACK:
                        // The dialog is closed before the reply is examined, so it also closes for
                        // replies that isEffectiveMessage rejects.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(responseJson)) {
                                // Saved as "code:value", for example "qq:12345", which initView
                                // splits on the next visit.
                                AppSpecializedInfoStoreManager.setFeedbackInfo(contactWay+":"+tel);
                                ToastUtil.showToast(FeedbackActivity.this, "提交成功");
                                // The page closes one second later, after the success toast has
                                // appeared.
                                handler.postDelayed(()->finish(),1000);
                            } else {
                                // A rejected submit shows the server's message in a dialog and
                                // leaves the page open for another try.
                                DialogsHelper.showEnsureDialog(FeedbackActivity.this, RPCResultHelper.getRPCResultMsgString(responseJson), null, null);
                            }
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 输入框字数变化监听
     */
    private void addTextChangeListener() {
        editFeedbook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 100 characters is cut to its first 100. That setText fires this
                // watcher again with exactly 100 characters, so pasting 120 characters ends with
                // 100 kept and "100/100字" shown.
                if (!NullStringVerifyUtil.isNullString(s)) {
                    String content = s.toString();
                    int cl = content.length();
                    if (cl > 100) {
                        editFeedbook.setText(content.substring(0,100));
                        ToastUtil.showToast(FeedbackActivity.this, "建议内容不能超过100字");
                        textlength.setText("100/100字");
                    } else {
                        textlength.setText(cl + "/100字");
                    }
                } else {
                    textlength.setText("0/100字");
                }
            }
        });
    }

}
