/*
 * Immutable value object describing one audio track within a player track group. It holds the
 * group and track position, the label and language, whether the track is selected, and optional
 * bitrate, sample rate, channel count and codec. Equality and hashing both use all nine fields, so
 * two instances built from the same arguments compare equal and hash alike. toString prints every
 * field in constructor order.
 */
package unnamed;

public final class AudioTrackData {
    public final String codec;
    /**
     * The bitrate, sample rate and channel count are boxed so that a track can carry no value for
     * them; the constructor stores null exactly as given.
     */
    public final Long bitrate;
    public final long groupIndex;
    public final boolean isSelected;
    public final String label;
    public final String language;
    public final Long channelCount;
    public final Long sampleRate;
    public final long trackIndex;

    public AudioTrackData(long groupIndex, long trackIndex,
                          String label, String language, boolean isSelected, Long bitrate, Long sampleRate, Long channelCount, String codec) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
        this.isSelected = isSelected;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codec = codec;
    }

    public boolean equals(Object obj) {
        // Requires the exact runtime class rather than an instanceof match, and rejects null
        // before the identity shortcut is tried.
        if (obj == null || !obj.getClass().equals(AudioTrackData.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        AudioTrackData trackData = (AudioTrackData) obj;
        // Fields are compared in the same order as they are hashed, which keeps equal objects
        // hashing alike.
        return ObjectEquality.areEqual(this.groupIndex, trackData.groupIndex) && ObjectEquality.areEqual(this.trackIndex, trackData.trackIndex) && ObjectEquality.areEqual(this.label, trackData.label) && ObjectEquality.areEqual(this.language, trackData.language) && ObjectEquality.areEqual(this.isSelected, trackData.isSelected) && ObjectEquality.areEqual(this.bitrate, trackData.bitrate) && ObjectEquality.areEqual(this.sampleRate, trackData.sampleRate) && ObjectEquality.areEqual(this.channelCount, trackData.channelCount) && ObjectEquality.areEqual(this.codec, trackData.codec);
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 chain, seeded with the class hash and folding in each
        // field in constructor order; int overflow simply wraps around.
        return (((((((((((((((((AudioTrackData.class.hashCode() * 31) + ObjectEquality.hashOf(this.groupIndex)) * 31) + ObjectEquality.hashOf(this.trackIndex)) * 31) + ObjectEquality.hashOf(this.label)) * 31) + ObjectEquality.hashOf(this.language)) * 31) + ObjectEquality.hashOf(this.isSelected)) * 31) + ObjectEquality.hashOf(this.bitrate)) * 31) + ObjectEquality.hashOf(this.sampleRate)) * 31) + ObjectEquality.hashOf(this.channelCount)) * 31) + ObjectEquality.hashOf(this.codec);
    }

    public String toString() {
        // The builder is seeded with the prefix, the group index and the next field label. The
        // remaining fields are then appended in turn and closed with ')', giving for example
        // "ExoPlayerAudioTrackData(groupIndex=0, trackIndex=1, ...)".
        StringBuilder builder = StringFormat.start("ExoPlayerAudioTrackData(groupIndex=", this.groupIndex, ", trackIndex=");
        builder.append(this.trackIndex);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", sampleRate=");
        builder.append(this.sampleRate);
        builder.append(", channelCount=");
        builder.append(this.channelCount);
        builder.append(", codec=");
        builder.append(this.codec);
        builder.append(')');
        return builder.toString();
    }
}
