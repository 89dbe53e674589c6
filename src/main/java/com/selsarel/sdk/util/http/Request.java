/*
 * Builds one JSON POST, sends it through the SDK's shared OkHttp client and reports the outcome to
 * an onRequestFinishListener. A caller chains url, addUcityToken, addHeader and addData on a fresh
 * instance, then calls post. Headers collect in an OkHttp builder and body fields in a JSONObject
 * until post puts them together. An HTTP 200 reply whose Code is 200 passes Data to onSuccess and
 * stores any new AccessToken. Other Codes, non-200 statuses, parse errors and network failures go
 * to onFailure.
 */
package com.selsarel.sdk.util.http;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.selsarel.sdk.Constant;
import com.selsarel.sdk.UcitySDK;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {

    private String url;
    /**
     * The body starts empty, so a call that adds no data posts "{}".
     */
    private JSONObject jsonObject = new JSONObject();
    private onRequestFinishListener listener;
    private boolean isAddToken = false;
    private Context context;
    /**
     * Headers collect here. Each post adds the url, the model header and the body to this same
     * builder, so a second post on one instance adds the model header again.
     */
    private okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    // ================= create request =================

    public Request (Context context){
        this.context = context;
    }

    public Request (Context context , onRequestFinishListener listener){
        this.context = context;
        this.listener = listener;
    }

    public Request (Context context , String url){
        this.context = context;
        this.url = url;
    }

    public Request (Context context , String url , onRequestFinishListener listener){
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    public Request (Context context , String url , JSONObject jsonObject , onRequestFinishListener listener){
        this.context = context;
        this.url = url;
        // The given object becomes the body itself, so later addData calls write into the caller's
        // object.
        this.jsonObject = jsonObject;
        this.listener = listener;
    }

    // ================= okHttp requester =================

    public Request addUcityToken(){
        // The token is read when this runs, so the header carries whatever token was last stored.
        addHeader("ACCESS-TOKEN", UcitySDK.getToken());
        isAddToken = true;
        return this;
    }

    /**
     * Stores the URL with every occurrence of the SDK host prefix replaced by the configured
     * server base. A URL without the prefix is stored unchanged.
     */
    public Request url(String url){
        // The modules name the SDK's server; the app's server setting (Constant) stands for it.
        this.url = url.replace("https://qrcode.transit.example/", Constant.serverUrl());
        return this;
    }

    public Request addHeader( String name , String value ){
        builder.addHeader(name, value);
        return this;
    }

    public Request setOnRequestFinishListener( onRequestFinishListener listener ){
        this.listener = listener;
        return this;
    }

    public void post( onRequestFinishListener listener ){
        // This replaces any listener set earlier in the chain.
        this.listener = listener;
        post();
    }

    /**
     * Replaces the whole body, which drops any fields added before. It returns nothing, so it
     * cannot be chained.
     */
    public void setData(JSONObject data ){
        this.jsonObject = data;
    }

    public Request addData(String key,Object data){
        // org.json rejects some values, such as a NaN or infinite double. The failure is reported
        // at once to the current listener with code -2, and the chain still continues.
        try {
            this.jsonObject.put(key, data);
        } catch (JSONException e) {
            listener .onFailure(-2,e.getMessage());
            UcitySDK.okhttpClient();
            e.printStackTrace();
        }
        return this;
    }

    public void post(){
        try {
            MediaType reqBody = MediaType.parse("application/json");
            builder.url( url );
            builder.addHeader("model","Android");
            // FormBody.create is the static create inherited from RequestBody, so the body goes
            // out with the application/json media type.
            okhttp3.Request request = builder.post(FormBody.create(reqBody, jsonObject.toString())).build();
            // enqueue returns at once. The outcome arrives later on an OkHttp worker thread
            // through callback.
            UcitySDK.getOkHttpClient().newCall(request).enqueue(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads this instance's url and listener only when the reply arrives, so a listener changed
     * after post still receives the result.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("UTAG_onFailure", "url:" + url + "\nerr:" + e.getMessage());
            String errorHint = e.getMessage();
            // Any non-empty message, "timeout" included, becomes the same network hint. A null or
            // empty message is passed on as it is.
            if(!TextUtils.isEmpty(errorHint)){
                switch (errorHint){
                    case "timeout":
                        errorHint = "数据请求失败，请检查网络";
                        break;
                    default:
                        errorHint = "数据请求失败，请检查网络";
                }
            }
            // Code -1 marks a network failure, kept apart from the local JSON error codes -2 and
            // -3.
            listener.onFailure(-1, errorHint);
            UcitySDK.okhttpClient();
            // If the thread has no Looper, one is prepared. quitSafely is queued before loop, so
            // loop returns after handling the pending messages. On a looper that has already quit,
            // loop returns at once.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Looper.myLooper().quitSafely();
            Looper.loop();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            makeResponse(response);
        }
    };

    /**
     * Only an HTTP 200 reply reads the body, and the JSON's Code then decides success or failure.
     * A 200 reply whose JSON has no Code key reaches neither listener method.
     */
    private void makeResponse(Response response) throws IOException {
        if(response.code() == 200){
            try {
                // string() reads the whole body and closes it, so this branch needs no separate
                // close.
                String resJson = response.body().string();
                Log.e("UTAG_onResponse", url);
                JSONObject jsonObject = new JSONObject(resJson);
                if(jsonObject.has("Code")){
                    int code = jsonObject.getInt("Code");
                    // getString throws if Message is missing, and the catch below reports that as
                    // code -3.
                    String message = jsonObject.getString("Message");
                    if (code == 200) {
                        // a response carrying a new access token replaces the stored one
                        if(resJson.contains("AccessToken")){
                            JSONObject data = jsonObject.optJSONObject("Data");
                            // A blank token does not count. For example, Data {"AccessToken":"  "}
                            // keeps the old token, because the trimmed length is 0.
                            if(data != null && data.optString("AccessToken").trim().length()>0){
                                UcitySDK.setToken( data.getString("AccessToken") );
                            }
                        }
                        // get throws when Data is absent, which sends the reply to the -3 path. An
                        // explicit JSON null is passed on as JSONObject.NULL.
                        listener.onSuccess(jsonObject.get("Data"));
                    } else {
                        // The unsupported-card server text is checked before the code table. For
                        // example, code 9000 with that text still yields the card-number message.
                        if(message.equals("AUTOPAYOPEN FAILD!CARD NOT SUPPORT")){
                            message = "银行卡号错误";
                        }else{
                            // Codes other than 9000, 9010, 9020, 9030 and 9031 get the generic
                            // retry message, and the server's own text is dropped.
                            switch (code){
                                case 9000:
                                    message = "证件信息错误";
                                    break;

                                case 9010:
                                    message = "绑卡错误";
                                    break;

                                case 9020:
                                    message = "二维码生成错误";
                                    break;

                                case 9030:
                                    message = "用户授权信息错误";
                                    break;

                                case 9031:
                                    message = "用户订单异常";
                                    break;

                                default:
                                    message = "系统错误，请稍后再试！";
                            }
                        }
                        // The server's Code is passed on unchanged, next to the rewritten message.
                        listener.onFailure(code, message );
                        UcitySDK.okhttpClient();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener .onFailure(-3,e.getMessage());
                UcitySDK.okhttpClient();
            }
        }else{
            // The body is closed before the listener runs. code() and message() come from the
            // status line, so they stay readable afterwards.
            response.close();
            // The HTTP status, e.g. 500, becomes the failure code. A listener's failure code can
            // therefore be an HTTP status, a server Code or a negative local code.
            listener .onFailure(response.code(),response.message());
            UcitySDK.okhttpClient();
            Log.e("UTAG_onFailure", "\nurl:" + url + "\nerr:" + response.code() + "," + response.message());
        }
    }

    /**
     * Both methods run on the OkHttp callback thread. The exception is the -2 failure from
     * addData, which runs on the thread that called addData.
     */
    public interface onRequestFinishListener {
        void onFailure(int code, String message);

        void onSuccess(Object data);
    }
}
