/*
 * Feeds the activity's usageList into list rows. The item count is the list size, and each row
 * shows one UsageRecord's app name, process name and usage text. The adapter keeps no copy of the
 * data, so it reads the activity's list on every bind. The entry-animation high-water mark lives
 * in the activity's lastPosition field.
 */
package app.netspeed.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import data.UsageRecord;

import in.adr.netspeed.R;
import in.adr.netspeed.activities.NetSpeedDataUsageActivity;

import list.ItemAdapter;
import list.ItemHolder;

public final class DataUsageAdapter extends ItemAdapter {
    public final NetSpeedDataUsageActivity activity;

    public DataUsageAdapter(NetSpeedDataUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int itemCount() {
        return activity.usageList.size();
    }

    @Override
    public final void bindHolder(ItemHolder viewHolder, int position) {
        DataUsageViewHolder holder = (DataUsageViewHolder) viewHolder;
        NetSpeedDataUsageActivity activity = this.activity;
        // Only positions past the highest one animated so far get animated, so scrolling back
        // doesn't replay it. For example, with lastPosition 4, binding 5 animates and sets it to
        // 5, while a later bind of 3 does not animate.
        if (position > activity.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, 2130772013);
            View itemView = holder.itemView;
            itemView.startAnimation(animation);
            itemView.setAnimation(animation);
            activity.lastPosition = position;
        }
        // A position outside usageList throws here, so itemCount and the list must stay in step.
        UsageRecord record = (UsageRecord) activity.usageList.get(position);
        String name = record.appName;
        holder.nameText.setText(name);
        holder.detailText.setText(record.processName);
        holder.valueText.setText(record.usage);
    }

    @Override
    public final ItemHolder createHolder(ViewGroup group) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_app_usage, group, false);
        // The three TextViews are found once and cached in the holder, so bindHolder does no view
        // lookups.
        DataUsageViewHolder holder = new DataUsageViewHolder(view);
        holder.valueText = view.findViewById(R.id.usage_text);
        holder.detailText = view.findViewById(R.id.app_process_text);
        holder.nameText = view.findViewById(R.id.app_name);
        return holder;
    }
}
