package unnamed;

/** Which smart reply model a log entry is about: the downloaded (thin) or the bundled (thick) one. */
public enum ModelType {
    TYPE_THIN,
    TYPE_THICK
}
