package unnamed;

import android.database.DataSetObserver;

/** Forwards data-set changes to the adapter, updating its validity flag. */
public final class AdapterObserver extends DataSetObserver {
    public final si4 adapter;

    public AdapterObserver(si4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.a = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.a = false;
        adapter.notifyDataSetInvalidated();
    }
}
