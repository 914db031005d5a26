// Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk.modelbase), not served.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here; the SDK's BaseReq carries transaction, openId and checkArgs.
 */
public abstract class BaseReq {
}
