package unnamed;

/** A reply field of a notification action: the result key, its label and whether free text is allowed. */
public final class RemoteInputSpec {
    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;

    public RemoteInputSpec(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
    }
}
