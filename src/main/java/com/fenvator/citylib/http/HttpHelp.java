/*
 * Sends API requests through one OkHttp client. The caller's parameters are turned into JSON,
 * AES-encrypted with Config.AppAuthorKey and wrapped in an AuthorCode/Data/Md5 envelope.
 * requestAnsyc builds that envelope and picks a request shape by requestType: a GET query string,
 * a form POST, or a multipart upload with or without progress. ansycCall then enqueues the
 * request, and every outcome reaches the listeners through successCallBack, failedCallBack,
 * onCmpleteCallBack or progressCallBack. All of these post onto a main-looper Handler, and
 * onComplete is posted before success or failure on every path, so listeners see it first.
 * requestSync builds the same envelope but blocks and returns the raw body text.
 */
package com.fenvator.citylib.http;

import android.accounts.NetworkErrorException;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvator.citylib.utils.AES;
import com.fenvator.citylib.utils.CLLog;
import com.fenvator.citylib.utils.Config;
import com.fenvator.citylib.utils.MD5;
import com.fenvator.citylib.utils.NetUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public class HttpHelp<T> {
    /**
     * Marked volatile so the unlocked first check in getInstance sees either null or a fully built
     * instance.
     */
    private volatile static HttpHelp mInstance;

    /**
     * Shared by every request this instance sends; its timeouts are fixed in the constructor.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so callbacks posted from OkHttp worker threads run on the UI
     * thread in the order they were posted.
     */
    private Handler okHttpHandler;

    //自身需求可以配置成自己的URL
    private static final String BASE_URL = "http://xxx.com/openapi";

    //此处传输方式可以按照自己的传送格式配置，eg:application/x-www-form-urlencoded
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final String TAG = HttpHelp.class.getSimpleName();


    //请求头header，常用
    private static final MediaType MEDIA_OBJECT_STREAM = MediaType.parse("application/octet-stream");


    /**
     * Message of the NetworkErrorException reported when NetUtils says the device is offline.
     */
    public static final String NO_INTERNET_CONNECT = "网络无法访问，请检查网络连接";

    public static final String CLASS_CAST_ERROR = "类型转换错误";
    public static final String JSON_ERROR = "Json格式不正确";
    public static final String SOCKET_TIMEOUT = "连接超时";

    /**
     * Public, so callers may build their own instances besides the shared one; each gets its own
     * client with a 10 s connect timeout and 60 s read and write timeouts.
     */
    public HttpHelp() {
        mOkHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)//连接超时，默认值为10秒
                .readTimeout(60, TimeUnit.SECONDS)//读取超时，默认值为10秒
                .writeTimeout(60, TimeUnit.SECONDS)//写超时，默认值为10秒
                .build();
        // Looper.getMainLooper lets this constructor run on any thread while still targeting the
        // UI thread.
        okHttpHandler = new Handler(Looper.getMainLooper());
    }

    //问题： 多线程下如果有两个一起 调用单例  可能造成问题？ get方法  synchronized
    public static HttpHelp getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each constructing one.
        if (mInstance == null) {
            synchronized (HttpHelp.class) {
                if (mInstance == null) {
                    mInstance = new HttpHelp();
                }
            }
        }
        return mInstance;
    }

    /**
     * Progress is reported per file part: total is the file length and completed is the running
     * count of bytes written, delivered on the main thread.
     */
    public interface ReqProgressCallBack extends HttpHelpNormal.ReqProgressCallBack {
        /**
         * 请求进度回调
         *
         * @param total     上传总长度
         * @param completed 已上传长度
         */
        @Override
        void onProgress(long total, long completed);

    }

    /**
     * GET and POST share the values 0 and 1 with TYPE_GET and TYPE_POST_JSON, so either name
     * selects the same branch in requestAnsyc and requestSync.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int TYPE_GET = 0;
    public static final int TYPE_POST_JSON = 1;
    public static final int TYPE_POST_FORM = 2;
    public static final int UPLOAD_FILES = 3;
    public static final int UPLOAD_FILES_PROGRESS = 4;

    /**
     * @param actionUrl           请求地址配置
     * @param paramsObj           入参
     * @param requestType         POST 、 GET 或 上传文件
     * @param cls                 回传数据类型
     * @param reqCallBack         成功之后回传
     * @param jsonCallBack        json回传成功 后回传
     * @param reqProgressCallBack 上传进度回传
     * @return void
     */
    public <T> void requestAnsyc(String actionUrl, Map<String, Object> paramsObj, int requestType, Class<T> cls, ReqCallBack reqCallBack, JsonCallBack jsonCallBack, ReqProgressCallBack reqProgressCallBack) {

        // The connectivity check runs only when NetUtils.context has been set; otherwise the
        // request goes out regardless and a network failure arrives through OkHttp's onFailure.
        if (NetUtils.context != null) {
            if (!NetUtils.isConnected(NetUtils.context)) {
                //网络出错
                onCmpleteCallBack(reqCallBack, jsonCallBack);//最先调用
                // Offline is reported with code HTTP_SEE_OTHER, the same code used for transport
                // failures in ansycCall.
                failedCallBack(HttpURLConnection.HTTP_SEE_OTHER, new NetworkErrorException(NO_INTERNET_CONNECT), reqCallBack, jsonCallBack);
                return;
            }
        }

        //------------------------------------------------------------------------------------------------------------------
        /**
         * 将数据加密处理
         */
        String jsonEncrypData = "";
        // A null map leaves the plaintext empty, while an empty map serializes to {}.
        if (paramsObj != null) jsonEncrypData = new JSONObject(paramsObj).toString();
        String data = jsonEncrypData;
        CLLog.innerD("上传数据 ----->" + actionUrl + ":" + data.toString());

        // The literal text null is replaced with an empty string before encryption.
        String jsonEncrypData_miWen = AES.encrypt(jsonEncrypData.equals("null") ? "" : jsonEncrypData, Config.AppAuthorKey);
        Map<String, Object> treeMap_miWen = new HashMap<>();//加密后的请求参数
        treeMap_miWen.put("AuthorCode", Config.AppAuthorId);
        treeMap_miWen.put("Data", jsonEncrypData_miWen);
        // The digest covers id, key and ciphertext concatenated in that order and is upper-cased,
        // so changing either the order or the case changes the Md5 field.
        treeMap_miWen.put("Md5", MD5.getMD5String(Config.AppAuthorId + Config.AppAuthorKey + jsonEncrypData_miWen).toUpperCase().toString());
        // For the upload types, File values are also put into the envelope as they are, so the
        // multipart builders below emit them as file parts next to AuthorCode, Data and Md5.
        if (paramsObj != null && (requestType == UPLOAD_FILES || requestType == UPLOAD_FILES_PROGRESS)) {
            //上传的文件作为文件部分随加密参数一起发送
            for (Map.Entry<String, Object> param : paramsObj.entrySet()) {
                if (param.getValue() instanceof File) treeMap_miWen.put(param.getKey(), param.getValue());
            }
        }

        CLLog.innerD("上传数据 ----->" + actionUrl + ":" + new JSONObject(treeMap_miWen).toString());
        Request request;
        //------------------------------------------------------------------------------------------------------------------
        if (requestType == GET) {
            request = new Request.Builder()
                    .url(getGetUrl(actionUrl, treeMap_miWen))
                    .build();
        } else if (requestType == POST) {
            // Sends the envelope as a form body from getRequestBody and adds an explicit
            // content-type header.
            request = new Request.Builder()
                    .url(actionUrl)
                    .post(getRequestBody(treeMap_miWen))
                    .addHeader("content-type", "application/json")
                    .build();
        } else if (requestType == UPLOAD_FILES) {
            // 执行Post请求
            request = new Request.Builder()
                    .url(actionUrl)
                    .post(getFileRequestBody(treeMap_miWen))
                    .build();

        } else if (requestType == UPLOAD_FILES_PROGRESS) {


            // Same multipart layout as UPLOAD_FILES, but each file part reports its write progress
            // to reqProgressCallBack.
            request = new Request.Builder()
                    .url(actionUrl)
                    .post(getFileProgressRequestBody(treeMap_miWen, reqProgressCallBack))
                    .build();

        } else if (requestType == TYPE_POST_FORM) {
            // Same form body as POST but without the added header.
            request = new Request.Builder()
                    .url(actionUrl)
                    .post(getRequestBody(treeMap_miWen))
                    .build();
        } else {
            // An unrecognized requestType sends nothing and reports IllegalArgumentException after
            // onComplete, keeping the same callback order as the other paths.
            onCmpleteCallBack(reqCallBack, jsonCallBack);
            failedCallBack(HttpURLConnection.HTTP_SEE_OTHER, new IllegalArgumentException("requestType"), reqCallBack, jsonCallBack);
            return;
        }

        ansycCall(request, cls, reqCallBack, jsonCallBack);
    }

    /**
     * Blocks the calling thread in syncCall, so it must not run on Android's main thread. It skips
     * the connectivity check, handles only GET, POST and TYPE_POST_FORM, and returns the
     * undecrypted body text, or an empty string on any failure.
     */
    public String requestSync(String actionUrl, Map<String, Object> paramsObj, int requestType) {

        String jsonEncrypData = "";
        if (paramsObj != null) jsonEncrypData = new JSONObject(paramsObj).toString();

        String jsonEncrypData_miWen = AES.encrypt(jsonEncrypData.equals("null") ? "" : jsonEncrypData, Config.AppAuthorKey);
        //数据格式化为接口需要的JSON
        Map<String, Object> treeMap_miWen = new HashMap<>();//加密后的请求参数
        treeMap_miWen.put("AuthorCode", Config.AppAuthorId);
        treeMap_miWen.put("Data", jsonEncrypData_miWen);
        treeMap_miWen.put("Md5", MD5.getMD5String(Config.AppAuthorId + Config.AppAuthorKey + jsonEncrypData_miWen).toUpperCase());

        Request request;
        if (requestType == GET) {
            request = new Request.Builder()
                    .url(getGetUrl(actionUrl, treeMap_miWen))
                    .build();
        } else if (requestType == POST) {
            request = new Request.Builder()
                    .url(actionUrl)
                    .post(getRequestBody(treeMap_miWen))
                    .addHeader("content-type", "application/json")
                    .build();
        } else if (requestType == TYPE_POST_FORM) {
            request = new Request.Builder()
                    .url(actionUrl)
                    .post(getRequestBody(treeMap_miWen))
                    .build();
        } else {
            // Upload types are not handled here, and the empty result looks the same as a failed
            // call.
            return "";
        }
        return syncCall(request);
    }


    /**
     * 异步方式调用
     *
     * @param request request
     * @param cls     cls
     */
    private <T> void ansycCall(Request request, Class<T> cls, ReqCallBack reqCallBack, JsonCallBack jsonCallBack) {
        // The callbacks below run on an OkHttp dispatcher thread; everything they report is posted
        // to the main thread through the helper methods.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //第一步也可以调用成功之后总会调用的方法
                onCmpleteCallBack(reqCallBack, jsonCallBack);
                CLLog.e("onFailure==" + e.toString());
                //作用于调试报错的时候....
                failedCallBack(HttpURLConnection.HTTP_SEE_OTHER, e, reqCallBack, jsonCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //第一步也可以调用成功之后总会调用的方法
                onCmpleteCallBack(reqCallBack, jsonCallBack);
                // Non-2xx statuses pass their HTTP code to the listeners, and the unread response
                // is closed so the connection is released.
                if (!response.isSuccessful()) {
                    //网络链接错误
                    failedCallBack(response.code(), new IOException("服务器错误"), reqCallBack, jsonCallBack);
                    response.close();
                    return;
                }
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String string = response.body().string();
                CLLog.innerD("回传数据 ----->" + response.request().url() + ":" + string);//加密后的内容
                successCallBack(string, cls, reqCallBack, jsonCallBack);
            }
        });
    }

    /**
     * Catches every exception and returns an empty string instead. The status code is not checked,
     * so an error body is returned just like a normal one.
     */
    private String syncCall(Request request) {
        String result = "";
        Call call = mOkHttpClient.newCall(request);
        try {
            Response response = null;
            //同步
            response = call.execute();
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    // get通用方法
    private String getGetUrl(String actionUrl, Map<String, Object> paramsMap) {

        // A null or empty map returns the URL unchanged, with no trailing question mark.
        if (paramsMap == null) {
            return actionUrl;
        }
        if (paramsMap.size() == 0) {
            return actionUrl;
        }
        StringBuffer requestUrl = new StringBuffer(actionUrl);
        requestUrl.append("?");
        // i counts the pairs written, so an ampersand goes between pairs but not after the last
        // one; with keys a, b and c the result is url?a=1&b=2&c=3, in HashMap iteration order.
        int i = 0;
        for (String key : paramsMap.keySet()) {
            requestUrl.append(key + "=" + paramsMap.get(key));
            if (i < paramsMap.size() - 1) {
                requestUrl.append("&");
            }
            i++;
        }

        return requestUrl.toString();
    }


    // post方式构造相同body
    private RequestBody getRequestBody(Map<String, Object> paramsMap) {
        FormBody.Builder builder = new FormBody.Builder();

        // A null map yields an empty form, and null values are sent as empty strings.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }

        for (String key : paramsMap.keySet()) {
            builder.add(key, paramsMap.get(key) == null ? "" : paramsMap.get(key).toString());
        }
        return builder.build();
    }

    /**
     * 主要处理成功后相关业务
     *
     * @param content content
     */
    private <T> void successCallBack(final String content, final Class<T> cls, final ReqCallBack reqCallBack, final JsonCallBack jsonCallBack) {
        // Parsing and decryption run on the main thread inside this Runnable, so any parse failure
        // is reported from there too.
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(content);
                    // A missing success field counts as false, which routes the response to
                    // onReqFailed with the server's message.
                    boolean success = obj.has("success") ? obj.getBoolean("success") : false;
                    String message = obj.has("message") ? obj.getString("message") : "";
                    String data = "";
                    if (obj.has("data")) {
                        // Only data is decrypted; if it is absent, data stays an empty string.
                        data = obj.getString("data");
                        data = AES.decrypt(data, Config.AppAuthorKey);
                    }
                    // Replaces the encrypted data in the response object, so jsonCallBack receives
                    // the full response with plaintext data.
                    obj.put("data", data);

                    CLLog.innerD("回传数据解密 ----->data" + data);
                    //返回解密后的完整数据
                    if (jsonCallBack != null) {
                        // jsonCallBack gets Success even when success is false. In that case, with
                        // a non-null reqCallBack, it also gets onReqFailed from the call below.
                        jsonCallBack.Success(obj.toString());
                    }

                    if (reqCallBack == null) {
                        return;
                    } else {
                        if (!success) {
                            // A response that arrives but has success false is reported as code
                            // 202, with the server message as the exception text.
                            failedCallBack(202, new Exception(message), reqCallBack, jsonCallBack);
                        } else {
                            //只传success使用的公共接口，需要传递message部分，data为null
                            if ((cls == null && TextUtils.isEmpty(data)) | (cls == null && data.equals("null"))) {
                                reqCallBack.onReqSuccess(message);
                            } else {
                                reqCallBack.onReqSuccess(data);
                            }
                        }
                    }
                } catch (ClassCastException e) {
                    //200 code 但是类型错误
                    CLLog.e(e.toString());
                    // JSON and decryption errors are reported with the same 202 code as
                    // success-false responses, so listeners cannot tell them apart by code alone.
                    failedCallBack(202, e, reqCallBack, jsonCallBack);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    failedCallBack(202, e, reqCallBack, jsonCallBack);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    failedCallBack(202, e, reqCallBack, jsonCallBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    failedCallBack(202, e, reqCallBack, jsonCallBack);
                }

            }
        });

    }

    /**
     * 调用失败相关业务
     *
     * @param e e
     */
    private <T> void failedCallBack(final int respCode, final Exception e, final ReqCallBack reqCallBack, final JsonCallBack jsonCallBack) {
        // Notifies both listeners when present; either may be null.
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != reqCallBack) {
                    reqCallBack.onReqFailed(respCode, e);
                }

                if (null != jsonCallBack) {
                    jsonCallBack.onReqFailed(respCode, e);

                }
            }
        });
    }

    /**
     * Posted before success or failure on every path, so through the main looper's order
     * onComplete always runs first.
     */
    private void onCmpleteCallBack(final ReqCallBack reqCallBack, final JsonCallBack jsonCallBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != reqCallBack) {
                    reqCallBack.onComplete();
                }
                if (null != jsonCallBack) {
                    jsonCallBack.onComplete();
                }
            }
        });
    }

    /**
     * 上传文件请求体
     *
     * @param paramsMap
     * @return
     */
    private RequestBody getFileProgressRequestBody(Map<String, Object> paramsMap, ReqProgressCallBack reqProgressCallBack) {
        // Each File gets its own progress body, so the totals reported are per file rather than
        // for the whole request. Every other value is sent as its toString text.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //表单类型
        builder.setType(MultipartBody.FORM);
        for (String key : paramsMap.keySet()) {
            Object object = paramsMap.get(key);
            if (!(object instanceof File)) {
                builder.addFormDataPart(key, object.toString());
            } else {
                File file = (File) object;
                builder.addFormDataPart(key, file.getName(), createProgressRequestBody(MEDIA_OBJECT_STREAM, file, reqProgressCallBack));
            }
        }
        return builder.build();
    }

    /**
     * 上传文件请求体
     *
     * @param paramsMap
     * @return
     */
    private RequestBody getFileRequestBody(Map<String, Object> paramsMap) {
        // File parts are created with a null media type; other values are added as text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //表单类型
        builder.setType(MultipartBody.FORM);
        for (String key : paramsMap.keySet()) {
            Object object = paramsMap.get(key);
            if (!(object instanceof File)) {
                builder.addFormDataPart(key, object.toString());
            } else {
                File file = (File) object;
                builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
            }
        }
        return builder.build();
    }

    /**
     * 创建进度请求体
     *
     * @param contentType 媒体类型
     * @param file        上传的文件
     * @return
     */
    public <T> RequestBody createProgressRequestBody(final MediaType contentType, final File file, final ReqProgressCallBack reqProgressCallBack) {
        // Streams the file itself instead of loading it into memory, reporting progress as bytes
        // are written.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // Used by the multipart body for the part's length and, in writeTo, as the total
                // passed to the progress callback.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;

                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    long writebyte = 0;
                    long readBytes = 0;
                    long totalBytes = contentLength();
                    // Reads up to 2048 bytes into buf per pass; sink.write then drains buf, so it
                    // never grows. For a 5000-byte file read in full chunks, progress reports
                    // 2048, 4096 and 5000 of 5000.
                    while ((readBytes = source.read(buf, 2 * 1024)) != -1) {
                        // 输出流写出数据
                        sink.write(buf, readBytes);
                        writebyte += readBytes;
                        // Logs each chunk at error level.
                        CLLog.e("current------>" + writebyte);
                        // 回调回主线程
                        progressCallBack(totalBytes, writebyte, reqProgressCallBack);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Wrapping the failure in an IOException makes OkHttp fail the call, which
                    // reaches onFailure and then failedCallBack.
                    throw new IOException(e);
                } finally {
                    // Closes the file source whether the write finished or failed.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * 在主线程回调上传进度
     *
     * @param reqProgressCallBack
     */
    private <T> void progressCallBack(final long totalSize, final long currentSize, final ReqProgressCallBack reqProgressCallBack) {

        // Posts one Runnable per chunk written, so large files queue many progress updates on the
        // main thread.
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reqProgressCallBack != null && null != reqProgressCallBack) {
                    reqProgressCallBack.onProgress(totalSize, currentSize);
                }
            }
        });
    }

}
