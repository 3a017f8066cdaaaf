package unnamed;

/** A screen-state model made by ProviderFactory type 0; flag tells whether its state is saved automatically. */
public final class FlaggedModel extends Model {
    public final boolean flag;

    public FlaggedModel(boolean flag) {
        this.flag = flag;
    }
}
