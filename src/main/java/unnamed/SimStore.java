package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The SIM state of the verifier: the test number ids set by test mode, none outside it. */
public final class SimStore {
    public static final Logger2 logger = new Logger2("fpnvsdk", "SimStore");

    public List testNumberIds = new ArrayList();
}
