package unnamed;

import java.io.IOException;

/** A container extractor that can tell whether an input is its format and reads that input. */
public interface Extractor extends ContainerExtractor {
    /** Whether the input, peeked from its start, holds this extractor's format. */
    boolean sniff(ExtractorInput input) throws IOException;

    /** Reads some of the input; 0 to go on, -1 at the end of the input. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void release();
}
