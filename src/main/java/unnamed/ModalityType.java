package unnamed;

/** The kind of input a modality record counts: text characters or image pixels. */
public enum ModalityType {
    MODALITY_TYPE_TEXT,
    MODALITY_TYPE_IMAGE
}
