package unnamed;

/** Marks the call-recording host (AudioRecordingUtils); no member is called through it. */
public interface RecordingModule {
}
