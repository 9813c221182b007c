// Stand-in for the Baidu TTS SDK's TtsMode (not served here): the synthesis mode given to
// SpeechSynthesizer.initTts. The stand-in speaks through Android's TextToSpeech in every mode.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
