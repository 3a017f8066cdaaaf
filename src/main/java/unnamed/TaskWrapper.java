/*
 * Adds no members; the constructor passes its argument unchanged to the superclass.
 */
package unnamed;

public final class TaskWrapper extends unnamed.ot6 implements unnamed.e37 {

    public TaskWrapper(unnamed.fv6 msg) {
        super(msg);
    }
}
