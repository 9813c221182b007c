/*
 * Runs a listen loop in one shared instance: start() creates a recognizer and starts the first
 * session. The onResults and onError callbacks call listen() again, so listening goes on session
 * after session. The loop ends only when stop() destroys the recognizer, or when a permission
 * error calls stop(). The recognizer field serves both as the handle and as the running flag, and
 * listen() checks it before each session.
 */
package com.belletix.airconditioner.app.util;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import me.goldze.mvvmhabit.bus.Messenger;
import support.common.android.app.ContextHolder;

/**
 * Voice commands: listens through Android's SpeechRecognizer from start() until stop() or a refused
 * microphone, and posts the best phrase of each recognition on the Messenger under
 * "MESSAGE_WAKEUPRECOG_VOICE".
 * Call from the main thread.
 */
public class VoiceWakeManager {

    public static volatile VoiceWakeManager instance;

    /**
     * Non-null exactly while the loop runs; start() sets it, and stop() clears it.
     */
    private SpeechRecognizer recognizer;

    public static VoiceWakeManager getInstance() {
        if (instance == null) {
            synchronized (VoiceWakeManager.class) {
                if (instance == null) {
                    instance = new VoiceWakeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing while already listening.
     */
    public void start() {
        if (recognizer != null) {
            return;
        }
        // Built on the context held by ContextHolder, not on a caller's activity.
        recognizer = SpeechRecognizer.createSpeechRecognizer(ContextHolder.getContext());
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> phrases = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (phrases != null && !phrases.isEmpty()) {
                    // Only the first phrase is sent, with its outer spaces trimmed. A missing or
                    // empty list sends nothing, but listening still restarts.
                    Messenger.getDefault().send(phrases.get(0).trim(), "MESSAGE_WAKEUPRECOG_VOICE");
                }
                // A session ends after one result, so a new one must be started to keep listening;
                // if a Messenger receiver called stop() during send, listen() returns at once.
                listen();
            }

            @Override
            public void onError(int error) {
                // A missing microphone permission would fail on every retry, so it ends the loop;
                // any other error, such as no match or a timeout, starts a new session at once.
                if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                    stop();
                } else {
                    listen();
                }
            }

            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onRmsChanged(float rmsdB) { }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onPartialResults(Bundle partialResults) { }
            @Override public void onEvent(int eventType, Bundle params) { }
        });
        listen();
    }

    public void stop() {
        if (recognizer != null) {
            recognizer.destroy();
            // Clearing the field lets a later start() build a new recognizer, and makes any
            // pending listen() return.
            recognizer = null;
        }
    }

    private void listen() {
        // A message handler may have called stop() meanwhile.
        if (recognizer == null) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Free-form recognition in Mandarin Chinese is fixed here; the language does not depend on
        // the device locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }
}
