/*
 * Acts on item clicks in the main popup menu, matched by item id. Three items open outside apps:
 * this app's store page, a share chooser with a promotional text and store link, and a developer
 * page. Each clears SessionFlags.enabled before starting the outside app. A fourth item shows the
 * privacy policy in a WebView dialog when PreferenceFlags reports a connection, and a toast
 * otherwise. Unmatched ids do nothing.
 */
package app.netspeed.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Toast;

import dialogs.PolicyAgreeListener;

import feedback.ToastFactory;

import in.adr.netspeed.activities.NetSpeedMainActivity;

import app.netusage.PreferenceFlags;

import session.SessionFlags;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainClickListener owner;

    public MenuItemClickListener(MainClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        MainClickListener mainListener = this.owner;
        if (itemId == 2131296771) {
            try {
                // The flag is cleared before startActivity and stays cleared even when no app can
                // open the link.
                SessionFlags.enabled = false;
                // The package name is appended so the link points at this app's own listing.
                String s = "https://play.google.com/store/apps/details?id=" + mainListener.activity.getPackageName();
                mainListener.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mainListener.activity, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == 2131296812) {
            try {
                SessionFlags.enabled = false;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "\nNetSpeed Indicator & Speed Test\nThe #1 Tools Application Check Real Time Usage Data 30 days And Check Speed Test Download Now\n\nhttps://play.google.com/store/apps/details?id=" + mainListener.activity.getPackageName() + "\n");
                // The chooser lets the user pick a target app each time. Any failure here is
                // swallowed with no toast.
                mainListener.activity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception unused) {
            }
        } else if (itemId == 2131296657) {
            try {
                SessionFlags.enabled = false;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                mainListener.activity.startActivity(intent2);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(mainListener.activity, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == 2131296751) {
            // The connection is checked before any dialog or WebView is created, so nothing is
            // built when offline.
            boolean online = PreferenceFlags.isOnline(mainListener.activity);
            NetSpeedMainActivity activity = mainListener.activity;
            if (online) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Privacy Policy");
                // A dialog that can't be cancelled closes only through its Agree button.
                builder.setCancelable(false);
                WebView view = new WebView(activity);
                view.loadUrl("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing");
                view.setWebViewClient(new UrlLoadingWebViewClient(0));
                builder.setView(view);
                builder.setPositiveButton("Agree", new PolicyAgreeListener(1));
                builder.show();
            } else {
                ToastFactory.make(activity, "Check Internet Connection try again").show();
            }
        }
        // Returns false for every item, reporting the click as not consumed.
        return false;
    }
}
