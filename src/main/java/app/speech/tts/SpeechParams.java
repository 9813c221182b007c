/*
 * Bundles what one speech-synthesis request needs: the text, its utterance id, voice, synthesis
 * mode, option map and the synthesizer listener for callbacks. Fields are public and also exposed
 * through getters. The no-argument constructor leaves every field null, so callers either assign
 * fields directly or use the full constructor.
 */
package app.speech.tts;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

public class SpeechParams {
    //待合成文本
    public String text;
    //文本标识符
    public String utteranceId;
    //音色ID
    public String voice;
    //合成模式
    public TtsMode mode;
    //合成参数
    public Map<String, String> options;
    //回调监听器
    public SpeechSynthesizerListener listener;

    public SpeechParams() {
    }

    public String getText() {
        return text;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public String getVoice() {
        return voice;
    }

    public TtsMode getMode() {
        return mode;
    }

    public SpeechParams(String text, String utteranceId, String voice, TtsMode mode, Map<String, String> options, SpeechSynthesizerListener listener) {
        this.text = text;
        this.utteranceId = utteranceId;
        this.voice = voice;
        this.mode = mode;
        // The map reference is stored as given, so later changes the caller makes to it are seen
        // here.
        this.options = options;
        this.listener = listener;
    }
}
