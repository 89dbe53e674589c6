/*
 * Routes string-keyed RPC operations to the matching method of the SMTRPCClient proxy and returns
 * the JSON reply, either through an Android Handler or as a return value. Both entry points get
 * the framework RpcService and register NBSMTRPCInterceptor. They set a 10000 timeout and shared
 * header values on the invoke context, then call coreRPCRequest, which picks one client method by
 * comparing the operation key without regard to case. Operations that send a body get the caller's
 * payload wrapped in an RPCUnionRequest, others receive a typed request object cast from the
 * payload, and some take no argument. Failures become a JSONObject holding errorCode, rpcUrl and
 * errorMessage: the async path posts it to the Handler with what set to RPCEXCEPTIONCODE, and the
 * sync path returns it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.synelio.nbsmt.core.unionrpc.rpcheadconfig.RPCHeadConfigHelper;
import com.synelio.nbsmt.core.unionrpc.rpcinterceptor.NBSMTRPCInterceptor;
import com.synelio.nbsmt.core.unionrpc.rpcinterface.SMTRPCClient;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.ForgetpwdverifycodeGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.GetH5AuthRedirectCodeGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.GetUserInfoGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SearchAppGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SendverifycodGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.posttyperequest.RPCUnionRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求服务的中心管理器
 */
public final class NetworkRequestManager {

    /**
     * Used in two ways: as the Message.what of every error posted by sendErrorException, and as
     * the errorCode whenever the failure is not an RpcException (empty reply, JSON parse failure,
     * wrong request type). A caller's own what value must differ from -9999, or the Handler cannot
     * tell a success from an error.
     */
    public static final int RPCEXCEPTIONCODE = -9999;

    /**
     * Private, so the only instance is the one held by NetworkRequestManagerInnerHolder; the class
     * has no instance fields, so every caller shares a stateless object.
     */
    private NetworkRequestManager() {

    }

    /**
     * Reading the holder's field triggers the holder's class initialisation, so the instance is
     * created on the first call rather than when this class loads. The JVM's class-initialisation
     * locking means concurrent first calls still see one instance.
     */
    public static NetworkRequestManager getInstance() {
        return NetworkRequestManagerInnerHolder.instance;
    }

    private static final String TAG = NetworkRequestManager.class.getSimpleName();

    /**
     * 内部单例的持有类
     */
    public static class NetworkRequestManagerInnerHolder {
        /**
         * Initialised once, when NetworkRequestManagerInnerHolder is first touched by getInstance;
         * nothing reassigns it afterwards.
         */
        private static NetworkRequestManager instance = new NetworkRequestManager();
    }

    /**
     * 异步请求mpaas的rpc接口方法
     *
     * @param paramModel POST请求时paramModel为RPCUnionRequest对象，GET请求时paramModel为特定的GET请求对象（提供了不同的请求实体）
     */
    public void requestMpaasRPCAsync(final String rpcUrl, final Object paramModel, final Context context, final int what, final Handler handler) {
        // A null or empty key returns at once. No task is scheduled and no message is posted, so
        // the Handler never hears about this request.
        if (TextUtils.isEmpty(rpcUrl)) {
            return;
        }
        // TaskScheduleService is looked up from the micro-application context on each call. The
        // RPC then runs through parallelExecute instead of on the calling thread, so a UI-thread
        // caller is not blocked by the network call.
        TaskScheduleService service = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
        service.parallelExecute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Parameters are final so the anonymous Runnable can
                                        // capture them. The outcome reaches the caller only
                                        // through handler, as a sendResult or sendErrorException
                                        // message.
                                        requestMpaasRPCAsyncInner(context, rpcUrl, paramModel, what, handler);
                                    }
                                }
        );
    }

    /**
     * Runs inside the scheduled task. The steps before the try block (service lookup, interceptor
     * registration, proxy, invoke context, headers) are outside it, so an exception there is not
     * turned into an error message for the handler.
     */
    private void requestMpaasRPCAsyncInner(final Context context, final String rpcUrl, final Object paramModel, final int what, final Handler handler) {
        // RpcService is fetched anew on every request and not cached on the instance, which keeps
        // the singleton free of shared state.
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        // Registers NBSMTRPCInterceptor for OperationType-annotated calls before the proxy is
        // used. This runs on every request, and requestMpaasRPCSyncInner repeats the same step.
        rpcService.addRpcInterceptor(OperationType.class, new NBSMTRPCInterceptor());
        SMTRPCClient rpcClient = rpcService.getRpcProxy(SMTRPCClient.class);
        // The invoke context is obtained for this proxy, so the timeout and header values set next
        // belong to calls made through rpcClient.
        RpcInvokeContext rpcContext = rpcService.getRpcInvokeContext(rpcClient);
        // The sync path sets the same 10000 value; changing only one of them makes the two entry
        // points time out differently.
        rpcContext.setTimeout(10000);
        //-----rpc请求通用参数设置-----
        RPCHeadConfigHelper.setRPCHeadParams(rpcContext, context);
        try {
            // Passing null as the fallback means an rpcUrl that matches no branch in
            // coreRPCRequest gives null here, which is handled like an empty reply.
            String responseString = coreRPCRequest(rpcUrl, paramModel, rpcClient, null);
            // A non-empty string must parse as a JSON object. A JSON array or plain text throws
            // JSONException, which the generic catch below reports with code -9999.
            if (!TextUtils.isEmpty(responseString)) {
                // Success is posted with the caller's own what, so a Handler serving several
                // requests tells them apart by that value.
                sendResult(what, new JSONObject(responseString), handler);
            } else {
                // Covers an empty reply, a null reply and an unmatched key. For example, an
                // unknown key gives responseString null, and createErrorJSON then yields
                // {errorCode:-9999, rpcUrl:key} with no errorMessage, because a null value is not
                // stored.
                sendErrorException(createErrorJSON(rpcUrl, RPCEXCEPTIONCODE, responseString), handler);
            }
        } catch (RpcException rpce) {
            // RpcException carries the framework's own code and message, so the error JSON reports
            // that code instead of -9999.
            sendErrorException(createErrorJSON(rpcUrl, rpce.getCode(), rpce.getMsg()), handler);
        } catch (Exception jsonException) {
            // Reached for parse failures and for ClassCastException when a typed branch in
            // coreRPCRequest receives the wrong request class. Both are reported with -9999 and
            // the exception's message.
            jsonException.printStackTrace();
            sendErrorException(createErrorJSON(rpcUrl, RPCEXCEPTIONCODE, jsonException.getMessage()), handler);
        }
    }

    /**
     * 同步请求mpaas的rpc接口方法
     *
     * @param paramModel POST请求时paramModel为RPCUnionRequest对象，GET请求时paramModel为特定的GET请求对象（提供了不同的请求实体）
     */
    public JSONObject requestMpaasRPCSync(final String rpcUrl, final Object paramModel, final Context context) {
        // Unlike the async path, an empty key returns null. An empty reply and an unmatched key
        // also return null, so null alone does not say which case happened.
        if (TextUtils.isEmpty(rpcUrl)) {
            return null;
        }
        return requestMpaasRPCSyncInner(context, rpcUrl, paramModel);
    }

    /**
     * Runs on the caller's thread and blocks until the client call returns. The setup repeats
     * requestMpaasRPCAsyncInner step for step, including the interceptor registration and the
     * 10000 timeout.
     */
    private JSONObject requestMpaasRPCSyncInner(final Context context, final String rpcUrl, final Object paramModel) {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        rpcService.addRpcInterceptor(OperationType.class, new NBSMTRPCInterceptor());
        SMTRPCClient rpcClient = rpcService.getRpcProxy(SMTRPCClient.class);
        RpcInvokeContext rpcContext = rpcService.getRpcInvokeContext(rpcClient);
        rpcContext.setTimeout(10000);
        //-----rpc请求通用参数设置-----
        RPCHeadConfigHelper.setRPCHeadParams(rpcContext, context);
        try {
            // Same null fallback as the async path, so an unknown key falls through to the null
            // result below.
            String responseString = coreRPCRequest(rpcUrl, paramModel, rpcClient, null);
            // result stays null when the reply is empty, so callers must check for null as well as
            // for an errorCode key in the object.
            JSONObject result = null;
            if (!TextUtils.isEmpty(responseString)) {
                result = new JSONObject(responseString);
            }
            return result;
        } catch (RpcException rpce) {
            // Errors are returned instead of posted. A caller tells failure from success by
            // looking for errorCode; for an RpcException the value is the framework's code, not
            // -9999.
            return createErrorJSON(rpcUrl, rpce.getCode(), rpce.getMsg());
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
            // Other exceptions, such as a JSON parse failure or a wrong request class, map to
            // -9999 with the exception's message. createErrorJSON can itself return null, so
            // callers still need a null check.
            return createErrorJSON(rpcUrl, RPCEXCEPTIONCODE, jsonException.getMessage());
        }
    }

    /**
     * mpaas的rpc接口方法主要代码段
     */
    private String coreRPCRequest(String rpcUrl, Object paramModel, SMTRPCClient rpcClient, String responseString) {
        //-------------------User账户相关接口------------------
        if ("com.synelio.smt.user.smsLogin".equalsIgnoreCase(rpcUrl)) {//用户短信登录接口定义
            // The chain compares rpcUrl, ignoring case, with each key in turn and calls exactly
            // one client method; its return value is the raw reply text. The responseString
            // parameter is the result only when nothing matches, and both callers pass null.
            // Branches like this one build a fresh RPCUnionRequest and put paramModel in
            // _requestBody. A null paramModel leaves _requestBody unset, but the wrapper is still
            // sent. Example: smsLogin with a map payload sends an RPCUnionRequest whose
            // _requestBody is that map through smsLoginPost.
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.smsLoginPost(requestModel);
        } else if ("com.synelio.smt.user.sendVerifyCode".equalsIgnoreCase(rpcUrl)) {//发送短信验证码接口定义
            // Typed branches cast paramModel straight to the class the client method expects, here
            // SendverifycodGetReq. A different class throws ClassCastException, which both callers
            // report as -9999. A null paramModel passes the cast and reaches the client as null.
            responseString = rpcClient.sendVerifycodGet((SendverifycodGetReq) paramModel);
        } else if ("com.synelio.nbcard.sendVerifyCode".equalsIgnoreCase(rpcUrl)) {//卡业务发送验证码接口定义
            // Takes the same request class as the previous branch but goes through a different
            // client method, so the caller selects the endpoint by the key alone, not by the
            // payload.
            responseString = rpcClient.sendVerifycodForNBCardGet((SendverifycodGetReq) paramModel);
        } else if ("com.synelio.smt.user.passwordLogin".equalsIgnoreCase(rpcUrl)) {//用户密码登录
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.passwordLoginPost(requestModel);
        } else if ("com.synelio.smt.user.flashLogin".equalsIgnoreCase(rpcUrl)) {//用户闪验登录
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.flashLoginPost(requestModel);
        } else if ("com.synelio.smt.user.thirdPartyLogin".equalsIgnoreCase(rpcUrl)) {//第三方登录
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.thirdPartyLoginPost(requestModel);
        } else if ("com.synelio.smt.user.thirdPartyLoginBind".equalsIgnoreCase(rpcUrl)) {//第三方登录绑定
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.thirdPartyLoginBindPost(requestModel);
        } else if ("com.synelio.smt.user.logout".equalsIgnoreCase(rpcUrl)) {//用户登出
            // No-argument branches ignore paramModel completely; whatever the caller passed is
            // dropped without error.
            responseString = rpcClient.logoutPost();
        } else if ("com.synelio.smt.message.ModifyPwdByOldPwd".equalsIgnoreCase(rpcUrl)) {//修改密码
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.modifyPwdByOldPwdPost(requestModel);
        } else if ("com.synelio.smt.user.modifyPwdBySms".equalsIgnoreCase(rpcUrl)) {//重置密码
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.modifyPwdBySMSPost(requestModel);
        }
        // 支付宝授权登录
        else if ("com.synelio.smt.user.aliPayAuthInfo".equalsIgnoreCase(rpcUrl)) {
            // No argument is sent, so any payload meant for this authorisation call is ignored.
            responseString = rpcClient.alipayAuthInfoPost();
        }
        // 获取绑定三方列表
        else if ("com.synelio.smt.user.thirdPartyBindList".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.thirdPartyBindListPost();
        }
        // 解除第三方绑定
        else if ("com.synelio.smt.user.unbindThirdPartyLogin".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.unbindThirdPartyLoginPost(requestModel);
        }
        // 绑定第三方登录
        else if ("com.synelio.smt.user.bindThirdParty".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.thirdPartyBindPost(requestModel);
        }
        // 修改编辑用户信息
        else if ("com.synelio.smt.user.editUser".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.editUserPost(requestModel);
        }
        // 版本检查
        else if ("com.synelio.smt.system.versionSearch".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // Version checking uses the wrapper form, so the caller's version details must travel
            // in paramModel as the body object.
            responseString = rpcClient.versionCheckPost(requestModel);
        }
        // 获取当地天气信息
        else if ("com.synelio.smt.system.weather".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.weatherPost();
        }
        // 获取应用列表
        else if ("com.synelio.smt.application.innerAppList".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // The two application-list keys that follow each other both use the wrapper form; each
            // still needs its own branch because the key chooses the client method.
            responseString = rpcClient.innerAppListPost(requestModel);
        } else if ("com.synelio.smt.application.invokeInnerApp".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.invokeInnerAppPost(requestModel);
        }
        // 编辑改写我的应用
        else if ("com.synelio.smt.application.editMyApp".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.editMyAppPost(requestModel);
        }
        // 获取OSS授权信息
        else if ("com.synelio.smt.message.ossSts".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.ossAssumeRoleStsPost(requestModel);
        }
        // 获取Banner广告列表
        else if ("com.synelio.smt.advert.getBanner".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.getBannerPost(requestModel);
        }
        // 意见反馈
        else if ("com.synelio.smt.system.feedback".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.feedbackPost(requestModel);
        }
        // 加载主页面顶部背景图片
        else if ("com.synelio.smt.advert.getBackground".equalsIgnoreCase(rpcUrl)) {
            // No-argument call; the reply text is returned unchanged for the caller to parse as
            // JSON.
            responseString = rpcClient.getPrimaryPageTopBackgroundImagePost();
        }
        // 获取语音AI识别Token
        else if ("com.synelio.semantics.recognizerToken".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getVoiceAIRecognizerTokenPost();
        }
        // 获取语音AI首页提示语
        else if ("com.synelio.semantics.index".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getVoiceAIIndexTipPost();
        }
        // 获取主页功能列表
        else if ("com.synelio.smt.home.homePage".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getHomepageFunctionModulePost();
        }
        // 获取主页Play信息
        else if ("com.synelio.smt.home.getPlay".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getHomepagePlayInfoPost();
        }
        // 查看用户协议
        else if ("com.synelio.smt.system.agreementCheck".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.checkUserPolicyAgreementPost();
        }
        // 更新用户协议
        else if ("com.synelio.smt.system.agreementUpdate".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.userPolicyAgreementUpdatePost();
        }
        // 获取主页弹窗广告信息
        else if ("com.synelio.smt.advert.getPopupBanner".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getCommercialPublicityPost();
        }
        // 实名认证-支付宝认证初始化接口定义
        else if ("com.synelio.usercenter.alipayRealNameInit".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.realNameVerifyByAlipayPost(requestModel);
        }
        // 实名认证-支付宝认证结果接口定义
        else if ("com.synelio.usercenter.alipayRealNameReuslt".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.realNameVerifyByAlipayResultPost(requestModel);
        }
        // 获取H5授权Code跳转路径
        else if ("com.synelio.gateway.code".equalsIgnoreCase(rpcUrl)) {
            // Cast with no wrapper and no null check: the GetH5AuthRedirectCodeGetReq object goes
            // straight to getH5AuthRedirectUrl.
            GetH5AuthRedirectCodeGetReq requestModel = (GetH5AuthRedirectCodeGetReq) paramModel;
            responseString = rpcClient.getH5AuthRedirectUrl(requestModel);
        }
        // 发现-头条-系统通知消息列表
        else if ("com.synelio.smt.notice.listSystem".equalsIgnoreCase(rpcUrl)) {
            // The three notice-list operations here take no argument, so paging or filter values
            // cannot be sent through paramModel for them.
            responseString = rpcClient.getSystemMessageListPost();
        }
        // 发现-头条-客服助理-客服回复列表
        else if ("com.synelio.smt.notice.listReplyInfo".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getCustomerAssistantReplyListPost();
        }
        // 发现-头条-系统通知-系统通知列表
        else if ("com.synelio.smt.notice.listSystemInfo".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getSystemNoticeListPost();
        }
        // 发现-头条-获取头条新闻列表
        else if ("com.synelio.smt.article.getArticle".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.getFindNewsPost(requestModel);
        }
        // 发现-头条-关键字搜索头条新闻列表
        else if ("com.synelio.smt.article.searchArticle".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.searchFindNewsPost(requestModel);
        }
        // 获取消息中心头条文章
        else if ("com.synelio.smt.notice.getNoticeArticle".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.getFindNewsOfMessageCenterPost(requestModel);
        }
        // 获取全局配置接口
        else if ("com.synelio.smt.system.globalConfig".equalsIgnoreCase(rpcUrl)) {
            // The Post or Get suffix of a client method does not decide how it takes its argument.
            // getAppGlobalConfigGet takes none, while searchAppGet below takes a typed object;
            // check the client signature before adding a branch.
            responseString = rpcClient.getAppGlobalConfigGet();
        }
        // 搜索应用
        else if ("com.synelio.smt.application.searchApp".equalsIgnoreCase(rpcUrl)) {
            // Requires a SearchAppGetReq. A wrapper or map passed for this key fails the cast and
            // is reported as a -9999 error, not sent.
            SearchAppGetReq requestModel = (SearchAppGetReq) paramModel;
            responseString = rpcClient.searchAppGet(requestModel);
        }
        // 获取首页消息中心提示信息接口
        else if ("com.synelio.smt.notice.getHomeNotice".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.getLastMessageTipOnPrimaryPage();
        }
        // 获取区域列表
        else if ("com.synelio.smt.system.districtList".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.requestDistrictListGet();
        } else if ("com.synelio.smt.system.hotSearch".equalsIgnoreCase(rpcUrl)) {
            // Shares the preceding else-if chain with no comment of its own; it takes no argument,
            // like districtList.
            responseString = rpcClient.getHotSearchGet();
        }

        /*****************************用户信息管理系列**********************************/
        //实名认证_三要素(身份证/姓名/手机号)
        else if ("com.synelio.smt.user.threeEleAuth".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // Identity verification sends the caller's body through the wrapper; the meaning of
            // its fields is decided by the client method, not here.
            responseString = rpcClient.requestOperationRealNamePost(requestModel);
        }
        //银行卡鉴权
        else if ("com.synelio.smt.user.bankCardAuth".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestBankRealNamePost(requestModel);
        }

        /*****************************绿色账户系列**********************************/
        //查询绿色账户余额
        else if ("com.synelio.nbcard.greenAccountAmt".equalsIgnoreCase(rpcUrl)) {
            // The balance query takes no argument, while the status query right after it uses the
            // wrapper form. Neighbouring keys in a group do not share a calling form.
            responseString = rpcClient.queryGreenAccountMoneyPost();
        }
        //查询绿色账户状态
        else if ("com.synelio.nbcard.selectGreenAccountStatus".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.queryGreenAccountStatusPost(requestModel);
        }
        //绿色账户激活
        else if ("com.synelio.nbcard.activationGreenAccount".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestGreenAccountActivePost(requestModel);
        }
        //开启/关闭绿色账户自动缴费
        else if ("com.synelio.nbcard.autoPay".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestChangeGreenAccoutAutoPayStatusPost(requestModel);
        }
        //查询绿色账户自动缴开通状态
        else if ("com.synelio.nbcard.selectGreenAccountAuto".equalsIgnoreCase(rpcUrl)) {
            // Takes no argument although related green-account calls take a wrapper; any payload
            // passed for this key is silently ignored.
            responseString = rpcClient.queryGreenAccountAutoPayStatusPost();
        }
        // 绿色账户更新(修改)支付密码
        else if ("com.synelio.nbcard.updatePayPwd".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestUpdateAccountPayPasswordPost(requestModel);
        }
        // 绿色账户重置支付密码
        else if ("com.synelio.nbcard.resetPayPwd".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestResetAccountPayPasswordPost(requestModel);
        }

        //获取实名认证信息
        else if ("com.synelio.smt.user.realNameInfo".equalsIgnoreCase(rpcUrl)) {
            // User real-name info is fetched with no argument; the caller's identity is presumed
            // to come from the header values set on the invoke context.
            responseString = rpcClient.getUserRealNameInfoGet();
        }

        // 退款申请
        else if ("com.synelio.nbcard.refund".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // Refund, fee query, recharge and trade-record branches all wrap paramModel the same
            // way; only the client method differs.
            responseString = rpcClient.requestGreenAccountRefundPost(requestModel);
        }
        // 查询缴费信息
        else if ("com.synelio.nbcard.payFeeInfoSearch".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.getDepositAccountFeePost(requestModel);
        }
        // 绿色账户充值
        else if ("com.synelio.nbcard.greenAccountRecharge".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestDepositAccountPost(requestModel);
        }
        // 账户交易记录
        else if ("com.synelio.nbcard.tradeInfo".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestAccountTradeRecordPost(requestModel);
        }
        // 获取公交码二维码
        else if ("com.synelio.nbcard.increatorCreateQcode".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestBusCodeQRPost(requestModel);
        }
        // 申请开通公交码
        else if ("com.synelio.nbcard.increatorApplyVirtualCard".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestOpenBusCodePost(requestModel);
        }
        // 申请关闭公交码
        else if ("com.synelio.nbcard.closeVirtualCard".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestCloseBusCodePost(requestModel);
        }
        // 获取公交码乘坐记录
        else if ("com.synelio.nbcard.increatorGetRidingRecord".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.requestBusCodeRecordPost(requestModel);
        }

        /**
         * 获取身份码使用介绍页面
         */
        else if ("com.synelio.smt.overall.getIntroduce".equalsIgnoreCase(rpcUrl)) {
            // No-argument call; the returned link data is passed back as raw text like every other
            // branch.
            responseString = rpcClient.getNBSMTIdCodeUseLinkPost();
        }

        /**
         * 获取用户身份二维码
         */
        else if ("com.synelio.smt.user.getUserQr".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // getNBSMTUserIdQr has no Post suffix yet takes the wrapper form, another case where
            // the method name does not show the argument form.
            responseString = rpcClient.getNBSMTUserIdQr(requestModel);
        }

        /**
         * 扫一扫二维码解析
         */
        else if ("com.synelio.system.scanQr".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.parseScanQRPost(requestModel);
        }

        /**
         * 语音AI语义分析
         */
        else if ("com.synelio.semantics.analysis".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.voiceAIAnalysisPost(requestModel);
        }

        /**
         * 获取消息推送Token
         */
        else if ("com.synelio.system.askSocket".equalsIgnoreCase(rpcUrl)) {
            // Despite the Get suffix, no argument is passed; paramModel is ignored for this key.
            responseString = rpcClient.getNBSMTIDTokenGet();
        }

        /**
         * 忘记密码时校验短信验证码
         */

        else if ("com.synelio.smt.user.forgetPwdVerifyCode".equalsIgnoreCase(rpcUrl)) {
            // Requires a ForgetpwdverifycodeGetReq; any other class fails the cast and becomes a
            // -9999 error in the caller.
            responseString = rpcClient.forgetPWDCheckSMSCodeGet((ForgetpwdverifycodeGetReq) paramModel);
        }

        /** * 分享有礼相关接口*/
        else if ("com.synelio.smt.share.appShare".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.getPrizesPost(requestModel);
        }

        /**
         * 注销用户账户
         */
        else if ("com.synelio.smt.user.canclellation".equalsIgnoreCase(rpcUrl)) {
            // Account cancellation takes no argument, so nothing in paramModel reaches the server
            // for this key.
            responseString = rpcClient.userUnregisterPost();
        }

        /**
         * 获取字典列表
         */
        else if ("com.synelio.nbcard.dictionariesList".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.getNBCardDictionListPost(requestModel);
        }

        /**
         * 获取自行车站点列表
         */
        else if ("com.synelio.nbcard.bike.bikeSiteList".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // Each bike-related branch from here on wraps paramModel in a new RPCUnionRequest,
            // except the unclosed-order and bike-opening calls, which take no argument.
            responseString = rpcClient.bikeBikesitelistPost(requestModel);
        }

        /**
         * 获取站点详情
         */
        else if ("com.synelio.nbcard.bike.bikeSiteDetails".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeBikesitedetailsPost(requestModel);
        }

        /**
         * 用户收藏列表
         */
        else if ("com.synelio.nbcard.bike.userBikeCollectionList".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikecollectionlistPost(requestModel);
        }

        /**
         * 用户订单列表
         */
        else if ("com.synelio.nbcard.bike.bikeOrderList".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeBikeorderlistPost(requestModel);
        }

        /**
         * 获取缴费信息
         */
        else if ("com.synelio.nbcard.bike.bikeBillPayment".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeBikebillpaymentPost(requestModel);
        }

        /**
         * 申请还车
         */
        else if ("com.synelio.nbcard.bike.overnightReturnCar".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeOvernightreturncarPost(requestModel);
        }

        /**
         * 获取用户选车信息接口
         */
        else if ("com.synelio.nbcard.bike.bikeCarSelection".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeBikecarselectionPost(requestModel);
        }

        /**
         * 申请收藏
         */
        else if ("com.synelio.nbcard.bike.bikeCollection".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeBikecollectionPost(requestModel);
        }

        /**
         * 开锁接口
         */
        else if ("com.synelio.nbcard.bike.confirmBikeOpen".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeConfirmbikeopenPost(requestModel);
        }

        /**
         * 获取用户租车信息接口
         */
        else if ("com.synelio.nbcard.bike.bikeRentCar".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeBikerentcarPost(requestModel);
        }

        /**
         *   锁车关锁
         */
        else if ("com.synelio.nbcard.bike.closeBike".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.bikeClosebikePost(requestModel);
        }

        /**
         *     获取用户未关单订单接口
         */
        else if ("com.synelio.nbcard.bike.abnormalBikeOrder".equalsIgnoreCase(rpcUrl)) {
            // No-argument branch inside the bike group; paramModel is ignored here.
            responseString = rpcClient.bikeAbnormalbikeorderPost();
        }
        /**
         * 用户自行车开通
         */
        else if ("com.synelio.nbcard.bike.userBikeOpen".equalsIgnoreCase(rpcUrl)) {
            responseString = rpcClient.bikeUserbikeopenPost();
        }

        /**
         * nfc  白名单校验
         */
        else if ("com.synelio.nbcard.nfc.nfcWhiteList".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.nfcNfcwhitelistPost(requestModel);
        }

        /**
         * nfc 未完成充值信息查询
         */
        else if ("com.synelio.nbcard.nfc.nfcUndoneRechConfirm".equalsIgnoreCase(rpcUrl)) {
            // The unfinished-recharge query takes no argument, unlike the other NFC recharge
            // branches around it, which all use the wrapper.
            responseString = rpcClient.nfcNfcundonerechconfirmPost();
        }
        /**
         * nfc  获取充值信息查询
         */
        else if ("com.synelio.nbcard.nfc.nfcRechargeQuery".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.nfcNfcrechargequeryPost(requestModel);
        }
        /**
         * nfc  充值支付
         */
        else if ("com.synelio.nbcard.nfc.nfcRechargePay".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.nfcNfcrechargepayPost(requestModel);
        }
        /**
         * nfc  充值接口
         */
        else if ("com.synelio.nbcard.nfc.nfcRecharge".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.nfcNfcrechargePost(requestModel);
        }
        /**
         * nfc  充值确认
         */
        else if ("com.synelio.nbcard.nfc.nfcRechargeConfirm".equalsIgnoreCase(rpcUrl)) {
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.nfcNfcrechargeconfirmPost(requestModel);
        }

        // JSAPI获取用户信息
        else if ("com.synelio.smt.user.jsapiUserInfo".equalsIgnoreCase(rpcUrl)){
            // Requires a GetUserInfoGetReq; as with the other typed branches, null passes through
            // and a wrong class becomes a -9999 error.
            responseString = rpcClient.getUserInfoGet((GetUserInfoGetReq) paramModel);
        }
        /**广告信息上报接口
         *
         */
        else if ("com.synelio.smt.banner.setClick".equalsIgnoreCase(rpcUrl)){
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // Click reporting uses the wrapper; its reply is still parsed and delivered like any
            // other, so the async caller gets a message for it too.
            responseString = rpcClient.reportADClickEvent(requestModel);
        }

        /**获取地铁SDK初始化参数
         *
         */
        else if ("com.synelio.nbcard.subway.getInitParams".equalsIgnoreCase(rpcUrl)){
            // The subway initialisation and registration branches take no argument; the contract
            // and log branches after them use the wrapper.
            responseString = rpcClient.initSubwaySDKPost();
        }

        /**获取注册参数
         *
         */
        else if ("com.synelio.nbcard.subway.getRegParams".equalsIgnoreCase(rpcUrl)){
            responseString = rpcClient.subwayUserRegisterPost();
        }

        /**获取签约参数
         *
         */
        else if ("com.synelio.nbcard.subway.getPayContractParams".equalsIgnoreCase(rpcUrl)){
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            responseString = rpcClient.subwaySetPayContactPost(requestModel);
        }
        /**地铁日志
         *
         */
        else if ("com.synelio.nbcard.subway.addOperationLog".equalsIgnoreCase(rpcUrl)){
            RPCUnionRequest requestModel = new RPCUnionRequest();
            if (null != paramModel) {
                requestModel._requestBody = paramModel;
            }
            // This is the last branch in the chain; a key added after it only takes effect if it
            // is placed inside the chain before the return.
            responseString = rpcClient.subwayLogPost(requestModel);
        }

        // Returns the client's reply, or the incoming fallback (null from both callers) when no
        // key matched. A client method that returns null or empty text leads to the same handling
        // as an unknown key.
        return responseString;
    }

    /**
     * Builds the error payload used by both paths. JSONObject.put removes the key when the value
     * is null, so a null rpcUrl or errorMessage leaves that key absent instead of storing null. If
     * put throws JSONException, null is returned; the async path then posts nothing and the sync
     * path returns null.
     */
    private JSONObject createErrorJSON(String rpcUrl, int errorCode, String errorMsg) {
        try {
            JSONObject data = new JSONObject();
            data.put("errorCode", errorCode);
            data.put("rpcUrl", rpcUrl);
            data.put("errorMessage", errorMsg);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 发送异常
     */
    public void sendErrorException(JSONObject data, Handler handler) {
        // A missing handler, or a null payload from a failed createErrorJSON, drops the error with
        // no message posted.
        if (handler == null || data == null){
            return;
        }
        Handler perHandler = handler;
        Message message = perHandler.obtainMessage();
        // Every error uses RPCEXCEPTIONCODE as what, whatever what the request was made with. A
        // Handler waiting on several requests can only tell which one failed from the rpcUrl field
        // in obj.
        message.what = RPCEXCEPTIONCODE;
        message.obj = data;
        // sendMessage queues the message on the Handler's own looper, so handling happens on the
        // Handler's thread, not on the task thread that ran the RPC.
        perHandler.sendMessage(message);
    }

    /**
     * 发送结果
     */
    public void sendResult(int what, JSONObject data, Handler handler) {
        // Only a null handler is checked. A null data would still be posted with obj null, though
        // requestMpaasRPCAsyncInner passes a parsed object.
        if (handler == null){
            return;
        }
        Message message = handler.obtainMessage();
        // The caller's what is echoed back unchanged, so it must not equal RPCEXCEPTIONCODE or the
        // success would be read as an error.
        message.what = what;
        message.obj = data;
        handler.sendMessage(message);
    }

}
