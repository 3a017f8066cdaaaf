package unnamed;

/**
 * Marks a run of text that is drawn and edited as one unit, such as an emoji made of several
 * chars: AlarmRegistry.deleteSurroundingText deletes it whole or not at all.
 */
public class AtomicTextSpan {
}
