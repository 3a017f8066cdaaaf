package unnamed;

/**
 * The input connection that text edits go through. Edits between beginBatchEdit and endBatchEdit
 * reach the editor as one change.
 */
public interface TextInputConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
