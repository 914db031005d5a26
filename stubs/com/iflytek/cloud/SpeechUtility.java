// Stand-in for iFlytek MSC's SpeechUtility (com.iflytek.cloud), not served: there is no speech service to register the app id with.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
