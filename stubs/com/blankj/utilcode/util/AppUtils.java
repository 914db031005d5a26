// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.AppUtils), not served: the app's own version and installing an APK.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUtils {

    public static int getAppVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getAppVersionName() {
        return packageInfo().versionName;
    }

    /** Opens the system installer on the file, shared through the FileProvider of the given authority. */
    public static void installApp(File file, String authority) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(Utils.getApp(), authority, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Utils.getApp().startActivity(intent);
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package throws here, while AndroidUtilCode catches the exception and gives
            // -1 for the version code.
            throw new IllegalStateException(e);
        }
    }
}
