package unnamed;

/** Picks the algorithm suite of a hybrid scheme; kind 6 and 7 are the two HPKE suites. */
public final class SuiteFactory {
    public final int kind;

    public SuiteFactory(int kind) {
        this.kind = kind;
    }
}
