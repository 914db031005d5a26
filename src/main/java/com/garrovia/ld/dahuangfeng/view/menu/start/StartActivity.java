/*
 * Splash screen. loadData starts the login service and schedules a jump one second later. The jump
 * shows the guide pager on first launch or opens the main tab otherwise, then finishes this
 * activity. onDestroy cancels a jump that has not run yet.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import android.content.Intent;
import android.os.Handler;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;

public class StartActivity extends BaseActivity {

    private Runnable jumpRunnable;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void loadData() {


        Navigator.startLoginService(activity);

        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                jumpNext();
            }
        };
        handler = new Handler();
        // The delay is in milliseconds, so jumpNext runs on this thread's looper after 1 second.
        handler.postDelayed(jumpRunnable, 1000);

    }

    private void jumpNext() {
        // First launch shows the guide pages, later launches go straight to the main screen
        if (MyApplication.getPreferences().getString("isOne", "").isEmpty()){
            // The flag is written before the guide opens, so the guide appears at most once even
            // if the user leaves it early.
            MyApplication.getPreferences().put("isOne", "ok");
            startActivity(new Intent(activity, ViewPaterActivity.class));
        }else{
            Navigator.openMainTab(activity);
        }

        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending jump so it cannot start a screen after this activity is gone.
        handler.removeCallbacks(jumpRunnable);
    }
}
