package unnamed;

/** A reference to a stored document, sent to the Dart side as a reply value. */
public final class DocumentRef {
}
