package unnamed;

/** The bundled model's copy of ComponentList. */
public abstract class ThickComponentList extends ComponentList {
    public static final ThickComponentListIterator EMPTY_ITERATOR = new ThickComponentListIterator(new ThickComponentArrayList(new Object[0], 0), 0);
}
