package unnamed;

/** Seek information that indexes the stream's chunks. */
public class ExtractorSession implements SeekInfo {
}
