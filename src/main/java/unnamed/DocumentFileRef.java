/*
 * Pairs two values of any type, each of which may be null, as a value object whose equality, hash
 * and text come from both members.
 */
package unnamed;

/** Two values kept together, compared by both. */
public final class DocumentFileRef {
    public final Object first;
    public final Object second;

    public DocumentFileRef(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentFileRef)) {
            return false;
        }
        DocumentFileRef ref = (DocumentFileRef) other;
        return ObjectEquality.areEqual(this.first, ref.first) && ObjectEquality.areEqual(this.second, ref.second);
    }

    @Override
    public int hashCode() {
        // A null member hashes as 0. For example, a first hashing to 2 and a second hashing to 5
        // give 2*31+5 = 67, so swapping the members usually changes the hash.
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        // For a first of "a" and a null second this prints (a, null).
        return "(" + this.first + ", " + this.second + ")";
    }
}
