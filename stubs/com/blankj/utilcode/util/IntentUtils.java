// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.IntentUtils), not served: ready-made intents.
package com.blankj.utilcode.util;

import android.content.Intent;

public class IntentUtils {

    public static Intent getShareTextIntent(String content) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
