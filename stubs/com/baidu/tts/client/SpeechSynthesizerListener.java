// Stand-in for the Baidu TTS SDK's SpeechSynthesizerListener (not served here): the callbacks of
// one utterance, identified by its utterance id.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
