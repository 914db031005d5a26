// Stand-in for iFlytek MSC's SpeechError (com.iflytek.cloud), not served: the stand-in never fails, so it never makes one.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
