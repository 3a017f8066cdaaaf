package unnamed;

import java.util.List;

/** The bundled model's copy of ComponentListIterator. */
public final class ThickComponentListIterator extends ComponentListIterator {
    public ThickComponentListIterator(List list, int index) {
        super(list, index);
    }
}
