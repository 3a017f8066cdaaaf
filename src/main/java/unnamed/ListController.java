package unnamed;

/** Drives a paged list view through its adapter, when one is attached. */
public class ListController {
    public PagedAdapter adapter;
}
