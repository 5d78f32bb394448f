/*
 * Holds the three text views of one usage row, which the adapter fills in after inflating it.
 */
package app.netspeed.handlers;

import android.view.View;
import android.widget.TextView;

import list.ItemHolder;

public final class DataUsageViewHolder extends ItemHolder {
    public TextView detailText;
    public TextView nameText;
    public TextView valueText;

    public DataUsageViewHolder(View view) {
        super(view);
    }
}
