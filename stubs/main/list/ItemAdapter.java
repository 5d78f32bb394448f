// Stand-in for AndroidX RecyclerView's Adapter, shown by a framework list view: rows are created
// once per recycled view (kept in its tag) and bound for each position.
package list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ItemAdapter extends BaseAdapter {
    public abstract int itemCount();

    public abstract void bindHolder(ItemHolder holder, int position);

    public abstract ItemHolder createHolder(ViewGroup group);

    @Override
    public final int getCount() {
        return itemCount();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = convertView == null ? null : (ItemHolder) convertView.getTag();
        if (holder == null) {
            holder = createHolder(parent);
            holder.itemView.setTag(holder);
        }
        bindHolder(holder, position);
        return holder.itemView;
    }
}
