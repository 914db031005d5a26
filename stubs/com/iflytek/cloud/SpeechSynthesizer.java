// Stand-in for iFlytek MSC's SpeechSynthesizer (com.iflytek.cloud), not served: logs each text and calls its listener back on the main thread as if it had spoken it.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.handler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        return synthesizer;
    }

    // Voice, speed, volume and pitch: nothing is heard here.
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        if (destroyed) return -1;   // a destroyed synthesizer speaks no more
        handler.post(() -> {
            Log.i("SpeechSynthesizer", text);
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, text.length(), null);
            listener.onSpeakProgress(100, 0, text.length());
            listener.onCompleted(null);
        });
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        return true;
    }
}
