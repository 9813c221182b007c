package app.speech.tts;

import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Logs the synthesizer's callbacks. Both ends of an utterance, a normal finish and an error, come
 * together in onSpeechFinish(id, success) for subclasses to override.
 */
public class MessageListener implements SpeechSynthesizerListener {

    private static final String TAG = "MessageListener";

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        Log.i(TAG, "speech start " + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        onSpeechFinish(utteranceId, true);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        Log.e(TAG, "error " + utteranceId + ": " + error.code + " " + error.description);
        onSpeechFinish(utteranceId, false);
    }

    public void onSpeechFinish(String utteranceId, boolean success) {
        Log.i(TAG, "speech finish " + utteranceId + (success ? "" : " (failed)"));
    }
}
