// Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase), not served: the answer WeChat hands back (errCode 0 paid, -2 cancelled).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    /**
     * The only field here; the SDK's BaseResp also has errStr, transaction and openId.
     */
    public int errCode;
}
