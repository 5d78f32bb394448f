/*
 * Runs when the clear-data dialog is confirmed. It empties the preference files for today's usage,
 * this month's usage or both, according to two checkboxes, then tells the activity to reload usage
 * and redraw, and closes the dialog. If neither box is ticked, it shows an error and leaves the
 * dialog open.
 */
package app.netspeed.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import in.adr.netspeed.activities.NetSpeedDataUsageActivity;

public final class ClearDataListener implements View.OnClickListener {
	public final NetSpeedDataUsageActivity activity;
	public final MaterialCheckBox todayCheckBox;
	public final MaterialCheckBox monthCheckBox;
	public final Dialog dialog;
	public final LinearLayout errorLayout;
	public final TextView errorText;

	public ClearDataListener(NetSpeedDataUsageActivity activity, MaterialCheckBox todayCheckBox, MaterialCheckBox monthCheckBox, Dialog dialog, LinearLayout errorLayout, TextView errorText) {
		this.activity = activity;
		this.todayCheckBox = todayCheckBox;
		this.monthCheckBox = monthCheckBox;
		this.dialog = dialog;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
	}

	@Override
	public final void onClick(View view) {
		NetSpeedDataUsageActivity activity = this.activity;
		// Returning here skips every write and the dismiss, so the user can tick a box and press
		// the button again.
		if(!todayCheckBox.isChecked() && !monthCheckBox.isChecked()) {
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setError("Item not Selected");
			return;
		}
		SharedPreferences todayPrefs = activity.getSharedPreferences("todaydata", Context.MODE_PRIVATE);
		SharedPreferences monthPrefs = activity.getSharedPreferences("monthdata", Context.MODE_PRIVATE);
		SharedPreferences.Editor todayEditor = todayPrefs.edit();
		SharedPreferences.Editor monthEditor = monthPrefs.edit();
		if (todayCheckBox.isChecked()) {
			// apply() updates the in-memory preferences at once and writes to disk later, so
			// refreshUsage below already sees the cleared values.
			todayEditor.clear().apply();
		}
		if (monthCheckBox.isChecked()) {
			monthEditor.clear().apply();
		}
		activity.refreshUsage();
		activity.refreshViews();
		dialog.dismiss();
	}
}
