// Stand-in for JPush's JPushInterface (cn.jpush.android.api), not served: setAlias answers through its callback and keeps the
// alias; a push to that alias (push, which the server replacement calls as a backend calls JPush) arrives on the phone as the
// broadcast with these actions and extras.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile Context phone;
    private static volatile String phoneAlias;

    // 0 = the alias is set.
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        phone = context.getApplicationContext();
        phoneAlias = alias;
        // Calls back at once, on the caller's thread, and always with code 0; JPush answers later,
        // after its server replies, and can report failure codes.
        callback.gotResult(0, alias, null);
    }

    // A custom message reaches the phone only when the alias is the one it set.
    public static void push(String alias, String message) {
        Context context = phone;
        if (alias.equals(phoneAlias)) {
            context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName()).putExtra(EXTRA_MESSAGE, message));
        }
    }
}
