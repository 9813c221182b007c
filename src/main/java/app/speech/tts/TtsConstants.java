/*
 * Holds the default synthesis mode, online, as an interface constant.
 */
package app.speech.tts;

import com.baidu.tts.client.TtsMode;

public interface  TtsConstants {
    // 设置默认合成模式
    TtsMode DEFAULT_MODE = TtsMode.ONLINE;
}
