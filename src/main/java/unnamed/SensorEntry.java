package unnamed;

/** The camera plugin's entry for one sensor of a recording, one per orientation given at its start. */
public final class SensorEntry {
}
