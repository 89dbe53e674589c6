/*
 * Exposes native Android features to the page loaded in a BridgeWebView: registerHanlder binds
 * named bridge calls that edit the header bar, open or close pages, pay, share, locate, dial, take
 * or pick and crop a photo, save images, and query or launch apps. Most calls parse a JSON string,
 * do their view work through a handler on the main looper, and answer through the page's
 * CallBackFunction on that same looper. Photo calls form a chain across activity results: the
 * camera or gallery result starts a crop, the crop result asks the fragment for OSS credentials,
 * and the credential callback uploads the cropped file and answers the page. That chain shares the
 * two image files, the upload type, the pending callback and the result listener, so only one
 * photo request is tracked at a time.
 */
package com.synelio.repository.webview.jsapi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.constants.FrameworkWebConstants;
import com.synelio.repository.base.page.activity.PageBaseActivity;
import com.synelio.repository.base.permission.PermissionHelper;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.CorrespondingUriFromFileParseUtil;
import com.synelio.repository.base.utils.FilePathFromIntentParseUtil;
import com.synelio.repository.base.utils.ImageUtils;
import com.synelio.repository.base.utils.MetaDataUtil;
import com.synelio.repository.base.utils.OSSUtil;
import com.synelio.repository.base.utils.SaveImageToPhoneUtil;
import com.synelio.repository.webview.interfaces.JSBridgeInteractiveInterface;
import com.synelio.repository.webview.interfaces.STSTokenOfOSSCallbackInterface;
import com.synelio.repository.webview.jsbridge.BridgeHandler;
import com.synelio.repository.webview.jsbridge.BridgeWebView;
import com.synelio.repository.webview.jsbridge.CallBackFunction;
import com.synelio.repository.webview.ui.fragment.WebViewFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one web view, its fragment and its host interface; the page can call nothing
 * native until registerHanlder has run.
 */
public class InnerRegisterHandler {

    /**
     * Used only to request OSS upload credentials once a crop has finished.
     */
    private WebViewFragment webViewFragment;

    /**
     * Bound to the main looper, so every post runs on the UI thread whatever thread a bridge
     * handler, the download thread or an SDK callback is on.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());

    private BridgeWebView webView;

    /**
     * The host interface is held weakly, so this object does not keep it reachable; once it is
     * gone, get() returns null and any call that needs it ends in that handler's catch block.
     */
    private WeakReference<JSBridgeInteractiveInterface> weakReference;

    /**
     * Public and static so it can be reached without this instance; each framework_payWithWX call
     * overwrites it, so only the latest payment's callback is kept, and nothing in this class
     * invokes it.
     */
    public static CallBackFunction WXPayCallback;

    /**
     * Created on the first WeChat payment request and reused by later ones.
     */
    private IWXAPI wxApi;

    /**
     * Camera output file; stays null until prepareTakePhotoAndOpenGalleryFiles runs, then keeps
     * the same path, so every new photo overwrites the previous one.
     */
    private File takePhotoFile = null;

    /**
     * Crop output; the crop activity writes here and the OSS upload later reads this same file.
     */
    private File cropFile = null;

    /**
     * Set by each camera or gallery call from its uploadOSSType field (empty when the field is
     * missing, unchanged when the call carries no data) and handed to the fragment when the crop
     * finishes, so a newer call replaces an older pending value.
     */
    private String uploadOSSType = null;

    /**
     * Resolves the activity hosting the page through the weak host interface; any exception, such
     * as the interface having been collected or the activity not being a PageBaseActivity, is
     * logged and null is returned, so callers that use the result end in their own catch blocks.
     */
    public <T extends PageBaseActivity> T getCorrespondingPageBaseActivity(){
        try {
            return (T)weakReference.get().getAttachedActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only stores the references; nothing is registered on the web view here.
     */
    public InnerRegisterHandler(BridgeWebView webView, WebViewFragment webViewFragment, JSBridgeInteractiveInterface jsBridgeInteractiveInterface) {
        this.webView = webView;
        weakReference = new WeakReference<JSBridgeInteractiveInterface>(jsBridgeInteractiveInterface);
        this.webViewFragment = webViewFragment;
    }

    /**
     * Registers every bridge call name on the web view. Handlers that change views or start pages
     * post their work to UIHandler, while WeChat payment, app info, image saving, app launch,
     * snapshot, UnionPay setup and the install check run directly on the thread the bridge calls
     * them on.
     */
    public void registerHanlder(){
        // Sets the header title from the title field; a missing field leaves the current title,
        // while an empty string clears it.
        webView.registerHandler("framework_setTitle", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = new JSONObject(data);
                            String title = jsonObject.optString("title", null);
                            if (title != null){
                                weakReference.get().getPageTitle().setText(title);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        });

        // Opens another instance of the hosting activity's own class with the url and title as
        // extras; an empty url does nothing and a missing title is passed as an empty string.
        webView.registerHandler("framework_openNewWebWiew", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = new JSONObject(data);
                            String url = jsonObject.optString("url", "");
                            String title = jsonObject.optString("title", "");
                            if (!TextUtils.isEmpty(url)){
                                Intent intent = new Intent(getCorrespondingPageBaseActivity(), getCorrespondingPageBaseActivity().getClass());
                                intent.putExtra(FrameworkWebConstants.ORIGINALURL, url);
                                intent.putExtra(FrameworkWebConstants.ORIGINALTITLE, title);
                                getCorrespondingPageBaseActivity().startActivity(intent);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });

            }
        });

        // Finishes the hosting activity; the data is ignored and no reply is sent.
        webView.registerHandler("framework_closeWebWiew", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        getCorrespondingPageBaseActivity().finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        });

        // Configures one of two header buttons: positionIndex 0 uses the first image and text
        // pair, 1 uses the second, and any other value, including the default -1 for a missing
        // field, or an empty resource changes nothing.
        webView.registerHandler("framework_setHeadRightButton", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = new JSONObject(data);
                            int positionIndex = jsonObject.optInt("positionIndex", -1);
                            String resource = jsonObject.optString("resource", "");
                            String textColor = jsonObject.optString("textColor", "");
                            String callbackName = jsonObject.optString("callbackName", "");
                            JSBridgeInteractiveInterface jsBridgeInteractiveInterface = weakReference.get();
                            if (positionIndex == 0){
                                if (!TextUtils.isEmpty(resource)){
                                    ImageView pageRightImageButton1 = jsBridgeInteractiveInterface.getPageRightImageButton1();
                                    TextView pageRightTextButton1 = jsBridgeInteractiveInterface.getPageRightTextButton1();
                                    // A resource starting with http is treated as an image URL:
                                    // the image is loaded and shown, and the text is cleared and
                                    // its listener dropped so only one view of the pair responds.
                                    // Any other resource becomes the button text and the image
                                    // view is hidden.
                                    if (resource.startsWith("http")){
                                        Glide.with(getCorrespondingPageBaseActivity()).load(resource).dontAnimate().into(pageRightImageButton1);
                                        pageRightImageButton1.setOnClickListener((v)->{
                                            // A click runs the page function named by callbackName
                                            // with no arguments, wrapped in try and catch on the
                                            // page side. Example: callbackName onShare gives the
                                            // URL javascript:try{ onShare(); }catch(e){ }.
                                            webView.loadUrl("javascript:try{ "+callbackName+"(); }catch(e){ }");
                                        });
                                        pageRightImageButton1.setVisibility(View.VISIBLE);
                                        pageRightTextButton1.setText("");
                                        pageRightTextButton1.setOnClickListener(null);
                                    }else {
                                        pageRightTextButton1.setText(resource);
                                        // The colour is applied only when textColor is given, in a
                                        // form Color.parseColor accepts such as #RRGGBB; otherwise
                                        // the text keeps its current colour.
                                        if (!TextUtils.isEmpty(textColor)){
                                            pageRightTextButton1.setTextColor(Color.parseColor(textColor));
                                        }
                                        pageRightTextButton1.setOnClickListener((v)->{
                                            webView.loadUrl("javascript:try{ "+callbackName+"(); }catch(e){ }");
                                        });
                                        pageRightImageButton1.setVisibility(View.GONE);
                                        pageRightImageButton1.setOnClickListener(null);
                                    }
                                }
                            }else if (1 == positionIndex){
                                if (!TextUtils.isEmpty(resource)){
                                    //目前只做了两套
                                    ImageView pageRightImageButton2 = jsBridgeInteractiveInterface.getPageRightImageButton2();
                                    TextView pageRightTextButton2 = jsBridgeInteractiveInterface.getPageRightTextButton2();
                                    // Same image-or-text rule as the first slot, applied to the
                                    // second image and text pair.
                                    if (resource.startsWith("http")){
                                        Glide.with(getCorrespondingPageBaseActivity()).load(resource).dontAnimate().into(pageRightImageButton2);
                                        pageRightImageButton2.setOnClickListener((v)->{
                                            webView.loadUrl("javascript:try{ "+callbackName+"(); }catch(e){ }");
                                        });
                                        pageRightImageButton2.setVisibility(View.VISIBLE);
                                        pageRightTextButton2.setText("");
                                        pageRightTextButton2.setOnClickListener(null);
                                    }else {
                                        pageRightTextButton2.setText(resource);
                                        if (!TextUtils.isEmpty(textColor)){
                                            pageRightTextButton2.setTextColor(Color.parseColor(textColor));
                                        }
                                        pageRightTextButton2.setOnClickListener((v)->{
                                            webView.loadUrl("javascript:try{ "+callbackName+"(); }catch(e){ }");
                                        });
                                        pageRightImageButton2.setVisibility(View.GONE);
                                        pageRightImageButton2.setOnClickListener(null);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        });


        // Clears the chosen slot's image, text and both click listeners and hides the image; a
        // positionIndex other than 0 or 1 is ignored.
        webView.registerHandler("framework_removeHeadRightButton", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = new JSONObject(data);
                            int positionIndex = jsonObject.optInt("positionIndex", -1);
                            JSBridgeInteractiveInterface jsBridgeInteractiveInterface = weakReference.get();
                            if (positionIndex == 0){
                                ImageView pageRightImageButton1 = jsBridgeInteractiveInterface.getPageRightImageButton1();
                                TextView pageRightTextButton1 = jsBridgeInteractiveInterface.getPageRightTextButton1();
                                pageRightImageButton1.setImageBitmap(null);
                                pageRightImageButton1.setVisibility(View.GONE);
                                pageRightTextButton1.setText("");
                                pageRightImageButton1.setOnClickListener(null);
                                pageRightTextButton1.setOnClickListener(null);
                            }else if (1 == positionIndex){
                                //目前只做了两套
                                ImageView pageRightImageButton2 = jsBridgeInteractiveInterface.getPageRightImageButton2();
                                TextView pageRightTextButton2 = jsBridgeInteractiveInterface.getPageRightTextButton2();
                                pageRightImageButton2.setImageBitmap(null);
                                pageRightImageButton2.setVisibility(View.GONE);
                                pageRightTextButton2.setText("");
                                pageRightImageButton2.setOnClickListener(null);
                                pageRightTextButton2.setOnClickListener(null);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        });

        // Runs without posting to UIHandler; an empty payload does nothing, and no reply is sent
        // from here on success or failure.
        webView.registerHandler("framework_payWithWX", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (!TextUtils.isEmpty(data)){
                        // The API object is made once from the WX_APP_ID manifest meta-data and
                        // registered with that same id before its first request.
                        if (null == wxApi){
                            wxApi = WXAPIFactory.createWXAPI(getCorrespondingPageBaseActivity(), MetaDataUtil.getMetaData(getCorrespondingPageBaseActivity(), "WX_APP_ID"));
                            wxApi.registerApp(MetaDataUtil.getMetaData(getCorrespondingPageBaseActivity(), "WX_APP_ID"));
                        }
                        // The page callback is only stored, replacing any earlier one; this
                        // handler never calls it.
                        WXPayCallback = function;
                        JSONObject jsonObject = new JSONObject(data);
                        // Each PayReq field is copied from the JSON key of the same name;
                        // optString turns a missing key into an empty string rather than throwing.
                        PayReq payReq = new PayReq();
                        payReq.appId = jsonObject.optString("appId");
                        payReq.prepayId = jsonObject.optString("prepayId");
                        payReq.partnerId = jsonObject.optString("partnerId");
                        payReq.nonceStr = jsonObject.optString("nonceStr");
                        payReq.timeStamp = jsonObject.optString("timeStamp");
                        payReq.packageValue = jsonObject.optString("packageValue");
                        payReq.sign = jsonObject.optString("sign");
                        wxApi.sendReq(payReq);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Shares a web link straight to one platform without a chooser: shareType selects WEIXIN,
        // WEIXIN_CIRCLE or QQ, compared ignoring case; any other value leaves the platform null.
        webView.registerHandler("framework_shareWithoutUI", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = new JSONObject(data);
                            String shareTitle = jsonObject.optString("shareTitle");
                            String shareDes = jsonObject.optString("shareDes");
                            String shareImg = jsonObject.optString("shareImg");
                            String shareUrl = jsonObject.optString("shareUrl");
                            String shareType = jsonObject.optString("shareType");
                            SHARE_MEDIA share_media = null;
                            if ("WEIXIN".equalsIgnoreCase(shareType)){
                                share_media = SHARE_MEDIA.WEIXIN;
                            }else if ("WEIXIN_CIRCLE".equalsIgnoreCase(shareType)){
                                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            }else if ("QQ".equalsIgnoreCase(shareType)){
                                share_media = SHARE_MEDIA.QQ;
                            }
                            // Empty fields fall back: the link and title to those of the page
                            // currently shown, the description to an empty string, and the
                            // thumbnail to the app icon turned into a bitmap; a non-empty shareImg
                            // is passed to UMImage as given.
                            UMWeb web = new UMWeb(TextUtils.isEmpty(shareUrl)?weakReference.get().getCurrentH5Url():shareUrl);
                            web.setTitle(TextUtils.isEmpty(shareTitle)?weakReference.get().getCurrentH5Title():shareTitle);
                            web.setDescription(TextUtils.isEmpty(shareDes)?"":shareDes);
                            web.setThumb(TextUtils.isEmpty(shareImg)?new UMImage(getCorrespondingPageBaseActivity(), ImageUtils.drawableToBitmap(AppStatusUtil.getAppIconDrawable(getCorrespondingPageBaseActivity()))):new UMImage(getCorrespondingPageBaseActivity(), shareImg));
                            // No share callback is set, so the page gets no reply for this call.
                            new ShareAction(getCorrespondingPageBaseActivity()).withMedia(web).setPlatform(share_media).setCallback(null).share();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        });

        // Works only when the page supplied a callback; without one no location request is
        // started.
        webView.registerHandler("framework_getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                if (null != function){
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The location configuration is set up from the application context on
                            // every call, before updates are requested.
                            BaiduLocationManager.initConfig(getCorrespondingPageBaseActivity().getApplication());
                            // This Handler is created inside a Runnable run by UIHandler, so its
                            // no-argument constructor binds it to the main looper; the message
                            // contents are never read, only the manager's current values.
                            BaiduLocationManager.getInstance().requestLocationUpdates(new Handler(){
                                @Override
                                public void handleMessage(final Message msg) {
                                    try {
                                        // The reply holds longitude, latitude and the address
                                        // parts as the manager reports them; each message
                                        // delivered to this handler sends one more reply.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("lngLocation", BaiduLocationManager.getInstance().getLngLocation());
                                        jsonObject.put("latLocation", BaiduLocationManager.getInstance().getLatLocation());
                                        jsonObject.put("city", BaiduLocationManager.getInstance().getCity());
                                        jsonObject.put("district", BaiduLocationManager.getInstance().getDistrict());
                                        jsonObject.put("street", BaiduLocationManager.getInstance().getStreet());
                                        jsonObject.put("streetNum", BaiduLocationManager.getInstance().getStreetNum());
                                        jsonObject.put("town", BaiduLocationManager.getInstance().getTown());
                                        jsonObject.put("addressDetail", BaiduLocationManager.getInstance().getAddressDetail());
                                        jsonObject.put("province", BaiduLocationManager.getInstance().getProvince());
                                        UIHandler.post(()->{
                                            function.onCallBack(jsonObject.toString());
                                        });
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });

                }
            }
        });





        // Requests CALL_PHONE first; only in the granted callback is the number read and the
        // dialer opened. ACTION_DIAL fills in the number without placing the call, and an empty
        // phoneNumber does nothing.
        webView.registerHandler("framework_callPhone", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                UIHandler.post(()->{
                    try {
                        PermissionHelper.requestPermission(getCorrespondingPageBaseActivity(), Arrays.asList(Manifest.permission.CALL_PHONE), ()->{
                            if (!TextUtils.isEmpty(data)){
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    String phoneNumber = jsonObject.optString("phoneNumber", "");
                                    if (!TextUtils.isEmpty(phoneNumber)){
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        // Example: phoneNumber 12345 becomes the Uri tel:12345.
                                        intent.setData(Uri.parse("tel:" + phoneNumber));
                                        getCorrespondingPageBaseActivity().startActivity(intent);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }, null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });

            }
        });

        // Starts the camera path of the photo chain; the page is answered later by the upload
        // callbacks, not by this handler.
        webView.registerHandler("framework_takePhotoAndCrop", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(data)){
                                JSONObject jsonObject = new JSONObject(data);
                                // Kept in the shared field until the crop finishes and the upload
                                // credentials are requested.
                                uploadOSSType = jsonObject.optString("uploadOSSType", "");
                            }
                            // Runs before the permission request because the granted callback
                            // builds the camera Uri from takePhotoFile, which must already be set.
                            prepareTakePhotoAndOpenGalleryFiles();
                            PermissionHelper.requestPermission(getCorrespondingPageBaseActivity(), Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), ()->{
                                // The camera writes to a content Uri made for takePhotoFile, whose
                                // authority is the package name plus a fixed suffix, rather than
                                // to a plain file path.
                                Uri takePhotoFileUri = CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(getCorrespondingPageBaseActivity(), getCorrespondingPageBaseActivity().getPackageName()+".com.synelio.repository.base.provider", takePhotoFile);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoFileUri);
                                // Callback and listener are set just before the camera starts, so
                                // the result with TAKEPHOTOCROPREQUESTCODE reaches
                                // iActivityResultEventListener.
                                photoAndGallerySelectedCallback = function;
                                getCorrespondingPageBaseActivity().setActivityResultEventListener(iActivityResultEventListener);
                                getCorrespondingPageBaseActivity().startActivityForResult(intent, TAKEPHOTOCROPREQUESTCODE);
                            }, null);
                        }catch (Exception e){
                            // On failure the listener is removed, so a later unrelated result is
                            // not treated as a photo.
                            getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

        // Gallery path of the photo chain: same upload type and file preparation, but only storage
        // permissions are asked and the pick comes back with OPENGALLERY.
        webView.registerHandler("framework_openGallery", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(data)){
                                JSONObject jsonObject = new JSONObject(data);
                                uploadOSSType = jsonObject.optString("uploadOSSType", "");
                            }
                            prepareTakePhotoAndOpenGalleryFiles();
                            PermissionHelper.requestPermission(getCorrespondingPageBaseActivity(), Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), ()->{
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                photoAndGallerySelectedCallback = function;
                                getCorrespondingPageBaseActivity().setActivityResultEventListener(iActivityResultEventListener);
                                getCorrespondingPageBaseActivity().startActivityForResult(intent, OPENGALLERY);
                            }, null);
                        }catch (Exception e){
                            getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                            e.printStackTrace();
                        }

                    }
                });





            }
        });

        // Replies with the package name, the version name, the fixed system name and
        // Build.VERSION.RELEASE; the data is ignored and the reply is posted to the main thread.
        webView.registerHandler("framework_getAppInfo", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("applicationId", AppStatusUtil.getAppPackageName(getCorrespondingPageBaseActivity()));
                    jsonObject.put("appVersion", AppStatusUtil.getVersionName(getCorrespondingPageBaseActivity()));
                    jsonObject.put("system", "Android");
                    jsonObject.put("systemVersion", Build.VERSION.RELEASE);
                    UIHandler.post(()->{
                        function.onCallBack(jsonObject.toString());
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Saves an image to the device once storage permissions are granted; imageDataResource is
        // either an http URL or a comma-separated string whose second part is Base64.
        webView.registerHandler("framework_saveImageToPhone", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                try {
                    PermissionHelper.requestPermission(getCorrespondingPageBaseActivity(), Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), ()->{
                        try {
                            if (!TextUtils.isEmpty(data)){
                                final JSONObject jsonObject = new JSONObject(data);
                                // URL resources are fetched on a new thread because Glide's
                                // blocking get on the download target must not run on the main
                                // thread; the cached original-size file is then decoded and saved.
                                if (jsonObject.optString("imageDataResource", "").startsWith("http")){
                                    //下载图片并且保存
                                    new Thread(()->{
                                        try {
                                            File cacheFile = Glide.with(getCorrespondingPageBaseActivity()).load(jsonObject.optString("imageDataResource", "")).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                            Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                                            saveImageToPhone(bitmap, function, jsonObject);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            // A failed download, decode or save on that thread
                                            // still answers the page, with result fail.
                                            UIHandler.post(()->{
                                                if (function!=null){
                                                    function.onCallBack("{\"result\":\"fail\"}");
                                                }
                                            });
                                        }
                                    }).start();
                                }else {
                                    //解析数据保存
                                    String[] split = jsonObject.optString("imageDataResource", "").split(",");
                                    // Only the second comma-separated part is decoded. Example:
                                    // data:image/png;base64,AAAA splits into two parts and AAAA is
                                    // passed to Base64.decode; errors here are only logged, so the
                                    // page gets no reply.
                                    byte[] bytes = Base64.decode(split[1], Base64.DEFAULT);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    saveImageToPhone(bitmap, function, jsonObject);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }, null);
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });

        // Launches another installed app through its launcher intent; an empty applicationId does
        // nothing, and a package with no launcher intent yields null, whose exception is caught
        // and logged. No reply is sent.
        webView.registerHandler("framework_callApp", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String applicationId = jsonObject.optString("applicationId", "");
                        if (!TextUtils.isEmpty(applicationId)){
                            Intent launchIntent = getCorrespondingPageBaseActivity().getPackageManager().getLaunchIntentForPackage(applicationId);
                            getCorrespondingPageBaseActivity().startActivity(launchIntent);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Saves what the web view currently draws: switching the drawing cache off and then on
        // discards any earlier cache, so buildDrawingCache captures the present content.
        webView.registerHandler("framework_saveWebViewSnapshotToPhone", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                webView.setDrawingCacheEnabled(false);
                webView.setDrawingCacheEnabled(true);
                webView.buildDrawingCache();
                Bitmap bitmap = webView.getDrawingCache();
                // A null cache bitmap skips saving and sends no reply; otherwise the optional data
                // is passed on as the save config, or an empty object when data is empty.
                if (bitmap != null){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (!TextUtils.isEmpty(data)){
                            jsonObject = new JSONObject(data);
                        }
                        saveImageToPhone(bitmap, function, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Starts a UnionPay payment for orderInfo; isTest passes the mode string "01" when true
        // and "00" otherwise.
        webView.registerHandler("framework_unionPay", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String orderInfo = jsonObject.optString("orderInfo", "");
                        boolean isTest = jsonObject.optBoolean("isTest", false);
                        // The listener is installed before the pay screen starts so the returning
                        // result is caught; it does not check requestCode or resultCode, reads
                        // pay_result from the result intent, and removes itself in finally, so it
                        // handles one result only.
                        getCorrespondingPageBaseActivity().setActivityResultEventListener((requestCode, resultCode, data1) -> {
                            try{
                                JSONObject jsonObject1 = new JSONObject();
                                /*
                                 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
                                 */
                                String str = data1.getExtras().getString("pay_result");
                                // success, fail and cancel are matched ignoring case and reported
                                // in lower case; any other string leaves the reply as an empty
                                // JSON object.
                                if (str.equalsIgnoreCase("success")) {
                                    jsonObject1.put("result", "success");
                                } else if (str.equalsIgnoreCase("fail")) {
                                    jsonObject1.put("result", "fail");
                                } else if (str.equalsIgnoreCase("cancel")) {
                                    jsonObject1.put("result", "cancel");
                                }
                                UIHandler.post(()->{
                                    function.onCallBack(jsonObject1.toString());
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }finally {
                                getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                            }
                        });
                        // startPay is posted to the main thread and so runs after the listener
                        // above is in place.
                        UIHandler.post(()->{
                            UPPayAssistEx.startPay(getCorrespondingPageBaseActivity(), null, null, orderInfo, isTest?"01":"00");
                        });
                    }catch (Exception e){
                        getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                        e.printStackTrace();
                    }
                }
            }
        });

        // Replies with AppStatusUtil.checkAppInstalled's answer under result; an empty payload or
        // applicationId sends no reply.
        webView.registerHandler("framework_checkAppInstalled", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String packageName = jsonObject.optString("applicationId", "");
                        if (!TextUtils.isEmpty(packageName)) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("result", AppStatusUtil.checkAppInstalled(getCorrespondingPageBaseActivity(), packageName));
                            UIHandler.post(() -> {
                                function.onCallBack(jsonObject1.toString());
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Receives the temporary OSS credentials requested after a crop and uploads cropFile with
     * them.
     */
    private STSTokenOfOSSCallbackInterface stsTokenOfOSSCallbackInterface = new STSTokenOfOSSCallbackInterface() {
        @Override
        public void onGetSTSTokenResponse(String accessKeyId, String accessKeySecret, String securityToken, String expiration, String bucketName, final String sourceDomain, String region) {
            OSSUtil.uploadFile(getCorrespondingPageBaseActivity(), "https://"+region+".aliyuncs.com", accessKeyId, accessKeySecret, securityToken, bucketName, expiration, cropFile, new OSSUtil.OssUploadCallback(){
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The page receives sourceDomain as imageUrl exactly as the credential
                    // response supplied it; nothing from the upload result is added.
                    if (photoAndGallerySelectedCallback != null){
                        try{
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("imageUrl", sourceDomain);
                            UIHandler.post(()->{
                                photoAndGallerySelectedCallback.onCallBack(jsonObject.toString());
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Failure still answers, with an empty imageUrl, so the page is not left
                    // waiting.
                    if (photoAndGallerySelectedCallback != null){
                        try{
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("imageUrl", "");
                            UIHandler.post(()->{
                                photoAndGallerySelectedCallback.onCallBack(jsonObject.toString());
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                // Progress is not reported to the page.
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
        }
    };

    /**
     * Request codes 1, 2 and 3 tell the listener whether the camera, the crop or the gallery
     * returned.
     */
    private int TAKEPHOTOCROPREQUESTCODE = 1;

    private int CROPREQUESTCODE = 2;

    private int OPENGALLERY = 3;

    /**
     * Page callback of the current camera or gallery request; set when that activity starts, read
     * by the upload callbacks, and never cleared afterwards.
     */
    private CallBackFunction photoAndGallerySelectedCallback = null;

    /**
     * Result listener shared by the camera and gallery calls; it moves the chain on by one step
     * per result and removes itself on any failure, cancel or unknown request code, which ends the
     * chain without replying to the page.
     */
    private PageBaseActivity.IActivityResultEventListener iActivityResultEventListener = new PageBaseActivity.IActivityResultEventListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                if ((requestCode == TAKEPHOTOCROPREQUESTCODE && resultCode == Activity.RESULT_OK)){
                    //拍照或者调用相机成功后进行裁剪
                    Bitmap photoBitmap = null;
                    try {
                        // The captured photo is decoded from takePhotoFile and passed with its
                        // file through ImageUtils.correctBitmap; the resulting bitmap is used only
                        // for its size when building the crop intent.
                        photoBitmap = BitmapFactory.decodeFile(takePhotoFile.getAbsolutePath());
                        photoBitmap = ImageUtils.correctBitmap(new File(takePhotoFile.getAbsolutePath()), photoBitmap);
                        Uri takePhotoFileUri = CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(getCorrespondingPageBaseActivity(), getCorrespondingPageBaseActivity().getPackageName()+".com.synelio.repository.base.provider", takePhotoFile);
                        Intent cropIntent = getCropIntent(takePhotoFileUri, cropFile, photoBitmap);
                        // The listener stays installed, so the crop result with CROPREQUESTCODE
                        // comes back here.
                        getCorrespondingPageBaseActivity().startActivityForResult(cropIntent, CROPREQUESTCODE);
                    }catch (Exception e){
                        // If decoding or starting the crop fails, any bitmap still held is
                        // recycled and the listener removed.
                        if (photoBitmap != null && !photoBitmap.isRecycled()){
                            photoBitmap.recycle();
                        }
                        getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                    }
                }else if ((requestCode == CROPREQUESTCODE && resultCode == Activity.RESULT_OK)){
                    //裁剪完成后进行上传
                    getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                    // The chain ends when the crop returns, so the listener has just been removed;
                    // the upload starts only if a page callback is waiting for the image URL.
                    if (photoAndGallerySelectedCallback != null){
                        //上传图片
                        webViewFragment.getSTSTokenOfOSS(uploadOSSType, stsTokenOfOSSCallbackInterface);
                    }
                }else if (requestCode == OPENGALLERY && resultCode == Activity.RESULT_OK){
                    //打开系统相册后进行剪裁
                    Bitmap photoBitmap = null;
                    try {
                        // The picked image's file path is resolved from the result intent for
                        // decoding, while the crop itself is started on the content Uri the
                        // gallery returned.
                        String filePathFromIntent = FilePathFromIntentParseUtil.getFilePathFromIntent(getCorrespondingPageBaseActivity(), data);
                        photoBitmap = BitmapFactory.decodeFile(filePathFromIntent);
                        photoBitmap = ImageUtils.correctBitmap(new File(filePathFromIntent), photoBitmap);
                        Intent cropIntent = getCropIntent(data.getData(), cropFile, photoBitmap);
                        getCorrespondingPageBaseActivity().startActivityForResult(cropIntent, CROPREQUESTCODE);
                    }catch (Exception e){
                        if (photoBitmap != null && !photoBitmap.isRecycled()){
                            photoBitmap.recycle();
                        }
                        getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                    }
                }else {
                    // Any other request code, or a result that is not RESULT_OK such as a
                    // cancelled camera, removes the listener; the page callback is not invoked.
                    getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                }
            } catch (Exception e) {
                getCorrespondingPageBaseActivity().setActivityResultEventListener(null);
                e.printStackTrace();
            }
        }
    };

    /**
     * Saves through SaveImageToPhoneUtil with the page's config and replies success or fail on the
     * main thread; it is also called from the download thread, and a null function just skips the
     * reply.
     */
    public void saveImageToPhone(Bitmap bitmap, CallBackFunction function, JSONObject config)throws JSONException{
        boolean result = SaveImageToPhoneUtil.saveImageToPhone(getCorrespondingPageBaseActivity(), bitmap, config);
        final JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("result", result?"success":"fail");
        UIHandler.post(()->{
            if (function!=null){
                function.onCallBack(jsonObject1.toString());
            }
        });
    }

    /**
     * Creates both file paths once, in a folder named after the package under external storage,
     * and makes the folders again on each call if they are missing.
     */
    private void prepareTakePhotoAndOpenGalleryFiles() {
        if (takePhotoFile == null){
            // Both files are set together here, so cropFile is non-null whenever takePhotoFile is.
            takePhotoFile = new File(Environment.getExternalStorageDirectory()+File.separator+getCorrespondingPageBaseActivity().getPackageName()+File.separator+"takePhotoHead.png");
            cropFile = new File(Environment.getExternalStorageDirectory()+File.separator+getCorrespondingPageBaseActivity().getPackageName()+File.separator+"photoCropHead.png");
        }
        if (!takePhotoFile.getParentFile().exists()){
            takePhotoFile.getParentFile().mkdirs();
        }
        if (!cropFile.getParentFile().exists()){
            cropFile.getParentFile().mkdirs();
        }
    }

    /**
     * Builds on the base crop intent so the crop keeps the photo's own aspect ratio and gives a
     * 1080-pixel-wide output.
     */
    private Intent getCropIntent(Uri uri, File outputFile, Bitmap bitmap){
        Intent cropIntent = CorrespondingUriFromFileParseUtil.getBaseCropIntent(uri, outputFile);
        int photoWidth = bitmap.getWidth();
        int photoHeight = bitmap.getHeight();
        cropIntent.putExtra("aspectX", photoWidth);
        cropIntent.putExtra("aspectY", photoHeight);
        cropIntent.putExtra("outputX", 1080);
        // The output height keeps that ratio using integer division. Example: a 4000x3000 photo
        // gives aspectX 4000, aspectY 3000, outputX 1080 and outputY 3000*1080/4000 = 810.
        cropIntent.putExtra("outputY", (photoHeight*1080/photoWidth));
        // The bitmap was needed only for its size, so it is recycled here; callers must not use it
        // after this call.
        try {
            if (!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return cropIntent;
    }

}
