/*
 * Shows the signed-in user's profile page, lets the user change avatar and sex, and opens the
 * nickname, real-name and ID-card pages. Profile values come from AppSpecializedInfoStoreManager,
 * partly at bind time and partly on each resume. A new avatar goes from camera or gallery to a
 * square crop into cropFile, then to a request for temporary OSS credentials, then to an upload of
 * cropFile, and finally to an editUser call carrying the returned sourceDomain. Every async RPC
 * reply arrives on the shared handler, which picks its branch by the request id MODIFYSEX,
 * STSTOKEN or HEADICONURL. The fields ossStsResponse and currentModifySex carry values from each
 * request to its reply.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OssStsResponse;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.OSSEndPointUtil;
import com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity.PreProcessRealNameActivity;
import com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity.RealNameDoneActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.EditUserRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OssAssumeRoleSts;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.page.activity.PageBaseActivity;
import com.synelio.repository.base.permission.PermissionHelper;
import com.synelio.repository.base.utils.CorrespondingUriFromFileParseUtil;
import com.synelio.repository.base.utils.ImageUtils;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.OSSUtil;
import com.synelio.repository.base.utils.ToastUtil;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

public class PersonalInfoActivity extends NBSMTPageBaseActivity{
    @BindView(R.id.pageTitle)
    TextView pageTitle;

    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.sex_type)
    TextView sexType;
    @BindView(R.id.iv_head_icon)
    ImageView userIcon;
    @BindView(R.id.tv_nick_name)
    TextView nickName;
    @BindView(R.id.certification)
    TextView certification;

    /**
     * Request ids passed to requestMpaasRPCAsync and echoed back as msg.what, which is how the
     * handler tells the three replies apart, so the three must differ.
     */
    private final int MODIFYSEX = 99;
    private final int STSTOKEN = 98;
    private final int  HEADICONURL = 97;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_personal_info);
    }

    /**
     * Shared by the avatar and sex pop-ups: each open replaces them, and the click listeners
     * dismiss whichever pop-up was created last.
     */
    private PopupWindow popupWindow;
    private View popupWindowView;

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("个人资料");

        initView();
    }

    /**
     * Sex and the masked phone are filled once, at bind time. Nickname, avatar and real-name state
     * are filled in onResume instead, so changes made on pages opened from here show on return.
     */
    private void initView() {
        String sex = AppSpecializedInfoStoreManager.getUserSex();
        changeSexUI(sex);

        String userMobileNumber = AppSpecializedInfoStoreManager.getUserMobileNumber();
        if(!TextUtils.isEmpty(userMobileNumber)){
            // Masks the middle four digits of the first run of 11 digits, so 13812345678 becomes
            // 138****5678. A number with no 11 consecutive digits is shown unchanged.
            String phoneNumber = userMobileNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneNum.setText(phoneNumber);
        }
    }

    /**
     * Maps the stored code to a label. Null or empty, as judged by NullStringVerifyUtil, gives
     * "未添加" (not added). "M" in any case gives male. Every other value, including "F", gives
     * female.
     */
    private void changeSexUI(String sex){
        String sexStr;
        if(NullStringVerifyUtil.isNullString(sex)){
            sexStr = "未添加";
        }else{
            sexStr = "M".equalsIgnoreCase(sex)?"男":"女";
        }
        sexType.setText(sexStr);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the page comes to the front, so a nickname set on ModifyNickNameActivity
        // or a finished real-name check shows without reopening this page.
        String userNickName = AppSpecializedInfoStoreManager.getUserNickName();

        if (!NullStringVerifyUtil.isNullString(userNickName)) {
            nickName.setText(userNickName);
        } else {
            nickName.setText("未添加");
        }

        //设置头像
        if (TextUtils.isEmpty(AppSpecializedInfoStoreManager.getUserHeadIconUrl())) {
            userIcon.setImageResource(R.drawable.newmy_defaultusericon);
        } else {
            String userHeadIconUrl = AppSpecializedInfoStoreManager.getUserHeadIconUrl();
            // Glide decodes the URL to a Bitmap, and the callback rounds it before display. The
            // default icon is used only when the stored URL is empty.
            Glide.with(this).load(userHeadIconUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Bitmap roundedBitmap = ImageUtils.roundBitmap(resource);
                    userIcon.setImageBitmap(roundedBitmap);
                }
            });
        }

        // Verified users get a grey "已认证" (verified). Others get a red prompt to complete
        // real-name authentication.
        if (AppSpecializedInfoStoreManager.isRealNameActive()) {
            certification.setText("已认证");
            certification.setTextColor(Color.parseColor("#999999"));

        } else if (!AppSpecializedInfoStoreManager.isRealNameActive()) {
            certification.setText("完成实名认证，开启更多功能");
            certification.setTextColor(Color.parseColor("#FF5E5E"));
        }
    }

    /**
     * One click handler serves six rows: ButterKnife routes each listed id here, and the switch
     * picks the action.
     */
    @OnClick({R.id.personal_layout1, R.id.personal_layout2, R.id.personal_layout3,
            R.id.personal_layout7, R.id.personal_layout9,R.id.personal_idcard})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.personal_layout1: {//头像
                // 开启弹窗
                if (takePhotoFile == null) {
                    takePhotoFile = new File(NBSmtConstants.STORE_PATH + "takePhotoHead.png");
                    cropFile = new File(NBSmtConstants.STORE_PATH + "photoCropHead.png");
                }

                // The parent directories must exist before the camera or the cropper writes to
                // these paths.
                if (!takePhotoFile.getParentFile().exists()) {
                    takePhotoFile.getParentFile().mkdirs();
                }

                if (!cropFile.getParentFile().exists()) {
                    cropFile.getParentFile().mkdirs();
                }

               // The chooser pop-up opens only from the callback that runs once the camera and
               // storage permissions are granted.
               PermissionHelper.requestPermission(this, Arrays.asList(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), () -> showUserIconDialog(), null);
                break;
            }
            case R.id.personal_layout2: {//昵称
                Intent intent = getForwardIntent(PersonalInfoActivity.this, ModifyNickNameActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.personal_layout3: {//性别
                showModifySexDialog();
                break;
            }
            case R.id.personal_layout7: {//实名认证
                if (AppSpecializedInfoStoreManager.isRealNameActive()) {
                    Intent intent = getForwardIntent(PersonalInfoActivity.this, RealNameDoneActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = getForwardIntent(PersonalInfoActivity.this, PreProcessRealNameActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.personal_layout9: {
                // Forwards through InnerAppForwardHelper with a fixed id instead of starting an
                // activity directly.
                InnerAppForwardHelper.getInstance().requestForwardApp("-19",null,this);
                break;
            }
            // Unverified users go to real-name authentication first, the same as on the
            // certification row.
            case R.id.personal_idcard:
                if (AppSpecializedInfoStoreManager.isRealNameActive()) {
                    Intent intent = new Intent(PersonalInfoActivity.this,PersonalIDcardCodeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalInfoActivity.this, PreProcessRealNameActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds a full-screen pop-up with camera, album and cancel choices; tapping the transparent
     * parent area also dismisses it. Camera and album dismiss before acting, so the dismiss
     * listener restores the dimmed background before the next activity starts.
     */
    private void showUserIconDialog() {
        popupWindow = new PopupWindow(PersonalInfoActivity.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindowView = inflater.inflate(R.layout.layout_head_portrait_pop, null);
        configPopupWindow(popupWindow, popupWindowView);

        TextView takePhoto = popupWindowView.findViewById(R.id.select_camera);
        TextView openGallery = popupWindowView.findViewById(R.id.select_album);
        TextView cancel = popupWindowView.findViewById(R.id.cancel_popup_textview);
        RelativeLayout popupParent = popupWindowView.findViewById(R.id.popup_parent_head);

        takePhoto.setOnClickListener(v -> {
            popupWindow.dismiss();
            takePhotoAndCrop();
        });
        openGallery.setOnClickListener(v -> {
            popupWindow.dismiss();
            openGallery();
        });

        cancel.setOnClickListener(v -> popupWindow.dismiss());
        popupParent.setOnClickListener(v -> popupWindow.dismiss());
    }

    //开启系统相册
    private void openGallery() {
        // The result returns to onActivityResult under OPENGALLERY, with the picked image's
        // content Uri in data.
        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getImage, OPENGALLERY);
    }

    private void takePhotoAndCrop() {
        // The camera writes the photo to takePhotoFile through a content Uri from the
        // "<package>.provider" authority. onActivityResult then reads that file rather than the
        // result Intent.
        Uri uri = CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(this, this.getPackageName() + ".provider", takePhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKEPHOTOCROPREQUESTCODE);
    }

    /**
     * Holds the credentials and target URL from the STSTOKEN reply until the HEADICONURL reply
     * reads sourceDomain from it.
     */
    private OssStsResponse ossStsResponse;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recreates the file objects because the activity may have been rebuilt while the camera
        // or cropper was in front, which leaves these fields null again.
        if (takePhotoFile == null) {
            takePhotoFile = new File(NBSmtConstants.STORE_PATH + "takePhotoHead.png");
            cropFile = new File(NBSmtConstants.STORE_PATH + "photoCropHead.png");
        }
        try {
            // A chain keyed by request code: a taken photo or a gallery pick is sent to the
            // cropper with cropFile as output, and a finished crop starts the upload. Any other
            // code, or a result that is not OK, does nothing. Exceptions are only printed.
            if (requestCode == TAKEPHOTOCROPREQUESTCODE && resultCode == RESULT_OK) {//拍照回调之后
                Intent intent = getCropIntent(CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(PersonalInfoActivity.this, this.getPackageName() + ".provider", takePhotoFile), cropFile);
                startActivityForResult(intent, CROPREQUESTCODE);
            } else if (requestCode == CROPREQUESTCODE && resultCode == RESULT_OK) {//剪切完成后上传头像
                CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(PersonalInfoActivity.this,
                        this.getPackageName() + ".provider",
                        cropFile);
                // The upload reads cropFile, which the cropper has just produced.
                uploadFileToOSS();
            } else if (requestCode == OPENGALLERY && resultCode == RESULT_OK) {//相册选择
                Uri uri = data.getData();
                Intent intent = getCropIntent(uri, cropFile);
                startActivityForResult(intent, CROPREQUESTCODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the avatar upload by asking the server for temporary OSS credentials for a "head"
     * file. The requested name is the device id followed by the current milliseconds, so id "d1"
     * at 123 ms gives "d1123.png". The upload itself uses ossStsResponse.objectName from the
     * reply. The loading dialog stays up through the STSTOKEN and HEADICONURL replies.
     */
    public void uploadFileToOSS() {
        showLoadingDialog("上传中...");
        OssAssumeRoleSts ossAssumeRoleSts = new OssAssumeRoleSts();
        ossAssumeRoleSts.type = "head";
        String deviceID = AppSpecializedInfoStoreManager.getDeviceID();
        long millis = System.currentTimeMillis();
        String fileName = deviceID + millis + ".png";
        ossAssumeRoleSts.fileName = fileName;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.message.ossSts", ossAssumeRoleSts, this, STSTOKEN, handler);
    }

    /**
     * Adds a 1:1 aspect and a 1080×1080 output size to the base crop intent from
     * CorrespondingUriFromFileParseUtil, with outFile as the crop target.
     */
    private Intent getCropIntent(Uri uri, File outFile) {
        Intent intent = CorrespondingUriFromFileParseUtil.getBaseCropIntent(uri, outFile);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1080);
        intent.putExtra("outputY", 1080);
        return intent;
    }

    /**
     * Shows the pop-up at the bottom centre of userIcon's window and dims the activity to half
     * alpha; the dismiss listener sets alpha back to 1. The content view must be inflated before
     * this call, because showAtLocation runs here. The fully transparent background together with
     * setOutsideTouchable lets outside taps dismiss the pop-up.
     */
    private void configPopupWindow(PopupWindow popupWindow, View popupWindowView) {
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setContentView(popupWindowView);

        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(PersonalInfoActivity.this, 1f));
        popupWindow.showAtLocation(userIcon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setBackgroundAlpha(PersonalInfoActivity.this, 0.5f);
    }

    /**
     * Sets the whole window's alpha through its LayoutParams: 0.5f dims it, and 1f restores it.
     */
    public static void setBackgroundAlpha(PageBaseActivity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Each choice stores its code in currentModifySex before sending, because the MODIFYSEX reply
     * saves and shows that field rather than a value from the reply.
     */
    private void showModifySexDialog() {
        popupWindow = new PopupWindow(PersonalInfoActivity.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindowView = inflater.inflate(R.layout.layout_select_sex_pop, null);

        configPopupWindow(popupWindow, popupWindowView);

        TextView male = popupWindowView.findViewById(R.id.select_sex_male);
        TextView female = popupWindowView.findViewById(R.id.select_sex_female);
        TextView cancel = popupWindowView.findViewById(R.id.cancel_popup_textview);
        RelativeLayout popupParentSex = popupWindowView.findViewById(R.id.popup_parent_sex);

        male.setOnClickListener(v -> {
            currentModifySex = "M";
            updateUserSexInfo(currentModifySex);
            popupWindow.dismiss();
        });

        female.setOnClickListener(v -> {
            currentModifySex = "F";
            updateUserSexInfo(currentModifySex);
            popupWindow.dismiss();
        });

        cancel.setOnClickListener(v -> popupWindow.dismiss());
        popupParentSex.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Sends an edit with only the sex field set; the reply reaches the handler under MODIFYSEX.
     */
    private void updateUserSexInfo(String currentModifySex) {
        showLoadingDialog("修改中...");
        EditUserRequest editUserRequest = new EditUserRequest();
        editUserRequest.sex = currentModifySex;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.editUser", editUserRequest, this, MODIFYSEX, handler);

    }

    private String currentModifySex;

    /**
     * Saves the uploaded image's address on the user record. It is called from the OSS success
     * callback, and it opens no loading dialog because the one from uploadFileToOSS is still
     * showing.
     */
    private void updateUserHeadIconUrl(String headPic) {
        EditUserRequest editUserRequest = new EditUserRequest();
        editUserRequest.headPic = headPic;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.editUser", editUserRequest, this, HEADICONURL, handler);

    }

    /**
     * Ends the avatar flow: closes the loading dialog and shows "修改成功" (changed) or "上传失败" (upload
     * failed).
     */
    private void showUploadUserIconToast(boolean uploadsuccess) {
        cancelLoadingDialog();
        if (uploadsuccess) {
            ToastUtil.showToast(PersonalInfoActivity.this, "修改成功");
        } else {
            ToastUtil.showToast(PersonalInfoActivity.this, "上传失败");
        }
    }

    /**
     * Receives every RPC reply for this page. super.handleMessage runs first, then msg.what picks
     * the branch, and any exception is printed and otherwise ignored.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MODIFYSEX:
                        cancelLoadingDialog();
                        // A message that MessageNullVerifyUtil does not judge effective produces
                        // neither a toast nor a dialog; the loading dialog is already closed
                        // above.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                ToastUtil.showToast(PersonalInfoActivity.this, "修改成功");

                                // The store is updated only on success, so a failed edit keeps the
                                // old label and shows the server's message instead.
                                AppSpecializedInfoStoreManager.setUserSex(currentModifySex);

                                changeSexUI(currentModifySex);
                            } else {
                                DialogsHelper.showEnsureDialog(PersonalInfoActivity.this, RPCResultHelper.getRPCResultMsgString(jsonObject), null, null);

                            }
                        }
                        break;
                    case STSTOKEN:

                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {

                                // The data part of the reply is serialized again and parsed by
                                // fastjson into OssStsResponse, which supplies the region, key
                                // pair, stsToken, bucket, objectName and sourceDomain used below.
                                JSONObject jsonObjectRPCResultDataJSON = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                                String userOssToken = jsonObjectRPCResultDataJSON.toString();

                                ossStsResponse = JSON.parseObject(userOssToken, OssStsResponse.class);

                                //上传头像
                                OSSUtil.uploadFile(PersonalInfoActivity.this, OSSEndPointUtil.getEndpoint(ossStsResponse.region),
                                        ossStsResponse.accessKeyId, ossStsResponse.accessKeySecret, ossStsResponse.stsToken, ossStsResponse.bucket, ossStsResponse.objectName, cropFile, new OSSUtil.OssUploadCallback() {
                                            @Override
                                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                // sourceDomain, not objectName, becomes the saved
                                                // head icon address.
                                                updateUserHeadIconUrl(ossStsResponse.sourceDomain);
                                            }

                                            @Override
                                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                showUploadUserIconToast(false);
                                            }

                                            @Override
                                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                            }
                                        });

                            } else {
                                // A failed credential request closes the loading dialog and shows
                                // the upload-failed toast.
                                showUploadUserIconToast(false);
                            }
                        }
                        break;
                    case HEADICONURL:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {

                                // The new address is stored before display so that later onResume
                                // calls load the same image; the rounded image is then shown
                                // immediately.
                                AppSpecializedInfoStoreManager.setUserHeadIconUrl(ossStsResponse.sourceDomain);

                                Glide.with(PersonalInfoActivity.this).load(ossStsResponse.sourceDomain).asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                Bitmap roundedBitmap = ImageUtils.roundBitmap(resource);
                                                userIcon.setImageBitmap(roundedBitmap);
                                            }
                                        });
                                showUploadUserIconToast(true);

                            } else {
                                // On a failed edit the dialog is closed and the server's message
                                // is shown, and the stored head icon URL is left unchanged.
                                cancelLoadingDialog();
                                DialogsHelper.showEnsureDialog(PersonalInfoActivity.this, RPCResultHelper.getRPCResultMsgString(jsonObject), null, null);

                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private File takePhotoFile = null;     //图像文件
    private File cropFile = null;          //剪切后的图像文件

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they must differ from
     * each other.
     */
    private int TAKEPHOTOCROPREQUESTCODE = 1;        //拍照并剪切的RequestCode
    private int CROPREQUESTCODE = 2;             //只是剪切的RequestCode
    private int OPENGALLERY = 3;                   //打开系统相册的RequestCode
}
