package unnamed;

import java.util.List;

/** The constants of one enum as a read-only list, in declaration order. */
public interface EnumEntrySet<E extends Enum<E>> extends List<E> {
}
