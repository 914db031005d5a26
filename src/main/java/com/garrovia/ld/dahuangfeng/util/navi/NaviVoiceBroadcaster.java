/*
 * Receives AMap navigation events, passes the init, route, location and guidance-info events to
 * one registered NaviCallback, and reads guidance text aloud through an iFlytek SpeechSynthesizer.
 * Text to be spoken is appended to textQueue and an MSG_ENQUEUE message is posted. The handler
 * turns that message into MSG_SPEAK_NEXT, which takes one string off the queue and starts
 * synthesis only when nothing is already speaking. Each utterance's onCompleted clears the
 * speaking flag and posts MSG_SPEAK_NEXT again, so the queue is spoken one item at a time in
 * arrival order. The object is a lazily built singleton that holds the application context, and
 * release clears the singleton so that getInstance builds a fresh one.
 */
package com.garrovia.ld.dahuangfeng.util.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.orhanobut.logger.Logger;

import java.util.LinkedList;

public class NaviVoiceBroadcaster implements AMapNaviListener {

    /**
     * Created lazily by getInstance and set back to null by release, so the next getInstance call
     * builds a new synthesizer.
     */
    public static NaviVoiceBroadcaster instance;
    /**
     * Receives the forwarded navigation events. Several listener methods call it without a null
     * check, so setCallback must be called before navigation events arrive. release sets it back
     * to null.
     */
    private NaviCallback callback;

    /**
     * Contract for the code that drives navigation: onInitSuccess fires when navigation
     * initializes, onRouteCalculated when a route succeeds, and onNavInfo and onLocation on each
     * guidance update and each position update.
     */
    public interface NaviCallback{
        void onInitSuccess();
        void onRouteCalculated();
        void onNavInfo(NaviInfo naviInfo);
        void onLocation(AMapNaviLocation location);

    }

    private final String appId = "YOUR_IFLYTEK_APP_ID";
    private SpeechSynthesizer synthesizer;
    private Context context;
    /**
     * True from the moment an utterance is started until its onCompleted. MSG_SPEAK_NEXT will not
     * start another utterance while this is set, and stop resets it.
     */
    private boolean speaking = false; //是否正在播报
    /**
     * FIFO of pending phrases: the listener methods add at the tail and MSG_SPEAK_NEXT removes
     * from the head.
     */
    private LinkedList<String> textQueue = new LinkedList<>();




    /**
     * SPEAK_NEXT tries to start the phrase at the head of the queue. ENQUEUE only signals that
     * text was added and decides whether a SPEAK_NEXT is needed.
     */
    private final int MSG_SPEAK_NEXT = 1;
    private final int MSG_ENQUEUE = 2;
    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that constructs this object, which is the thread making the first getInstance call.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_SPEAK_NEXT:
                {
                    synchronized (synthesizer){
                        // Starting only when idle and the queue is not empty is what serializes
                        // speech: a SPEAK_NEXT that arrives during an utterance is dropped, and
                        // the current utterance's onCompleted posts the next one. For example,
                        // three guidance texts arriving together produce three ENQUEUE messages
                        // and possibly three SPEAK_NEXT messages, but only the first leads to
                        // startSpeaking; the other two texts play in turn after each completion.
                        if(!speaking && synthesizer != null && textQueue.size() > 0){
                            // Set before startSpeaking so that a SPEAK_NEXT already waiting in the
                            // message queue cannot start a second utterance on top of this one.
                            speaking = true;
                            String text = textQueue.removeFirst();
                            if(synthesizer == null){
                                initSynthesizer();
                            }
                            // The begin, resume, buffer and progress callbacks set the speaking
                            // flag again; only onCompleted clears it.
                            synthesizer.startSpeaking(text, new SynthesizerListener() {
                                @Override
                                public void onSpeakBegin() {
                                    speaking = true;
                                }

                                @Override
                                public void onSpeakPaused() {

                                }

                                @Override
                                public void onSpeakResumed() {
                                    speaking = true;
                                }

                                @Override
                                public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                                    speaking = true;
                                }

                                @Override
                                public void onSpeakProgress(int percent, int beginPos, int endPos) {
                                    speaking = true;
                                }

                                @Override
                                public void onCompleted(SpeechError speechError) {
                                    // Clearing the flag and then posting SPEAK_NEXT moves on to
                                    // the next queued phrase. If the queue is empty, that message
                                    // does nothing and the broadcaster waits for the next ENQUEUE.
                                    speaking = false;
                                    handler.obtainMessage(MSG_SPEAK_NEXT).sendToTarget();
                                }

                                @Override
                                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

                                }
                            });
                        }
                    }
                    break;
                }
                case MSG_ENQUEUE:
                {
                    // Skipped while speaking, because the running utterance's onCompleted will
                    // pick up the new text. Otherwise the work is handed to SPEAK_NEXT.
                    if(!speaking){
                        handler.obtainMessage(MSG_SPEAK_NEXT).sendToTarget();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Private, so instances come only from getInstance. It keeps the application context,
     * registers the app id with SpeechUtility, and then creates the synthesizer from that context.
     */
    private NaviVoiceBroadcaster(Context context){
        this.context = context.getApplicationContext();

        SpeechUtility.createUtility(this.context,"appid=" + appId);
        if(synthesizer == null){
            initSynthesizer();
        }

    }

    /**
     * The init result arrives asynchronously in onInit. A code other than success only shows a
     * toast; no other code here reacts to it.
     */
    private void initSynthesizer(){
        synthesizer = SpeechSynthesizer.createSynthesizer(context,new InitListener() {
            @Override
            public void onInit(int code) {
                if(code != ErrorCode.SUCCESS){
                    Toast.makeText(context,"语音合成初始化失败!",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Dereferences synthesizer, so it can only be called on a constructed instance. It sets the
     * voice name, speed, volume and pitch parameters.
     */
    public void configureVoice(){
        //设置发音人
        synthesizer.setParameter(SpeechConstant.VOICE_NAME,"xiaoqi");
        //设置语速
        synthesizer.setParameter(SpeechConstant.SPEED,"50");
        //设置音量
        synthesizer.setParameter(SpeechConstant.VOLUME,"tts_volume");
        //设置音调
        synthesizer.setParameter(SpeechConstant.PITCH,"tts_pitch");
    }



    /**
     * Builds the singleton from MyApplication's context on the first call and again after release.
     */
    public static NaviVoiceBroadcaster getInstance(){
        if(instance == null){
            instance = new NaviVoiceBroadcaster(MyApplication.getInstance());
        }
        return instance;
    }

    public void setCallback(NaviCallback callback){
        this.callback = callback;
    }

    /**
     * Drops every pending phrase and halts the current one. speaking is reset directly so that the
     * next enqueued phrase can start without waiting for an onCompleted.
     */
    public void stop(){
        if(textQueue != null){
            textQueue.clear();
        }
        if(synthesizer != null){
            synthesizer.stopSpeaking();
        }
        speaking = false;
    }
    /**
     * Destroys the synthesizer and drops the singleton, so the next getInstance builds a new one.
     */
    public void release(){
        if(textQueue != null){
            textQueue.clear();
        }
        if(synthesizer != null){
            synthesizer.destroy();
        }
        if (callback != null) {
            callback = null;
        }
        instance = null;
    }

    @Override
    public void onArriveDestination() {
        Logger.d("onArriveDestination");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        Logger.d("onArrivedWayPoint");
    }

    /**
     * Route-planning failure is the only failure that is spoken: a fixed failure phrase is queued
     * and the speaker is woken through ENQUEUE.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        Logger.d("onCalculateRouteFailure");
        if(textQueue != null){
            textQueue.addLast("路线规划失败");
        }
        handler.obtainMessage(MSG_ENQUEUE).sendToTarget();
    }

    @Override
    public void onCalculateRouteSuccess() {
        Logger.d("onCalculateRouteSuccess");
        // Forwarded without a null check; setCallback must have been called first.
        callback.onRouteCalculated();
    }

    @Override
    public void onEndEmulatorNavi() {
        Logger.d("onEndEmulatorNavi");
    }

    /**
     * The main source of speech. Each guidance string is queued in order whatever its type, and
     * ENQUEUE is posted so playback starts if the speaker is idle.
     */
    @Override
    public void onGetNavigationText(int type, String text) {
        if(textQueue != null){
            textQueue.addLast(text);
        }
        handler.obtainMessage(MSG_ENQUEUE).sendToTarget();
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        Logger.d("onGpsOpenStatus");
    }

    @Override
    public void onInitNaviFailure() {
        Logger.d("onInitNaviFailure");
    }

    @Override
    public void onInitNaviSuccess() {
        Logger.d("onInitNaviSuccess");
        callback.onInitSuccess();

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Each position update goes straight to the callback; nothing is spoken for it.
        callback.onLocation(aMapNaviLocation);
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        // Queues a congestion re-route phrase but posts no ENQUEUE. The phrase therefore plays
        // only when a later ENQUEUE or the completion of a current utterance triggers SPEAK_NEXT.
        Logger.d("onReCalculateRouteForTrafficJam");
        if(textQueue != null){
            textQueue.addLast("前方路线拥堵，路线重新规划");
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {
        // Queues a re-route phrase the same way, without posting ENQUEUE, so it waits for the next
        // SPEAK_NEXT.
        Logger.d("onReCalculateRouteForYaw");
        if(textQueue != null){
            textQueue.addLast("路线重新规划");
        }
    }

    @Override
    public void onStartNavi(int i) {
        Logger.d("onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Guidance data is handed to the callback for display; speech for guidance comes only
        // through onGetNavigationText.
        callback.onNavInfo(naviInfo);
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        Logger.d("onServiceAreaUpdate");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        Logger.d("showCross");
    }

    @Override
    public void hideCross() {
        Logger.d("hideCross");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        Logger.d("showLaneInfo");
    }

    @Override
    public void hideLaneInfo() {
        Logger.d("hideLaneInfo");
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {
        Logger.d("onCalculateMultipleRoutesSuccess");
    }

    @Override
    public void notifyParallelRoad(int i) {
        Logger.d("notifyParallelRoad");

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        Logger.d("OnUpdateTrafficFacility");

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        Logger.d("OnUpdateTrafficFacility");

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        Logger.d("OnUpdateTrafficFacility");

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        Logger.d("updateAimlessModeStatistics");

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        Logger.d("updateAimlessModeCongestionInfo");

    }

    @Override
    public void onPlayRing(int i) {
        Logger.d("onPlayRing");

    }
}
