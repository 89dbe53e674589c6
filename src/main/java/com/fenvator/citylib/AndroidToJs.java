/*
 * Exposes native features to pages in a WebView through a bridge object whose methods JavaScript
 * calls. These features are dialogs, toasts, status and title bar styling, scanning, picture
 * viewing, opening pages in new CityWebActivity windows, and HTTP requests. WebView runs these
 * methods on a background thread, so work that touches views is posted to the activity with
 * runOnUiThread. Results that arrive later are handed back by evaluating a JavaScript callback
 * string in the same WebView. Most overloads only fill in defaults and forward to one
 * full-argument method. aJax and getAjaxData share the ajaxData map as a mailbox for response
 * bodies that arrive asynchronously.
 */
package com.fenvator.citylib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenvator.citylib.base.BaseWebActivity;
import com.fenvator.citylib.flyn.Eyes;
import com.fenvator.citylib.http.HttpManager;
import com.fenvator.citylib.http.HttpManagerNormal;
import com.fenvator.citylib.http.JsonCallBack;
import com.fenvator.citylib.photoview.ViewPagerActivity;
import com.fenvator.citylib.utils.AES;
import com.fenvator.citylib.utils.CLLog;
import com.fenvator.citylib.utils.Config;
import com.fenvator.citylib.utils.MD5;
import com.fenvator.citylib.utils.SPUtils;
import com.fenvator.citylib.utils.ToastUtils;
import com.fenvator.citylib.wight.CustomerAlertDailog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidToJs
{

    /**
     * Keeps the hosting context and WebView for later calls; one HttpManagerNormal is created here
     * and reused by every aJax request of this bridge.
     */
    public AndroidToJs(Context context, WebView webView)
    {
        this.context = context;
        this.webView = webView;
        httpManagerNormal = new HttpManagerNormal();
    }


    /**
     * Expected to be the BaseWebActivity that hosts webView: many methods cast it to
     * BaseWebActivity or Activity, so any other Context type fails with ClassCastException on
     * those calls.
     */
    private Context context;
    private WebView webView;
    private HttpManagerNormal httpManagerNormal;
    /**
     * Response bodies from aJax, keyed by the caller's dataKey; an entry stays until getAjaxData
     * reads it, and a later request with the same key overwrites an unread body.
     */
    Map<String, String> ajaxData = new HashMap<String, String>();

    /**
     * Sets the activity window brightness to 1f; posted to the UI thread because bridge calls
     * arrive on a WebView background thread.
     */
    @JavascriptInterface
    public void setWindowBrightness()
    {
        ((BaseWebActivity) context).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((BaseWebActivity) context).setWindowBrightness(1f);
            }
        });
    }

    /**
     * Runs a blocking request on the calling bridge thread to fetch the current user's stored
     * password, caches it, then returns username, password, nickname and fromcitycode as one JSON
     * string.
     */
    @JavascriptInterface
    public String getUser()
    {
        JSONObject role = new JSONObject();
        try
        {
            HttpManager httpManager = new HttpManager(context);
            Map<String, Object> params = new HashMap<String, Object>();
            // The uid sent is the MD5 of CITYCODE and USERNAME concatenated in that order, not the
            // raw user name.
            params.put("uid", MD5.getMD5String(Config.CITYCODE + Config.USERNAME));
            params.put("pwd", "");
            params.put("cityCode", Config.CITYCODE);
            String result = httpManager.snycHttp(Config.findUserPassword(), params, 1);
            String data = "";
            JSONObject tempjson = new JSONObject(result);
            boolean success = false;
            // Absent keys keep the defaults of false and empty strings, so a response without
            // success skips the password update entirely.
            if (tempjson.has("success"))
            {
                success = tempjson.getBoolean("success");
            }
            String message = "";
            if (tempjson.has("message"))
            {
                message = tempjson.getString("message");
            }
            if (tempjson.has("data"))
            {
                data = tempjson.getString("data");
            }
            if (success)
            {
                // Android's org.json returns the text "null" for a JSON null, which is turned into
                // an empty string before decryption.
                data = data.equals("null") ? "" : data;
                // The data field is AES ciphertext under Config.AppAuthorKey; the decrypted text
                // is itself JSON whose pwd field is taken, or an empty string if that key is
                // absent.
                String pwdJson = AES.decrypt(data, Config.AppAuthorKey);
                JSONObject pwd = new JSONObject(pwdJson);
                String passwo = "";
                if (pwd.has("pwd"))
                {
                    passwo = pwd.getString("pwd");
                }
                // Both the persisted cache and the in-memory Config.PASSWORD are updated so later
                // reads of either agree.
                SPUtils.setCache(context, "password", passwo);
                Config.PASSWORD = passwo;
            }
            // Built from Config whatever the response said, so after an unsuccessful response the
            // password held from before is returned.
            role.put("username", Config.USERNAME);
            role.put("password", Config.PASSWORD);
            role.put("nickname", Config.NICKNAME);
            role.put("fromcitycode", Config.FROMCITY);
        } catch (JSONException e)
        {
            // A JSONException anywhere above is only printed; if it happens before the puts, for
            // example when the response body is not JSON, the caller receives "{}".
            e.printStackTrace();
        }
        return role.toString();

    }

    /**
     * Same as the two-argument scan with an empty title.
     */
    @JavascriptInterface
    public void scan(final String jsFuntion)
    {
        scan(jsFuntion, "");
    }

    /**
     * Delegates straight to the activity on the bridge thread, passing the callback name
     * unchanged.
     */
    @JavascriptInterface
    public void applyLocationPermission(String cb)
    {
        ((BaseWebActivity) context).applyLoactionPermission(cb);
    }

    /**
     * Hands the referer string to the activity directly, without posting to the UI thread.
     */
    @JavascriptInterface
    public void setWexinReferer(String referer)
    {
        ((BaseWebActivity) context).setWeiXinReferer(referer);
    }

    /**
     * Opens the capture screen through the activity, passing along the JavaScript function name
     * and the title.
     */
    @JavascriptInterface
    public void scan(final String jsFuntion, final String title)
    {
        ((BaseWebActivity) context).startCaptureActivity(jsFuntion, title);
    }

    /**
     * One-shot read of the shared static scanResult: it is cleared after reading, so a second call
     * returns an empty string until a new result is stored.
     */
    @JavascriptInterface
    public String getScanResult()
    {
        String result = BaseWebActivity.scanResult;
        BaseWebActivity.scanResult = "";
        return result;
    }

    /**
     * @param type          方法类型，目前只支持GET，POST
     * @param url           请求地址
     * @param paramsJson    请求参数,键值对形式的json
     * @param dataKey       请求返回的数据存放的key,只是一个随便设置的key，因为结果数据是字符串不能直接赋值，要赋值给一个全局变量，之后通过key从全局变量中获取结果数据
     * @param stateCallback 回调方法，因为请求有可能是异步的，所有不能直接使用返回值
     */
    @JavascriptInterface
    public void aJax(String type, String url, String paramsJson, String dataKey, final String stateCallback)
    {
        // Both null checks are evaluated, but neither dereferences anything; a detached bridge
        // returns without ever calling stateCallback.
        if (context == null | webView == null)
        {
            return;
        }
        // Empty or null paramsJson sends the request with a null parameter map.
        if (TextUtils.isEmpty(paramsJson))
        {
            requestData(type, url, null, dataKey, stateCallback);
        } else
        {
            Map<String, String> params = new HashMap<String, String>();
            try
            {
                JSONObject jsonObject = new JSONObject(paramsJson);
                // Each top-level key is copied with getString, so parameters become flat string
                // pairs; e.g. {"page":1,"q":"a"} becomes page=1 and q=a.
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext())
                {
                    String key = iterator.next().toString();
                    params.put(key, jsonObject.getString(key));
                }
                requestData(type, url, params, dataKey, stateCallback);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns and removes the body stored under key, so each result can be read once; an unknown
     * or already-read key gives null.
     */
    @JavascriptInterface
    public String getAjaxData(final String key)
    {
        String result = ajaxData.get(key);
        ajaxData.remove(key);
        return result;
    }

    @JavascriptInterface
    public void showToast(final String s)
    {
        if (context == null)
        {
            return;
        }
        ToastUtils.showToast(context, s);
    }

    /**
     * 提示
     *
     * @param message 内容
     */
    @JavascriptInterface
    public void showAlert(final String message)
    {
        // Uses a fixed default title and no callback.
        showAlert("提示", message, "");
    }

    /**
     * 提示
     *
     * @param title   标题
     * @param message 内容
     */
    @JavascriptInterface
    public void showAlert(final String title, final String message)
    {
        showAlert(title, message, "");
    }

    /**
     * 提示
     *
     * @param title   标题
     * @param message 内容
     * @param cb      回调方法
     */
    @JavascriptInterface
    public void showAlert(final String title, final String message, final String cb)
    {
        if (context == null)
        {
            return;
        }
        final CustomerAlertDailog customerAlertDailog = new CustomerAlertDailog(context);
        customerAlertDailog.setTitle(title);
        customerAlertDailog.setMessage(message);
        customerAlertDailog.setPositiveButton(context.getResources().getString(R.string.ok),
                                              new DialogInterface.OnClickListener()
                                              {
                                                  @Override
                                                  public void onClick(DialogInterface dialog,
                                                                      int which)
                                                  {
                                                      // With an empty cb nothing runs; otherwise the text
                                                      // is evaluated as JavaScript in webView, e.g.
                                                      // "reload()".
                                                      if (!TextUtils.isEmpty(cb))
                                                      {
                                                          webExecuteJavascript(cb);
                                                      }
                                                  }
                                              });
        customerAlertDailog.show();
    }

    /**
     * 确认框
     *
     * @param message 内容
     * @param yescb   是 回调方法
     */
    @JavascriptInterface
    public void showConfirm(final String message, final String yescb)
    {
        // Uses the default title and both default button labels; the no button has no script
        // attached.
        showConfirm("提示", message, "确定", "取消", yescb, "");
    }

    /**
     * 确认框
     *
     * @param jsonStr json格式的内容
     *                title标题
     *                content内容
     *                yesButton是文字
     *                noButton否文字
     *                yesCallback是回调方法
     *                noCallback否回调方法
     */
    @JavascriptInterface
    public void showConfirm(final String jsonStr)
    {
        // Keys that are not present fall back to the same defaults as the shorter overloads. For
        // example, {"content":"Delete?","yesCallback":"del()"} shows the default title and buttons
        // and runs del() on yes. Malformed JSON is printed and no dialog is shown.
        try
        {
            JSONObject data = new JSONObject(jsonStr);
            showConfirm(data.has("title") ? data.getString("title") : "提示",
                        data.has("content") ? data.getString("content") : "",
                        data.has("yesButton") ? data.getString("yesButton") : "确定",
                        data.has("noButton") ? data.getString("noButton") : "取消",
                        data.has("yesCallback") ? data.getString("yesCallback") : "",
                        data.has("noCallback") ? data.getString("noCallback") : "");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 确认框
     *
     * @param title   标题
     * @param message 内容
     * @param yescb   是 回调方法
     */
    @JavascriptInterface
    public void showConfirm(final String title, final String message, final String yescb)
    {
        showConfirm(title, message, "确定", "取消", yescb, "");
    }

    /**
     * 确认框
     *
     * @param title    标题
     * @param message  内容
     * @param yesTitle 是文字
     * @param yescb    是回调方法
     */
    @JavascriptInterface
    public void showConfirm(final String title, final String message, final String yesTitle, final String yescb)
    {
        showConfirm(title, message, yesTitle, "取消", yescb, "");
    }

    /**
     * 确认框
     *
     * @param title    标题
     * @param message  内容
     * @param yesTitle 是文字
     * @param noTitle  否文字
     * @param yescb    是回调方法
     */
    @JavascriptInterface
    public void showConfirm(final String title, final String message, final String yesTitle, final String noTitle, final String yescb)
    {
        showConfirm(title, message, yesTitle, noTitle, yescb, "");
    }

    /**
     * 确认框
     *
     * @param title    标题
     * @param message  内容
     * @param yesTitle 是文字
     * @param noTitle  否文字
     * @param yescb    是回调方法
     * @param nocb     否回调方法
     */
    @JavascriptInterface
    public void showConfirm(final String title, final String message, final String yesTitle, final String noTitle,
                            final String yescb, final String nocb)
    {
        if (context == null)
        {
            return;
        }
        final CustomerAlertDailog customerAlertDailog = new CustomerAlertDailog(context);
        customerAlertDailog.setTitle(title);
        customerAlertDailog.setMessage(message);
        // Each button evaluates its own callback string only when it is non-empty, so either
        // choice can be left without a script.
        customerAlertDailog.setNegativeButton(noTitle,
                                              new DialogInterface.OnClickListener()
                                              {
                                                  @Override
                                                  public void onClick(DialogInterface dialog,
                                                                      int which)
                                                  {
                                                      if (!TextUtils.isEmpty(nocb))
                                                      {
                                                          webExecuteJavascript(nocb);
                                                      }
                                                  }
                                              });
        customerAlertDailog.setPositiveButton(yesTitle,
                                              new DialogInterface.OnClickListener()
                                              {
                                                  @Override
                                                  public void onClick(DialogInterface dialog,
                                                                      int which)
                                                  {
                                                      if (!TextUtils.isEmpty(yescb))
                                                      {
                                                          webExecuteJavascript(yescb);
                                                      }
                                                  }
                                              });
        customerAlertDailog.show();
    }

    //js回调方法
    private void webExecuteJavascript(final String cb)
    {
        // Callers such as dialog click handlers may run on any thread, but
        // WebView.evaluateJavascript must run on the UI thread, so the script is posted to the
        // activity; its result is discarded by the null callback.
        if (context == null | webView == null)
        {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                webView.evaluateJavascript(cb, null);
            }
        });
    }

    /**
     * 在本地打开html页面
     */
    @JavascriptInterface
    public void loadHtml(final String pageId)
    {
        if (context == null | webView == null)
        {
            return;
        }
        // pageId must be non-null because vertifyId calls length() on it; a rejected id has
        // already produced a toast and a log entry.
        if (!vertifyId(pageId))
        {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((BaseWebActivity) context).loadUrlLocal(pageId);
            }
        });
    }

    /**
     * 在新的窗口中打开页面
     *
     * @param pageId
     */
    @JavascriptInterface
    public void openNewHtml(final String pageId)
    {
        if (context == null)
        {
            return;
        }
        if (!vertifyId(pageId))
        {
            return;
        }
        // Starts CityWebActivity with the pageId extra, which that activity reads back in
        // getPageId.
        context.startActivity(new Intent(context, CityWebActivity.class).putExtra("pageId", pageId));
    }

    /**
     * 在新的窗口中打开网址或页面数据
     *
     * @param content 网址或页面数据
     * @param isUrl   content是否是网址
     */
    @JavascriptInterface
    public void openNewHtml(final String content, final boolean isUrl)
    {
        if (context == null)
        {
            return;
        }
        // isUrl picks the extra: true puts content under "url" and false under "data"; unlike the
        // pageId overloads, the content is not validated.
        if (isUrl)
        {
            context.startActivity(new Intent(context, CityWebActivity.class).putExtra("url", content));
        } else
        {
            context.startActivity(new Intent(context, CityWebActivity.class).putExtra("data", content));
        }
    }

    /**
     * 在新的窗口中打开网址或页面数据
     *
     * @param content        网址或页面数据
     * @param isUrl          content是否是网址
     * @param statusBarState 状态栏状态
     * @param titleState     标题栏状态
     */
    @JavascriptInterface
    public void openNewHtml(final String content, final boolean isUrl, final String statusBarState, final String titleState)
    {
        if (context == null)
        {
            return;
        }
        if (isUrl)
        {
            // Also forwards the status bar and title bar states as string extras for the new
            // window.
            context.startActivity(new Intent(context, CityWebActivity.class).putExtra("url", content)
                                          .putExtra("statusBarState", statusBarState).putExtra("titleState", titleState));
        } else
        {
            context.startActivity(new Intent(context, CityWebActivity.class).putExtra("data", content)
                                          .putExtra("statusBarState", statusBarState).putExtra("titleState", titleState));
        }
    }

    /**
     * 在新的窗口中打开页面
     *
     * @param pageId
     * @param statusBarState 状态栏状态
     * @param titleState     标题栏状态
     */
    @JavascriptInterface
    public void openNewHtml(final String pageId, final String statusBarState, final String titleState)
    {
        if (context == null)
        {
            return;
        }
        if (!vertifyId(pageId))
        {
            return;
        }
        // Same as the one-argument pageId version, plus the two state extras.
        context.startActivity(new Intent(context, CityWebActivity.class).putExtra("pageId", pageId)
                                      .putExtra("statusBarState", statusBarState).putExtra("titleState", titleState));
    }

    /**
     * @param title 标题
     * @param url   网址
     */
    @JavascriptInterface
    public void showPicture(final String title, final String url)
    {
        // Wraps the single url in a one-element array so both entry points share showPictures.
        showPictures(title, new String[]{url});
    }

    /**
     * @param title   标题
     * @param imgUrls 网址或uid
     */
    @JavascriptInterface
    public void showPictures(String title, String[] imgUrls)
    {
        if (context == null)
        {
            return;
        }
        // ViewPagerActivity receives the array under imgsId and the title under title.
        Intent i = new Intent(context, ViewPagerActivity.class);
        i.putExtra("imgsId", imgUrls);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    /**
     * 关闭当前窗口
     */
    @JavascriptInterface
    public void winClose()
    {
        // Closing works by finishing the hosting activity; with a null context the call does
        // nothing.
        if (context == null)
        {
            return;
        }
        ((Activity) context).finish();
    }

    /**
     * 获取版本号
     */
    @JavascriptInterface
    public String getVersion()
    {
        // Returns an empty string when detached, even though Config.VERSION itself does not need
        // the context.
        if (context == null)
        {
            return "";
        }
        return Config.VERSION;
    }

    /**
     * 设置状态栏
     *
     * @param state 颜色
     */
    @JavascriptInterface
    public void setStatusBarState(String state)
    {
        // Solid color, dark flag off, not translucent.
        setStatusBarState(state, false, false);
    }

    /**
     * 设置状态栏
     *
     * @param state   颜色
     * @param isDarks 是否是白底的
     */
    @JavascriptInterface
    public void setStatusBarState(String state, boolean isDarks)
    {
        setStatusBarState(state, isDarks, false);
    }

    /**
     * 设置透明状态栏
     */
    @JavascriptInterface
    public void setStatusBarTranslucent()
    {
        // Fixed color string with translucency on and the dark flag off.
        setStatusBarState("#00000000", false, true);
    }

    /**
     * 设置透明状态栏
     *
     * @param isTranslucent 是否透明
     */
    @JavascriptInterface
    public void setStatusBarTranslucent(boolean isTranslucent)
    {
        // Same fixed color string; the caller chooses only the translucency.
        setStatusBarState("#00000000", false, isTranslucent);
    }

    /**
     * 设置状态栏
     *
     * @param isTranslucent 是否透明
     * @param isDarks       是否是白底
     */
    @JavascriptInterface
    public void setStatusBarTranslucent(boolean isTranslucent, boolean isDarks)
    {
        setStatusBarState("#00000000", isDarks, isTranslucent);
    }

    /**
     * 设置状态栏
     *
     * @param state color值，如#ffffff
     * @param isDark 是否是白底的
     * @param isTranslucent 是否是透明
     */
    @JavascriptInterface
    public void setStatusBarState(String state, boolean isDark, final boolean isTranslucent)
    {
        if (context == null)
        {
            return;
        }
        try
        {
            // Parsing happens before posting so that an invalid value is caught by this try
            // instead of throwing on the UI thread. Empty or null state uses the configured
            // default color. Otherwise Color.parseColor applies, so "#ffffff" gives opaque white
            // 0xFFFFFFFF, "#80ff0000" keeps its alpha, and "#fff" throws IllegalArgumentException.
            final int parseColor = TextUtils.isEmpty(state) ? Config.getDefalutStateBarColor(context) : Color.parseColor(state);
            // Copied into a final local so the anonymous Runnable can capture it.
            final boolean dark = isDark;
            ((Activity) context).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Eyes.setStatusBarState((Activity) context, parseColor, dark, isTranslucent);
                }
            });
        } catch (Exception e)
        {
            // A bad color value only logs; the status bar is left as it was.
            e.printStackTrace();
            CLLog.e("状态栏颜色值不正确");
        }
    }

    /**
     * 设置顶部状态条
     *
     * @param state (json格式的字符串)是否显示：boolean型，默认显示是是，{"isShow":true,"title":"标题","titleColor":"字体颜色","backgroundColor":"背景颜色","leftImageUrl": "左边图标地址","isLeftViewShow":是否显示左边图标,"isRightViewShow":是否显示右边关闭图标} 中间以","分隔
     */
    @JavascriptInterface
    public void setTitleViewStateByJson(String state)
    {
        try
        {
            // Defaults for absent keys are: shown, empty title, colors and image, left icon shown,
            // right icon hidden. For example, {"title":"News","isRightViewShow":true} shows a bar
            // titled News with both icons. Malformed text raises a JSONException, which is printed
            // and leaves the bar unchanged.
            JSONObject jsonObject = new JSONObject(state);
            setTitleViewState(jsonObject.has("isShow") ? jsonObject.getBoolean("isShow") : true,
                              jsonObject.has("title") ? jsonObject.getString("title") : "",
                              jsonObject.has("titleColor") ? jsonObject.getString("titleColor") : "",
                              jsonObject.has("backgroundColor") ? jsonObject.getString("backgroundColor") : "",
                              jsonObject.has("leftImageUrl") ? jsonObject.getString("leftImageUrl") : "",
                              jsonObject.has("isLeftViewShow") ? jsonObject.getBoolean("isLeftViewShow") : true,
                              jsonObject.has("isRightViewShow") ? jsonObject.getBoolean("isRightViewShow") : false);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 设置顶部状态条
     *
     * @param state (boolean型)是否显示，默认显示是是，true显示，false不显示
     */
    @JavascriptInterface
    public void showTitleView(final boolean state)
    {
        // Passes state as the visibility flag with empty title, colors and image, left icon shown
        // and right icon hidden.
        setTitleViewState(state, "", "", "", "", true, false);
    }

    /**
     * Each setTitleViewStateTitle, AndBg, AndColor and WithSelfImg overload forwards with isShow
     * true and empty strings for the omitted colors or image. Unless the caller gives them, the
     * left icon is shown and the right icon is hidden.
     */
    @JavascriptInterface
    public void setTitleViewStateTitle(String title)
    {
        setTitleViewState(true, title, "", "", "", true, false);
    }

    @JavascriptInterface
    public void setTitleViewStateTitle(String title, boolean isRightViewShow)
    {
        setTitleViewState(true, title, "", "", "", true, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateTitle(String title, boolean isLeftViewShow, boolean isRightViewShow)
    {
        setTitleViewState(true, title, "", "", "", isLeftViewShow, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateTitleAndBg(String title, String backgroundColor)
    {
        setTitleViewState(true, title, "", backgroundColor, "", true, false);
    }

    @JavascriptInterface
    public void setTitleViewStateTitleAndBg(String title, String backgroundColor, boolean isRightViewShow)
    {
        setTitleViewState(true, title, "", backgroundColor, "", true, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateTitleAndBg(String title, String backgroundColor, boolean isLeftViewShow, boolean isRightViewShow)
    {
        setTitleViewState(true, title, "", backgroundColor, "", isLeftViewShow, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateTitleAndColor(String title, String titleColor, String backgroundColor)
    {
        setTitleViewState(true, title, titleColor, backgroundColor, "", true, false);
    }

    @JavascriptInterface
    public void setTitleViewStateTitleAndColor(String title, String titleColor, String backgroundColor, boolean isRightViewShow)
    {
        setTitleViewState(true, title, titleColor, backgroundColor, "", true, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateTitleAndColor(String title, String titleColor, String backgroundColor, boolean isLeftViewShow, boolean isRightViewShow)
    {
        setTitleViewState(true, title, titleColor, backgroundColor, "", isLeftViewShow, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateWithSelfImg(String title, String titleColor, String backgroundColor, String leftImageUrl, boolean isRightViewShow)
    {
        setTitleViewState(true, title, titleColor, backgroundColor, leftImageUrl, true, isRightViewShow);
    }

    @JavascriptInterface
    public void setTitleViewStateWithSelfImg(String title, String titleColor, String backgroundColor, String leftImageUrl)
    {
        setTitleViewState(true, title, titleColor, backgroundColor, leftImageUrl, true, false);
    }

    /**
     * 设置顶部状态条
     *
     * @param isShow          是否显示
     * @param title           标题
     * @param titleColor      字体颜色
     * @param backgroundColor 背景颜色
     * @param leftImageUrl    左边图标地址
     */
    @JavascriptInterface
    public void setTitleViewState(boolean isShow, String title, String titleColor, String backgroundColor, String leftImageUrl)
    {
        // Icons default to left shown and right hidden.
        setTitleViewState(isShow, title, titleColor, backgroundColor, leftImageUrl, true, false);
    }

    /**
     * 设置顶部状态条
     *
     * @param isShow          是否显示
     * @param title           标题
     * @param titleColor      字体颜色
     * @param backgroundColor 背景颜色
     * @param leftImageUrl    左边图标地址
     * @param isLeftViewShow  是否显示左边图标
     * @param isRightViewShow 是否显示右边图标
     */
    @JavascriptInterface
    public void setTitleViewState(final boolean isShow, final String title, final String titleColor, final String backgroundColor, final String leftImageUrl,
                                  final boolean isLeftViewShow, final boolean isRightViewShow)
    {
        // Every title-bar overload funnels into this check; with a context present, the update
        // runs on the UI thread through BaseWebActivity.setTitleViewState.
        if (context == null)
        {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((BaseWebActivity) context).setTitleViewState(isShow,
                                                              title, titleColor, backgroundColor,
                                                              leftImageUrl, isLeftViewShow, isRightViewShow);
            }
        });
    }

    @JavascriptInterface
    public void realnameVerify(String IdOK, String infoOk, String titleName, String nick, String leftImage, String leftUrl, String cb)
    {
    }

    @JavascriptInterface
    public void regUser(String titleName, String rightTitle, String url)
    {
    }

    /**
     * Shows or hides the activity's loading indicator, posted to the UI thread.
     */
    @JavascriptInterface
    public void isShowLoading(final boolean isShow)
    {
        if (context == null)
        {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((BaseWebActivity) context).isShowloading(isShow);
            }
        });
    }

    private void requestData(final String type, final String url, Map<String, String> paramsMap, final String dataKey, final String stateCallback)
    {
        // 0为GET，1为POST
        int requestType = 1;
        // Only "GET" in any letter case selects 0; every other value, such as "PUT", is sent as
        // POST with 1. type must be non-null.
        if (type.toUpperCase().equals("GET"))
        {
            requestType = 0;
        }
        httpManagerNormal.asyncHttp(url,
                                    paramsMap,
                                    requestType, new JsonCallBack()
                {
                    @Override
                    public void Success(String result)
                    {
                        // The body is stored before the callback is queued, so when the page runs
                        // e.g. onState(200) it can fetch the body with getAjaxData(dataKey) right
                        // away.
                        ajaxData.put(dataKey, result);
                        ((Activity) context).runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Appends the status to the function name, e.g. stateCallback
                                // "onState" becomes onState(200); success always reports 200
                                // rather than an actual status.
                                webView.evaluateJavascript(stateCallback + "(200)", null);
                            }
                        });
                    }

                    @Override
                    public void onComplete()
                    {

                    }

                    @Override
                    public void onReqFailed(final int code, Exception e)
                    {
                        ((Activity) context).runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Failures pass the code instead, e.g. onState(404), and nothing
                                // is stored under dataKey.
                                webView.evaluateJavascript(stateCallback + "(" + code + ")", null);
                            }
                        });
                        // Logs url, code and the exception message; e may be null, in which case
                        // only url and code appear.
                        CLLog.e(url + ":" + code + (e == null ? "" : e.getMessage()));
                    }
                });
    }

    /**
     * 校验pageUuid(32位)或pageId(纯数字)的格式
     *
     * @return 格式是否正确
     */
    private boolean vertifyId(String pageId)
    {
        // Accepts any 32-character string as a uuid, or one or more ASCII digits as an id. For
        // example, "1024" and any 32-character string pass, while "abc" and "" fail.
        if (pageId.length() == 32 || pageId.matches("[0-9]+"))
        {
            return true;
        }
        // On failure the page shows a toast and the log records the rejected id.
        showToast("pageId或pageUuid格式不正确!");
        CLLog.e(Config.getUrlFromPageId(), "pageID:" + pageId + ",pageId或pageUuid格式不正确!");
        return false;
    }
}
