// Stand-in for AndroidX RecyclerView's ViewHolder: one row view.
package list;

import android.view.View;

public class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
