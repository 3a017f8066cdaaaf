package unnamed;

/** An auth credential. Operations send a copy of it (clone), never the caller's own object. */
public class CredentialData implements Cloneable {
    @Override
    public CredentialData clone() {
        try {
            return (CredentialData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
