package unnamed;

public final class AudioTrackData {
    public final String codec;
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

    /**
     * Only an object of exactly this class can be equal, so a subclass instance never equals this
     * one. All nine fields must match, including nullable ones.
     */
    public boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(AudioTrackData.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        AudioTrackData trackData = (AudioTrackData) obj;
        return EqualityHelper.equal(this.groupIndex, trackData.groupIndex) && EqualityHelper.equal(this.trackIndex, trackData.trackIndex) && EqualityHelper.equal(this.label, trackData.label) && EqualityHelper.equal(this.language, trackData.language) && EqualityHelper.equal(this.isSelected, trackData.isSelected) && EqualityHelper.equal(this.bitrate, trackData.bitrate) && EqualityHelper.equal(this.sampleRate, trackData.sampleRate) && EqualityHelper.equal(this.channelCount, trackData.channelCount) && EqualityHelper.equal(this.codec, trackData.codec);
    }

    /**
     * Mixes the class hash with every field that equals compares, in the same order, so equal
     * objects always hash alike.
     */
    public int hashCode() {
        return (((((((((((((((((AudioTrackData.class.hashCode() * 31) + EqualityHelper.hash(this.groupIndex)) * 31) + EqualityHelper.hash(this.trackIndex)) * 31) + EqualityHelper.hash(this.label)) * 31) + EqualityHelper.hash(this.language)) * 31) + EqualityHelper.hash(this.isSelected)) * 31) + EqualityHelper.hash(this.bitrate)) * 31) + EqualityHelper.hash(this.sampleRate)) * 31) + EqualityHelper.hash(this.channelCount)) * 31) + EqualityHelper.hash(this.codec);
    }

    public String toString() {
        // Fields are printed in declaration order of the constructor arguments, starting with
        // groupIndex.
        StringBuilder builder = StringFormat.format("ExoPlayerAudioTrackData(groupIndex=", this.groupIndex, ", trackIndex=");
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
