// Stand-in for a list differ's result delivery: the pending list replaces the shown items.
package adapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ListAdapterHolder {
    public final BaseAdapter adapter;
    public final ArrayList<Object> items = new ArrayList<>();
    public List<?> pending;

    public ListAdapterHolder(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void update() {
        if (pending == null) {
            return;
        }
        items.clear();
        items.addAll(pending);
        pending = null;
        adapter.notifyDataSetChanged();
    }
}
