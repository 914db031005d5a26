/*
 * Requests getUnjudgeOrdersUrl and, when the response carries data, plays the diaoluo_da sound if
 * sound is switched on and opens the GanXieFei dialog with that data. The request is skipped while
 * a dialog is already showing or when no user is logged in.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.media.AudioManager;
import android.media.SoundPool;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.GanXieFeiModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 播放调落音效
 */

public class SoundPlayer {
    /**
     * Holds the most recent pool. Each playback releases the previous pool and builds a new one.
     */
    private SoundPool soundPool;

    /**
     * 播放调落音效
     */
    public void playDiaoluoSound(){
        // Both conditions are checked only before the request; the dialog state is not checked
        // again when the response arrives.
        if(!MyApplication.getInstance().isDialogShowing() && Navigator.isLoggedIn()){
            OkGo.get(UrlConstants.getUnjudgeOrdersUrl)
                    .execute(new LoadCallback<HttpResResponse<GanXieFeiModel>>() {
                        @Override
                        protected void onData(HttpResResponse<GanXieFeiModel> response, Call call, Response rawResponse) {

                            if (response.getData() != null) {
                                if (Navigator.isSoundOn()) {
                                    // 声音播放
                                    if (soundPool != null) {
                                        soundPool.release();
                                    }
                                    // A new pool with up to 10 streams on the system stream type.
                                    // Loading is asynchronous, so playback happens in the
                                    // load-complete listener.
                                    soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
                                    soundPool.load(MyApplication.getInstance(), R.raw.diaoluo_da, 1);
                                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                                        @Override
                                        public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                                   int status) {
                                            // Plays the loaded sample once: full volume on both
                                            // channels, priority 1, no loop, normal rate.
                                            soundPool.play(sampleId, 1, 1, 1, 0, 1f);
                                        }
                                    });
                                }
                                // The dialog opens whenever data is present, even when sound is
                                // switched off.
                                Navigator.openGanXieFeiDialog(MyApplication.getInstance(), response.getData());
                            }
                        }
                    });
        }
    }
}
