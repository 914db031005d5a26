// Stand-in for the WeChat OpenSDK's IWXAPIEventHandler (com.tencent.mm.opensdk.openapi), not served.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The SDK's handler also declares onReq.
 */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
