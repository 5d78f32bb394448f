/*
 * Builds the rows of the daily usage history screen. onCreate binds a DataUsageAdapter to the list
 * and hooks the back and clear buttons to ActivityClickListener kinds 0 and 1. It then calls
 * refreshUsage to fill usageList, followed by refreshViews so the adapter redraws. Each row is a
 * UsageRecord made by record from a Wi-Fi and a mobile byte count, formatted through NetUsageUtil.
 */
package in.adr.netspeed.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import app.netspeed.handlers.ActivityClickListener;
import app.netspeed.handlers.DataUsageAdapter;

import app.netusage.NetUsageUtil;

import data.UsageRecord;

import in.adr.netspeed.R;

import j.j_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Daily usage history: today's totals from "todaydata", then every day the service archived in
 * "monthdata" (date -> JSON with WIFI_DATA and MOBILE_DATA), newest first.
 */
public class NetSpeedDataUsageActivity extends j_2 {

    /**
     * Raw list of UsageRecord rows; after refreshUsage the first entry is today's totals and the
     * rest are archived days.
     */
    public final ArrayList usageList = new ArrayList();
    public int lastPosition = -1;
    public DataUsageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_usage);
        adapter = new DataUsageAdapter(this);
        ((ListView) findViewById(R.id.history_list)).setAdapter(adapter);
        findViewById(R.id.history_back).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.history_clear).setOnClickListener(new ActivityClickListener(this, 1));
        refreshUsage();
        refreshViews();
    }

    /**
     * Rebuilds the rows from scratch, so calling it again yields no duplicates; it changes data
     * only, and refreshViews must follow to show it.
     */
    public final void refreshUsage() {
        usageList.clear();
        // A fresh list animates its rows again.
        lastPosition = -1;
        SharedPreferences today = getSharedPreferences("todaydata", 0);
        // Today's row is added even when nothing was saved, because missing keys read as 0 and
        // give a zero-total row.
        usageList.add(record(getString(R.string.history_today), today.getLong("WIFI_DATA", 0L), today.getLong("MOBILE_DATA", 0L)));
        SharedPreferences month = getSharedPreferences("monthdata", 0);
        // Every key in monthdata is taken as a day; the keys' map order carries no meaning, hence
        // the sort below.
        ArrayList<String> days = new ArrayList<>(month.getAll().keySet());
        // Compares b before a, so a key that parses to a later time comes first; unparseable keys
        // get 0 and end up last.
        days.sort((a, b) -> Long.compare(dayTime(b), dayTime(a)));
        for (String day : days) {
            try {
                // A malformed value throws JSONException and only that day is skipped; a missing
                // field reads as 0 through optLong.
                JSONObject obj = new JSONObject(month.getString(day, "{}"));
                usageList.add(record(day, obj.optLong("WIFI_DATA"), obj.optLong("MOBILE_DATA")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Archived days are keyed "dd/MM/yyyy"; a key in another form sorts last.
    private static long dayTime(String day) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(day).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * formatBytes gives three strings, Wi-Fi, mobile and total; the first two fill the detail line
     * and the third is the row's figure.
     */
    private UsageRecord record(String day, long wifi, long mobile) {
        String[] figures = NetUsageUtil.formatBytes(wifi, mobile);
        return new UsageRecord(day, getString(R.string.history_row_detail, figures[0], figures[1]), figures[2]);
    }

    public final void refreshViews() {
        adapter.notifyDataSetChanged();
    }
}
