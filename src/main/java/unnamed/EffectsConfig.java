/*
 * Holds separate audio and video effect lists and renders them as JSON, naming each effect by its
 * simple class name; toString returns that JSON text.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectsConfig {
    public static final EffectsConfig EMPTY;
    public final Streams audioEffects;
    public final Streams videoEffects;

    public EffectsConfig(List audioEffects, List videoEffects) {
        // Both lists are wrapped through Streams.of, and toJson reads them by index.
        this.audioEffects = Streams.of(audioEffects);
        this.videoEffects = Streams.of(videoEffects);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        boolean audioEffectsEmpty = this.audioEffects.isEmpty();
        boolean videoEffectsEmpty = this.videoEffects.isEmpty();
        // When both lists are empty the result is {} with no keys. When only one is empty, both
        // keys are still written, one of them as an empty array.
        if (audioEffectsEmpty && videoEffectsEmpty) {
            return json;
        } else {
            int i1;
            JSONArray audioArray = new JSONArray();
            Streams audioEffectsArray = this.audioEffects;
            i1 = 0;
            while (i1 < audioEffectsArray.size()) {
                // Each element must be an AudioEffect, or the cast throws ClassCastException.
                audioArray.put(((AudioEffect) audioEffectsArray.get(i1)).getClass().getSimpleName());
                i1++;
            }
            try {
                json.put("audio", audioArray);
                JSONArray videoArray = new JSONArray();
                Streams videoEffectsArray = this.videoEffects;
                i1 = 0;
                while (i1 < videoEffectsArray.size()) {
                    videoArray.put(((VideoEffect) videoEffectsArray.get(i1)).getClass().getSimpleName());
                    i1++;
                }
                json.put("video", videoArray);
            } catch (JSONException exception) {
                // A JSON failure discards any partial content and returns an empty object.
                Logger.warn("Effects", "JSON conversion failed.", exception);
                return new JSONObject();
            }
        }
        return json;
    }

    @Override
    public final String toString() {
        return this.toJson().toString();
    }

    static {
        // Reads a Streams static so that class is initialized first.
        StreamIterator emptyIterator = Streams.EMPTY_ITERATOR;
        RegularStreams empty;
        // EMPTY uses the single RegularStreams.EMPTY for both lists.
        EMPTY = new EffectsConfig(empty = RegularStreams.EMPTY, empty);
    }
}
