package unnamed;

/** A request to apply the 3A settings, by its id. */
public final class UpdateRequest {
    public final long id;

    public UpdateRequest(long id) {
        this.id = id;
    }
}
