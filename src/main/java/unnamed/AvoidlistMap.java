package unnamed;

import java.util.AbstractMap;

/** A read-only map of settings, such as the default avoidlists of smart reply. */
public abstract class AvoidlistMap extends AbstractMap<Object, Object> {
}
