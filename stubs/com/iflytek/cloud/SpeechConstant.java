// Stand-in for iFlytek MSC's SpeechConstant (com.iflytek.cloud), not served: the parameter names the app sets.
package com.iflytek.cloud;

public class SpeechConstant {

    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String PITCH = "pitch";
}
