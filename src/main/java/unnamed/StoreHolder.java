package unnamed;

/** The owner of store references: a StoreRef belongs to it when ref.holder is this holder. */
public interface StoreHolder {
}
