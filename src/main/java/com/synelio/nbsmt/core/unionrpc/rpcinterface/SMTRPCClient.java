/*
 * Declares the client-side contract for the app's remote gateway calls. Each method is bound by
 * @OperationType to one operation id and marked @SignCheck, and the RPC proxy that the mPaaS
 * framework builds from this interface turns a call into a request for that id. Methods that take
 * an RPCUnionRequest send it as the body, and those taking a gettyperequest model send that typed
 * object. Every method returns the reply as a raw String, so any decoding into models happens
 * outside this interface. The ids are grouped by prefix into card, bike, subway, NFC, user, home,
 * article, notice, system, voice and real-name services, and the Java method name plays no part in
 * choosing the operation.
 */
package com.synelio.nbsmt.core.unionrpc.rpcinterface;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.ForgetpwdverifycodeGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.GetH5AuthRedirectCodeGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.GetUserInfoGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SearchAppGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SendverifycodGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.posttyperequest.RPCUnionRequest;

/**
 * The interface holds no fields or default bodies, so nothing here keeps calls in any order; any
 * sequence one operation needs before another must be kept by callers.
 */
public interface SMTRPCClient {

    @SignCheck
    @OperationType("com.synelio.nbcard.increatorGetRidingRecord")
    public String requestBusCodeRecordPost(RPCUnionRequest unionRequest);

    /**
     * 开通乘车卡
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.increatorApplyVirtualCard")
    public String requestOpenBusCodePost(RPCUnionRequest unionRequest);

    /**
     * 关闭乘车卡
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.closeVirtualCard")
    public String requestCloseBusCodePost(RPCUnionRequest unionRequest);

    /**
     * 获取乘车码
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.increatorCreateQcode")
    public String requestBusCodeQRPost(RPCUnionRequest unionRequest);

    /**
     * 设置绿色通道自动扣款
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.autoPay")
    public String requestChangeGreenAccoutAutoPayStatusPost(RPCUnionRequest unionRequest);

    /**
     * 退出提交审核
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.refund")
    public String requestGreenAccountRefundPost(RPCUnionRequest unionRequest);

    /**
     * 绿色通道充值
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.greenAccountRecharge")
    public String requestDepositAccountPost(RPCUnionRequest unionRequest);

    /**
     * 查询绿色通道可用金额
     *
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.greenAccountAmt")
    public String queryGreenAccountMoneyPost();

    /**
     * 绿色通道账户信息查询
     *
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.selectGreenAccountStatus")
    public String queryGreenAccountStatusPost(RPCUnionRequest unionRequest);

    /**
     * 绿色通道自动扣款状态查询
     *
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.selectGreenAccountAuto")
    public String queryGreenAccountAutoPayStatusPost();

    /**
     * 修改支付密码
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.updatePayPwd")
    public String requestUpdateAccountPayPasswordPost(RPCUnionRequest unionRequest);

    /**
     * 绿色通道充值记录查询
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.tradeInfo")
    public String requestAccountTradeRecordPost(RPCUnionRequest unionRequest);

    /**
     * 绿色通道激活
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.activationGreenAccount")
    public String requestGreenAccountActivePost(RPCUnionRequest unionRequest);

    /**
     * 重置绿色通道支付密码
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.resetPayPwd")
    public String requestResetAccountPayPasswordPost(RPCUnionRequest unionRequest);

    /**
     * 绿色通道押金查询金额
     *
     * @param unionRequest
     * @return
     */
    @SignCheck
    @OperationType("com.synelio.nbcard.payFeeInfoSearch")
    public String getDepositAccountFeePost(RPCUnionRequest unionRequest);

    /**
     * 开通单车相关接口**********************************************************************
     */
    /**
     * 获取单车站点列表
     */
    @OperationType("com.synelio.nbcard.bike.bikeSiteList")
    @SignCheck
    public String bikeBikesitelistPost(RPCUnionRequest unionRequest);

    /**
     * 获取单车站点对应的单车列表
     */
    @OperationType("com.synelio.nbcard.bike.bikeSiteDetails")
    @SignCheck
    public String bikeBikesitedetailsPost(RPCUnionRequest unionRequest);

    /**
     * 获取单车收藏列表
     */
    @OperationType("com.synelio.nbcard.bike.userBikeCollectionList")
    @SignCheck
    public String bikecollectionlistPost(RPCUnionRequest unionRequest);

    /**
     * 扫码开车
     */
    @OperationType("com.synelio.nbcard.bike.userBikeOpen")
    @SignCheck
    public String bikeUserbikeopenPost();

    /**
     * 租车
     */
    @OperationType("com.synelio.nbcard.bike.bikeRentCar")
    @SignCheck
    public String bikeBikerentcarPost(RPCUnionRequest unionRequest);

    /**
     * 获取单车使用的实时订单，判断车辆是否已开关
     */
    @OperationType("com.synelio.nbcard.bike.bikeOrderList")
    @SignCheck
    public String bikeBikeorderlistPost(RPCUnionRequest unionRequest);

    /**
     * 获取单车使用的历史订单
     */
    @OperationType("com.synelio.nbcard.bike.bikeCarSelection")
    @SignCheck
    public String bikeBikecarselectionPost(RPCUnionRequest unionRequest);

    /**
     * 确认开启单车
     */
    @OperationType("com.synelio.nbcard.bike.confirmBikeOpen")
    @SignCheck
    public String bikeConfirmbikeopenPost(RPCUnionRequest unionRequest);

    /**
     * 添加常用目的地
     */
    @OperationType("com.synelio.nbcard.bike.bikeCollection")
    @SignCheck
    public String bikeBikecollectionPost(RPCUnionRequest unionRequest);

    /**
     * 还车并关闭单车
     */
    @OperationType("com.synelio.nbcard.bike.closeBike")
    @SignCheck
    public String bikeClosebikePost(RPCUnionRequest unionRequest);

    /**
     * 单车费用支付
     */
    @OperationType("com.synelio.nbcard.bike.bikeBillPayment")
    @SignCheck
    public String bikeBikebillpaymentPost(RPCUnionRequest unionRequest);

    /**
     * 车辆异常后还车的记录
     */
    @OperationType("com.synelio.nbcard.bike.overnightReturnCar")
    @SignCheck
    public String bikeOvernightreturncarPost(RPCUnionRequest unionRequest);

    /**
     * 车辆异常后还车的记录
     */
    @OperationType("com.synelio.nbcard.bike.abnormalBikeOrder")
    @SignCheck
    public String bikeAbnormalbikeorderPost();

    /**
     * 获取总线通SDK参数
     *
     * @return
     */
    @OperationType("com.synelio.nbcard.subway.getInitParams")
    @SignCheck
    public String initSubwaySDKPost();

    /**
     * 添加操作记录
     *
     * @param unionRequest
     * @return
     */
    @OperationType("com.synelio.nbcard.subway.addOperationLog")
    @SignCheck
    public String subwayLogPost(RPCUnionRequest unionRequest);

    /**
     * 获取签约信息（新用户注册）
     *
     * @return
     */
    @OperationType("com.synelio.nbcard.subway.getRegParams")
    @SignCheck
    public String subwayUserRegisterPost();

    /**
     * 获取签约信息（老用户绑定）
     *
     * @param unionRequest
     * @return
     */
    @OperationType("com.synelio.nbcard.subway.getPayContractParams")
    @SignCheck
    public String subwaySetPayContactPost(RPCUnionRequest unionRequest);

    /**
     * 首页模块展示接口
     *
     * @return
     */
    @OperationType("com.synelio.smt.home.homePage")
    @SignCheck
    public String getHomepageFunctionModulePost();

    /**
     * 登录
     *
     * @return
     */
    @OperationType("com.synelio.smt.user.smsLogin")
    @SignCheck
    public String smsLoginPost(RPCUnionRequest unionRequest);

    /**
     * 发送登录验证码  发送注册验证码
     *
     * @param unionRequest
     * @return
     */
    @OperationType("com.synelio.smt.user.sendVerifyCode")
    @SignCheck
    public String sendVerifycodGet(SendverifycodGetReq unionRequest);

    /**
     * 发送市民卡业务验证码
     *
     * @param unionRequest
     * @return
     */
    @OperationType("com.synelio.nbcard.sendVerifyCode")
    @SignCheck
    public String sendVerifycodForNBCardGet(SendverifycodGetReq unionRequest);

    /**
     * 密码登录
     *
     * @param unionRequest
     * @return
     */
    @OperationType("com.synelio.smt.user.passwordLogin")
    @SignCheck
    public String passwordLoginPost(RPCUnionRequest unionRequest);

    /**
     * 忘记密码，修改密码
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.user.forgetPwdVerifyCode")
    @SignCheck
    public String forgetPWDCheckSMSCodeGet(ForgetpwdverifycodeGetReq request);

    /**
     * Posts the generic union request to modifyPwdBySms, whereas forgetPWDCheckSMSCodeGet just
     * above takes its own typed request model, so the two calls build their payloads differently.
     */
    @OperationType("com.synelio.smt.user.modifyPwdBySms")
    @SignCheck
    public String modifyPwdBySMSPost(RPCUnionRequest request);

    /**
     * 当前活动
     *
     * @return
     */
    @OperationType("com.synelio.smt.home.getPlay")
    @SignCheck
    public String getHomepagePlayInfoPost();

    /**
     * 更多应用
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.application.innerAppList")
    @SignCheck
    public String innerAppListPost(RPCUnionRequest request);

    /**
     * 编辑我的应用
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.application.editMyApp")
    @SignCheck
    public String editMyAppPost(RPCUnionRequest request);

    /**
     * 搜索应用
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.application.searchApp")
    @SignCheck
    public String searchAppGet(SearchAppGetReq request);

    /**
     * 响应H5容器
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.application.invokeInnerApp")
    @SignCheck
    public String invokeInnerAppPost(RPCUnionRequest request);

    /**
     * 获取文章
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.article.searchArticle")
    @SignCheck
    public String searchFindNewsPost(RPCUnionRequest request);

    /**
     * Both this and searchFindNewsPost take an RPCUnionRequest, so only the last id segment,
     * getArticle rather than searchArticle, decides which article operation runs.
     */
    @OperationType("com.synelio.smt.article.getArticle")
    @SignCheck
    public String getFindNewsPost(RPCUnionRequest request);

    /**
     * Despite the FindNews name, this targets the notice namespace rather than article, so it is
     * not a variant of the two calls above.
     */
    @OperationType("com.synelio.smt.notice.getNoticeArticle")
    @SignCheck
    public String getFindNewsOfMessageCenterPost(RPCUnionRequest request);

    /**
     * 加载绑定列表
     *
     * @return
     */
    @OperationType("com.synelio.smt.user.thirdPartyBindList")
    @SignCheck
    public String thirdPartyBindListPost();

    /**
     * This belongs to the com.synelio.smt.user group of third-party calls. Each of these ids differs
     * only in its last segment, so take care when editing them.
     */
    @OperationType("com.synelio.smt.user.bindThirdParty")
    @SignCheck
    public String thirdPartyBindPost(RPCUnionRequest request);

    /**
     * thirdPartyLogin and thirdPartyLoginBind below differ only by the Bind suffix and share a
     * parameter type, so swapping the ids would compile and quietly call the other operation.
     */
    @OperationType("com.synelio.smt.user.thirdPartyLogin")
    @SignCheck
    public String thirdPartyLoginPost(RPCUnionRequest request);

    /**
     * The Bind variant of the third-party login id; its request goes through the same
     * RPCUnionRequest type as the plain login.
     */
    @OperationType("com.synelio.smt.user.thirdPartyLoginBind")
    @SignCheck
    public String thirdPartyLoginBindPost(RPCUnionRequest request);


    /**
     * The id ends in unbindThirdPartyLogin, while the bind call above uses bindThirdParty with no
     * Login part, so the two names are not symmetric.
     */
    @OperationType("com.synelio.smt.user.unbindThirdPartyLogin")
    @SignCheck
    public String unbindThirdPartyLoginPost(RPCUnionRequest request);

    /**
     * A second password-change operation whose id differs from modifyPwdBySms only after the
     * shared modifyPwdBy stem.
     */
    @OperationType("com.synelio.smt.user.modifyPwdByOldPwd")
    @SignCheck
    public String modifyPwdByOldPwdPost(RPCUnionRequest request);

    /**
     * Declared without public, as interface methods are public by default, so its access matches
     * the explicitly public entries.
     */
    @OperationType("com.synelio.smt.user.editUser")
    @SignCheck
    String editUserPost(RPCUnionRequest request);

    /**
     * Carries a Get suffix yet takes no request model, so the suffix does not guarantee a
     * gettyperequest argument; several later Get methods are the same.
     */
    @OperationType("com.synelio.smt.system.globalConfig")
    @SignCheck
    String getAppGlobalConfigGet();

    /**
     * 获取城市列表
     *
     * @return
     */
    @OperationType("com.synelio.smt.system.districtList")
    @SignCheck
    public String requestDistrictListGet();

    /**
     * 获取银行信息（根据银行卡卡号bin）
     *
     * @param unionRequest
     * @return
     */
    @OperationType("com.synelio.nbcard.dictionariesList")
    @SignCheck
    public String getNBCardDictionListPost(RPCUnionRequest unionRequest);

    /**
     * 银行卡四要素实名认证（绑定银行卡
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.user.bankCardAuth")
    @SignCheck
    public String requestBankRealNamePost(RPCUnionRequest request);

    /**
     * 运营商实名认证
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.user.threeEleAuth")
    @SignCheck
    public String requestOperationRealNamePost(RPCUnionRequest request);

    /**
     * 获取ID码二维码
     *
     * @param request
     * @return
     */
    @OperationType("com.synelio.smt.user.getUserQr")
    @SignCheck
    public String getNBSMTUserIdQr(RPCUnionRequest request);

    /**
     * A no-argument call under smt.system, so the operation id is all the proxy draws from this
     * declaration.
     */
    @OperationType("com.synelio.smt.system.weather")
    @SignCheck
    public String weatherPost();

    /**
     * This id sits under com.synelio.system, not com.synelio.smt.system, so copying a neighbouring
     * prefix here would change the target operation.
     */
    @OperationType("com.synelio.system.scanQr")
    @SignCheck
    public String parseScanQRPost(RPCUnionRequest request);

    /**
     * Another Get-suffixed method with no parameter; it reads from the smt.user.realNameInfo
     * operation.
     */
    @OperationType("com.synelio.smt.user.realNameInfo")
    @SignCheck
    public String getUserRealNameInfoGet();

    /**
     * The only id in this interface under the smt.overall segment.
     */
    @OperationType("com.synelio.smt.overall.getIntroduce")
    @SignCheck
    public String getNBSMTIdCodeUseLinkPost();

    /**
     * This and the next two ids use the com.synelio.semantics namespace, not smt.
     */
    @OperationType("com.synelio.semantics.index")
    @SignCheck
    public String getVoiceAIIndexTipPost();

    /**
     * Shares the semantics namespace with the index call above and also takes no argument.
     */
    @OperationType("com.synelio.semantics.recognizerToken")
    @SignCheck
    public String getVoiceAIRecognizerTokenPost();

    /**
     * The one semantics call that carries a request body, through the usual RPCUnionRequest.
     */
    @OperationType("com.synelio.semantics.analysis")
    @SignCheck
    public String voiceAIAnalysisPost(RPCUnionRequest request);

    /**
     * A Get-suffixed, no-argument call under smt.system.
     */
    @OperationType("com.synelio.smt.system.hotSearch")
    @SignCheck
    public String getHotSearchGet();

    /**
     * Takes no argument, so nothing in the call names the session it ends.
     */
    @OperationType("com.synelio.smt.user.logout")
    @SignCheck
    public String logoutPost();

    /**
     * A login operation separate from smsLogin and passwordLogin above; all three take an
     * RPCUnionRequest and differ only in the id.
     */
    @OperationType("com.synelio.smt.user.flashLogin")
    @SignCheck
    public String flashLoginPost(RPCUnionRequest unionRequest);

    /**
     * The only id here under com.synelio.gateway, and it takes the typed
     * GetH5AuthRedirectCodeGetReq rather than the union request.
     */
    @OperationType("com.synelio.gateway.code")
    @SignCheck
    public String getH5AuthRedirectUrl(GetH5AuthRedirectCodeGetReq request);

    /**
     * Takes the typed GetUserInfoGetReq model and maps to smt.user.jsapiUserInfo.
     */
    @OperationType("com.synelio.smt.user.jsapiUserInfo")
    @SignCheck
    public String getUserInfoGet(GetUserInfoGetReq getUserInfoGetReq);

    /**
     * The only entry under smt.message; its request goes in the generic union request.
     */
    @OperationType("com.synelio.smt.message.ossSts")
    @SignCheck
    public String ossAssumeRoleStsPost(RPCUnionRequest request);

    /**
     * Banner fetch under smt.advert, the namespace shared with the background and popup calls
     * further down.
     */
    @OperationType("com.synelio.smt.advert.getBanner")
    @SignCheck
    public String getBannerPost(RPCUnionRequest request);

    /**
     * Reports to smt.banner, not smt.advert like the banner fetch above, so the banner-related
     * calls span two namespaces.
     */
    @OperationType("com.synelio.smt.banner.setClick")
    @SignCheck
    public String reportADClickEvent(RPCUnionRequest request);

    /**
     * Maps to share.appShare despite the method name, because the annotation alone decides which
     * operation runs.
     */
    @OperationType("com.synelio.smt.share.appShare")
    @SignCheck
    public String getPrizesPost(RPCUnionRequest request);

    /**
     * A no-argument call under smt.user, so no parameter names the account it acts on.
     */
    @OperationType("com.synelio.smt.user.canclellation")
    @SignCheck
    public String userUnregisterPost();

    /**
     * Reads from notice.getHomeNotice, in the same notice namespace as the list calls that follow.
     */
    @OperationType("com.synelio.smt.notice.getHomeNotice")
    @SignCheck
    public String getLastMessageTipOnPrimaryPage();

    /**
     * Maps to notice.listSystem, while the next method uses listSystemInfo; the ids differ only by
     * the Info suffix.
     */
    @OperationType("com.synelio.smt.notice.listSystem")
    @SignCheck
    public String getSystemMessageListPost();

    /**
     * The listSystemInfo operation, which is distinct from listSystem above although neither takes
     * an argument.
     */
    @OperationType("com.synelio.smt.notice.listSystemInfo")
    @SignCheck
    public String getSystemNoticeListPost();

    /**
     * Reads from notice.listReplyInfo and takes no argument, like the other notice list calls.
     */
    @OperationType("com.synelio.smt.notice.listReplyInfo")
    @SignCheck
    public String getCustomerAssistantReplyListPost();

    /**
     * A no-argument call under smt.user.
     */
    @OperationType("com.synelio.smt.user.aliPayAuthInfo")
    @SignCheck
    public String alipayAuthInfoPost();

    /**
     * Sends its content in an RPCUnionRequest to smt.system.feedback.
     */
    @OperationType("com.synelio.smt.system.feedback")
    @SignCheck
    public String feedbackPost(RPCUnionRequest request);

    /**
     * Checks the agreement state with no argument; the update call below uses the same agreement
     * stem.
     */
    @OperationType("com.synelio.smt.system.agreementCheck")
    @SignCheck
    public String checkUserPolicyAgreementPost();

    /**
     * The update counterpart of agreementCheck, also taking no request body.
     */
    @OperationType("com.synelio.smt.system.agreementUpdate")
    @SignCheck
    public String userPolicyAgreementUpdatePost();

    /**
     * Sits under com.synelio.system like scanQr, not smt.system, and again pairs a Get suffix with
     * no request model.
     */
    @OperationType("com.synelio.system.askSocket")
    @SignCheck
    public String getNBSMTIDTokenGet();

    /**
     * One of the few smt.system calls that takes a request body.
     */
    @OperationType("com.synelio.smt.system.versionSearch")
    @SignCheck
    public String versionCheckPost(RPCUnionRequest request);

    @SignCheck
    @OperationType("com.synelio.smt.advert.getBackground")
    public String getPrimaryPageTopBackgroundImagePost();

    /**
     * Uses the advert.getPopupBanner id, next to getBanner and getBackground under the same advert
     * namespace.
     */
    @OperationType("com.synelio.smt.advert.getPopupBanner")
    @SignCheck
    public String getCommercialPublicityPost();

    /**
     * The NFC calls share the com.synelio.nbcard.nfc prefix, and each is bound only by its final
     * segment.
     */
    @OperationType("com.synelio.nbcard.nfc.nfcRecharge")
    @SignCheck
    public String nfcNfcrechargePost(RPCUnionRequest unionRequest);

    /**
     * The query variant of nfcRecharge, told apart only by the Query suffix on the shared nfc
     * prefix.
     */
    @OperationType("com.synelio.nbcard.nfc.nfcRechargeQuery")
    @SignCheck
    public String nfcNfcrechargequeryPost(RPCUnionRequest unionRequest);

    /**
     * The only NFC call with no argument; its id nfcUndoneRechConfirm is different from
     * nfcRechargeConfirm further down.
     */
    @OperationType("com.synelio.nbcard.nfc.nfcUndoneRechConfirm")
    @SignCheck
    public String nfcNfcundonerechconfirmPost();

    /**
     * Sends an RPCUnionRequest to the nfcWhiteList operation.
     */
    @OperationType("com.synelio.nbcard.nfc.nfcWhiteList")
    @SignCheck
    public String nfcNfcwhitelistPost(RPCUnionRequest unionRequest);

    /**
     * A separate operation from nfcUndoneRechConfirm above even though both are confirm steps;
     * this one carries a request body.
     */
    @OperationType("com.synelio.nbcard.nfc.nfcRechargeConfirm")
    @SignCheck
    public String nfcNfcrechargeconfirmPost(RPCUnionRequest unionRequest);

    /**
     * The pay step of the NFC recharge group, bound by its final nfcRechargePay segment.
     */
    @OperationType("com.synelio.nbcard.nfc.nfcRechargePay")
    @SignCheck
    public String nfcNfcrechargepayPost(RPCUnionRequest unionRequest);

    /**
     * This id is under com.synelio.usercenter, unlike the smt.user calls above, and the modifier is
     * implicitly public.
     */
    @OperationType("com.synelio.usercenter.alipayRealNameInit")
    @SignCheck
    String realNameVerifyByAlipayPost(RPCUnionRequest unionRequest);

    /**
     * Shares the usercenter prefix and RPCUnionRequest parameter with the init call above; only
     * the final id segment differs.
     */
    @OperationType("com.synelio.usercenter.alipayRealNameReuslt")
    @SignCheck
    String realNameVerifyByAlipayResultPost(RPCUnionRequest unionRequest);

}
