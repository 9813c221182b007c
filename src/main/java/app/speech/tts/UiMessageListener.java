/*
 * Forwards speech-synthesis callbacks to a UI Handler as Messages. Synthesis data goes first to
 * the parent listener and then out as what 2, and playback progress goes out as what 1; both carry
 * the progress in arg1. A finish is passed to the parent and then becomes a message whose what is
 * the error code and whose obj is the utterance id plus a newline.
 */
package app.speech.tts;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * UI message listener.
 */

public class UiMessageListener extends MessageListener {

    public Handler handler;

    public UiMessageListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
        super.onSynthesizeDataArrived(utteranceId, data, progress);
        // Sending progress percent into UI handler
        Message message = handler.obtainMessage(2, progress, 0);
        handler.sendMessage(message);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        Message message = handler.obtainMessage(1, progress, 0);
        handler.sendMessage(message);
    }

    @Override
    public void onSpeechFinish(String utteranceId, boolean success) {
        // Every finish is reported with error code 0, whether or not success is true.
        postMessage(utteranceId, success, 0);
    }

    public void postMessage(String tag, boolean isSuccess, int errorCode) {
        super.onSpeechFinish(tag, isSuccess);
        if (handler != null) {
            Message message = Message.obtain();
            message.what = errorCode;
            message.obj = tag + "\n";
            handler.sendMessage(message);
            Log.i("UiMessageListener", tag);
        }
    }
}
