/*
 * Answers true at the first wrapper in array order that supports the class and stops there; an
 * empty array answers false.
 */
package unnamed;

/** Message-info sources asked in order. */
public final class InfoChain implements InfoWrapper {
    public InfoWrapper[] wrappers;

    @Override
    public boolean isSupported(Class messageClass) {
        for (InfoWrapper wrapper : wrappers) {
            if (wrapper.isSupported(messageClass)) {
                return true;
            }
        }
        return false;
    }
}
