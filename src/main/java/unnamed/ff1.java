package unnamed;

import java.util.Set;

/** The player's video state: current size (e0) and format (S), its listeners and analytics. */
public final class ff1 {
    public final lr0 n = new lr0();
    public final Set H = n.listeners;
    public final vv0 t = new vv0();
    public f05 e0;
    public ot1 S;
}
