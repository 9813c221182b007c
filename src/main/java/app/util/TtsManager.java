package app.util;

import com.baidu.tts.client.SpeechSynthesizer;

import app.speech.tts.MessageListener;
import app.speech.tts.TtsConstants;
import support.common.android.app.ContextHolder;

/**
 * The app's speech output. getInstance() creates and initialises the synthesizer on first use;
 * after release() the next getInstance() sets up a new one.
 */
public class TtsManager {

    public static volatile TtsManager instance;

    private final SpeechSynthesizer synthesizer;

    private TtsManager() {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(ContextHolder.getContext());
        synthesizer.setSpeechSynthesizerListener(new MessageListener());
        synthesizer.initTts(TtsConstants.DEFAULT_MODE);
    }

    public static TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Interrupts whatever is being spoken.
     */
    public void speak(String text) {
        synthesizer.speak(text);
    }

    public void stop() {
        synthesizer.stop();
    }

    public void release() {
        synchronized (TtsManager.class) {
            synthesizer.release();
            instance = null;
        }
    }
}
