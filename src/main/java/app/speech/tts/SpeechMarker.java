package app.speech.tts;

/**
 * Declares no methods or constants, so implementing it adds no behaviour.
 */
public interface SpeechMarker {
}
