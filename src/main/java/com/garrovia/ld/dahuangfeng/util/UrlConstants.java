/*
 * Central list of server endpoints, each built by appending a fixed path to baseUrl. Static
 * initializers run in declaration order, so every URL captures baseUrl as it was at class load;
 * reassigning baseUrl later changes none of them.
 */
package com.garrovia.ld.dahuangfeng.util;

public class UrlConstants {

    /**
     * Taken from the system property dahuangfeng.baseUrl when set, else the built-in default; it
     * must not end with a slash because every path starts with one.
     */
    public static String baseUrl = System.getProperty("dahuangfeng.baseUrl", "http://app.example");

    /**
     * Paths under /app/ name HTML pages rather than API calls.
     */
    public static String chargeProtocolUrl = baseUrl + "/app/chargeprotocol.html";
    public static String freeProtocolUrl = baseUrl + "/app/freeprotocol.html";
    public static String couponPageUrl = baseUrl + "/app/coupon.html";
    public static String integralPageUrl = baseUrl + "/app/integral.html";
    public static String registerProtocolUrl = baseUrl + "/app/registerprotocol.html";
    public static String userGuideUrl = baseUrl + "/app/userguide.html";
    /**
     * Ends with userid= so callers append the id directly, as ShareUtil.getShareText does.
     */
    public static String shareUserUrl = baseUrl + "/app/share.html?userid=";



    /**
     * These two pages sit under /wechat/ instead of /app/.
     */
    public static String carportsPageUrl = baseUrl + "/wechat/carports.html";
    public static String ownerListPageUrl = baseUrl + "/wechat/owner_list.html";

    public static String invitePageUrl = baseUrl + "/app/invite.html";


    /**
     * Paths under /api/ form the main API; the prefix is part of each string and is not added
     * anywhere else.
     */
    public static String authenticationUrl = baseUrl + "/api/authentication";
    /**
     * One of only two paths under /openapi/; checkSmsUrl is the other.
     */
    public static String smsUrl = baseUrl + "/openapi/sms";
    public static String registerUrl = baseUrl + "/api/register";
    public static String logoutUrl = baseUrl + "/api/logout";
    public static String forgetPasswordUrl = baseUrl + "/api/forgetPassword";
    public static String changePasswordUrl = baseUrl + "/api/changePassword";
    /**
     * parkingsUrl and parkingsListUrl hold the same string and differ only by name, so changing
     * one path leaves the other as it was.
     */
    public static String parkingsUrl = baseUrl + "/api/parkings";
    public static String parkingsListUrl = baseUrl + "/api/parkings";
    public static String createOrdersUrl = baseUrl + "/api/createorders";
    public static String getAllCarNosUrl = baseUrl + "/api/getallcarnos";
    public static String createCarNosUrl = baseUrl + "/api/createcarnos";
    public static String setDefaultCarNoUrl = baseUrl + "/api/setdefaultcarnos";
    public static String deleteCarNosUrl = baseUrl + "/api/deletecarnos";
    public static String cancelChargeUrl = baseUrl + "/api/cancelcharge";
    public static String getUnendOrdersUrl = baseUrl + "/api/getunendorders";
    public static String getCancellablesUrl = baseUrl + "/api/getcancellables";
    public static String getJudgeLabelsUrl = baseUrl + "/api/getjudgelables";
    public static String cancelFreeUrl = baseUrl + "/api/cancelfree";
    public static String payOrdersUrl = baseUrl + "/api/payorders";
    /**
     * Some paths use hyphens while others run words together or use camel case; each must match
     * the server exactly, so keep them as written.
     */
    public static String carJudgesUrl = baseUrl + "/api/car-judges";
    public static String publishJudgesUrl = baseUrl + "/api/publish-judges";
    public static String arriveUrl = baseUrl + "/api/arrive";
    public static String getMyParkingsUrl = baseUrl + "/api/getmyparkings";
    public static String getMyEndParkingsUrl = baseUrl + "/api/getmyendparkings";
    public static String complaintsUrl = baseUrl + "/api/complaints";
    /**
     * complaintsUrl and this field also share one path.
     */
    public static String complaintsListUrl = baseUrl + "/api/complaints";
    public static String shareUrl = baseUrl + "/api/share";
    public static String getAppPhoneUrl = baseUrl + "/api/getAppPhone";
    public static String cancelParkingsUrl = baseUrl + "/api/cancelparkings";
    public static String getMyParkingsOneUrl = baseUrl + "/api/getmyparkingsone";
    public static String checkDeviceIdUrl = baseUrl + "/api/checkDeviceId";
    public static String checkSmsUrl = baseUrl + "/openapi/checkSms";
    public static String updateAccountUrl = baseUrl + "/api/updateAccount";
    public static String couponsUrl = baseUrl + "/api/coupons";
    public static String getXianXinStringUrl = baseUrl + "/api/getXianXinString";
    public static String changePhoneUrl = baseUrl + "/api/changePhone";
    public static String getIntegralsUrl = baseUrl + "/api/getIntegrals";
    public static String getIntegralCountUrl = baseUrl + "/api/getintegralcount";
    public static String suggestionsUrl = baseUrl + "/api/suggestions";
    public static String balanceDetailsUrl = baseUrl + "/api/balance-details";
    public static String getMyAmountUrl = baseUrl + "/api/getMyAmount";
    public static String getMyOrdersUrl = baseUrl + "/api/getmyorders";
    public static String getComplaintsByOrderIdUrl = baseUrl + "/api/getcomplaintsbyorderid";
    public static String getMyParkingsCountUrl = baseUrl + "/api/getmyparkingscount";
    public static String  getMyFootprintUrl= baseUrl + "/api/getmyfootprint";
    public static String  getFootprintUrl= baseUrl + "/api/getfootprint";
    /**
     * Hyphenated paths here sit beside run-together ones such as getwithdrawalsrecord; both forms
     * must stay as the server defines them.
     */
    public static String withdrawalsAccountsUrl= baseUrl + "/api/withdrawals-accounts";
    public static String  getMyWithdrawalsAccountUrl= baseUrl + "/api/getMyWithdrawalsAccount";
    public static String  withdrawalsRecordsUrl= baseUrl + "/api/withdrawals-records";
    public static String  getWithdrawalsRecordUrl= baseUrl + "/api/getwithdrawalsrecord";
    public static String checkNewMessageUrl= baseUrl + "/api/checknewmessage";
    public static String messagesUrl= baseUrl + "/api/messages";
    public static String deleteServiceMessageUrl= baseUrl + "/api/deleteservicemessage";
    public static String checkParkingUrl= baseUrl + "/api/checkparking";
    public static String  androidVersionsUrl= baseUrl + "/api/androidversions";
    public static String checkChargeParkingUrl= baseUrl + "/api/checkchargeparking";
    public static String getUnjudgeOrdersUrl= baseUrl + "/api/getunjudgeorders";
    public static String getGuidePriceUrl= baseUrl + "/api/getguideprice";

}
