// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (not served here): hands speech on to
// Android's TextToSpeech, and reports start, finish and errors of each utterance to the
// SpeechSynthesizerListener.
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

public class SpeechSynthesizer {

    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private int nextId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a TextToSpeech engine set to Chinese. The mode is not used: the device's engine
     * decides.
     */
    public void initTts(TtsMode mode) {
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS && tts != null) {
                tts.setLanguage(Locale.CHINESE);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                listener.onSpeechStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                listener.onSpeechFinish(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                listener.onError(utteranceId, new SpeechError(-1, "TextToSpeech error"));
            }
        });
    }

    /**
     * Drops anything still queued and speaks text under a new utterance id.
     */
    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(nextId++));
    }

    public void stop() {
        tts.stop();
    }

    /**
     * Shuts the engine down; initTts starts a new one.
     */
    public void release() {
        tts.shutdown();
        tts = null;
    }
}
