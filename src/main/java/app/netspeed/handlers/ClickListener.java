/*
 * Dispatches clicks on the settings screen by action code: 0 closes the activity, 1 opens the
 * consent form through the consent SDK, and any other code offers an auto-start dialog on some
 * device brands. The consent path needs the SDK's stored consent info and consent manager. It
 * posts result codes to one ConsentCallbackListener on the main handler and may queue a form
 * reload on the SDK executor. The auto-start path builds an alert dialog whose ALLOW button gets
 * an AutoStartClickListener with a per-brand code.
 */
package app.netspeed.handlers;

import android.os.Build;
import android.util.Log;
import android.view.View;

import handlers.AutoStartClickListener;

import in.adr.netspeed.activities.NetSpeedSettingsActivity;

import app.consentui.AppContainer;
import app.consentui.ConsentCallbackListener;
import app.dialogs.AlertDialogBuilder;
import app.alertdialog.AlertParams;
import app.consentstatus.ConsentStatusHolder;
import app.consentload.ConsentFormLoadTask;
import app.consenttasks.ConsentUpdateTask;
import app.consentevents.ConsentDismissRunnable;
import app.consent.ConsentCallbackRunnable;
import app.consent.ConsentForm;
import app.consent.ConsentInfo;
import app.consent.ConsentMainHandler;
import app.consent.ConsentManager;
import app.consent.ConsentSdkInstance;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final NetSpeedSettingsActivity activity;

    public ClickListener(NetSpeedSettingsActivity netSpeedSettingsActivity, int action) {
        this.action = action;
        this.activity = netSpeedSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        String title;
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1: {
                // Show the loaded consent form; otherwise report a code to the listener and maybe retry the request.
                NetSpeedSettingsActivity netSpeedSettingsActivity = this.activity;
                AppContainer.getInstance(netSpeedSettingsActivity);
                // This one listener receives every code posted in this branch and is also handed
                // to the form when the form is shown.
                ConsentCallbackListener listener = new ConsentCallbackListener(this, 1);
                ConsentManager consentManager = (ConsentManager) ConsentSdkInstance
                        .getInstance(netSpeedSettingsActivity).consentManagerHolder.get();
                ConsentMainHandler.checkMainThread();
                ConsentInfo consentInfo = (ConsentInfo) ConsentSdkInstance
                        .getInstance(netSpeedSettingsActivity).consentInfoHolder.get();
                // With no stored consent info, code 0 is posted to the listener and nothing else
                // happens.
                if (consentInfo == null) {
                    ConsentMainHandler.handler.post(new ConsentCallbackRunnable(listener, 0));
                } else if (consentInfo.formLoader.formRef.get() != null || consentInfo.getStatus() == 2) {
                    if (consentInfo.getStatus() == 2) {
                        ConsentMainHandler.handler.post(new ConsentCallbackRunnable(listener, 2));
                    } else {
                        // The form shown comes from the manager's reference, not the loader's; if
                        // the manager's reference is empty, code 3 is posted instead.
                        ConsentForm consentForm = consentManager.formRef.get();
                        if (consentForm == null) {
                            ConsentMainHandler.handler.post(new ConsentCallbackRunnable(listener, 3));
                        } else {
                            consentForm.show(netSpeedSettingsActivity, listener);
                            consentManager.backgroundExecutor.execute(new ConsentUpdateTask(consentManager, 11));
                        }
                    }
                } else {
                    // Here no form is loaded and the status is not 2. Code 1 is posted at once,
                    // and a reload is attempted only when consent info update has been called and
                    // no retry is already running.
                    ConsentMainHandler.handler.post(new ConsentCallbackRunnable(listener, 1));
                    if (consentInfo.isConsentInfoUpdateCalled()) {
                        boolean retryInProgress;
                        // The retry flag is read under consentInfo.lock. It is set to true before
                        // the load task is queued, so a later click while that task is pending
                        // falls through to the warning below.
                        synchronized (consentInfo.lock) {
                            retryInProgress = consentInfo.retryInProgress;
                        }
                        if (!retryInProgress) {
                            consentInfo.setRetryInProgress(true);
                            ConsentStatusHolder statusHolder = consentInfo.statusHolder;
                            ConsentDismissRunnable dismissRunnable = new ConsentDismissRunnable(consentInfo, 13);
                            AppContainer appContainer = new AppContainer(consentInfo);
                            ConsentSdkInstance sdk = consentInfo.sdk;
                            ConsentFormLoadTask loadTask = new ConsentFormLoadTask(sdk, netSpeedSettingsActivity,
                                    statusHolder, dismissRunnable, appContainer, 3, false);
                            // The load task runs on the SDK executor, and the method returns here
                            // without logging.
                            sdk.executor.execute(loadTask);
                            return;
                        }
                    }
                    // Reached when consent info update has not been called or a retry is already
                    // in progress; both flags are logged.
                    Log.w("UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                                    + consentInfo.isConsentInfoUpdateCalled()
                                    + ", retryRequestIsInProgress=" + consentInfo.isRetryInProgress());
                }
                return;
            }
            default: {
                NetSpeedSettingsActivity netSpeedSettingsActivity = this.activity;
                // Build.BRAND is compared first, without regard to case, against Xiaomi, Letv and
                // Honor. Only when none of these match is Build.MANUFACTURER checked for "oppo",
                // or for a case-sensitive "vivo" substring. Any other device gets no dialog.
                final String brand = Build.BRAND;
                if (brand.equalsIgnoreCase("xiaomi")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(netSpeedSettingsActivity);
                    ((AlertParams) alertDialogBuilder.params).title = "Enable AutoStart";
                    ((AlertParams) alertDialogBuilder.params).message = "Please allow " + netSpeedSettingsActivity.getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                    // Each brand passes its own code, from 0 to 4, to AutoStartClickListener, so
                    // the ALLOW handler can tell the brands apart.
                    alertDialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(netSpeedSettingsActivity, 0));
                    alertDialogBuilder.show();
                } else if (brand.equalsIgnoreCase("Letv")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(netSpeedSettingsActivity);
                    ((AlertParams) alertDialogBuilder.params).title = "Enable AutoStart";
                    ((AlertParams) alertDialogBuilder.params).message = "Please allow " + netSpeedSettingsActivity.getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                    alertDialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(netSpeedSettingsActivity, 1));
                    alertDialogBuilder.show();
                } else if (brand.equalsIgnoreCase("Honor")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(netSpeedSettingsActivity);
                    ((AlertParams) alertDialogBuilder.params).title = "Enable AutoStart";
                    ((AlertParams) alertDialogBuilder.params).message = "Please allow " + netSpeedSettingsActivity.getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                    alertDialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(netSpeedSettingsActivity, 2));
                    alertDialogBuilder.show();
                } else {
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer.equalsIgnoreCase("oppo")) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(netSpeedSettingsActivity);
                        title = "Enable AutoStart";
                        ((AlertParams) alertDialogBuilder.params).title = title;
                        ((AlertParams) alertDialogBuilder.params).message = "Please allow " + netSpeedSettingsActivity.getString(2131886122) + " to always run in the background,else our services can't be accessed.";
                        alertDialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(netSpeedSettingsActivity, 3));
                        alertDialogBuilder.show();
                    } else if (manufacturer.contains("vivo")) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(netSpeedSettingsActivity);
                        title = "Enable AutoStart";
                        ((AlertParams) alertDialogBuilder.params).title = title;
                        ((AlertParams) alertDialogBuilder.params).message = "Please allow " + netSpeedSettingsActivity.getString(2131886122) + " to always run in the background.Our app runs in background else our services can't be accesed.";
                        alertDialogBuilder.setPositiveButton("ALLOW", new AutoStartClickListener(netSpeedSettingsActivity, 4));
                        alertDialogBuilder.show();
                    }
                }
                return;
            }
        }
    }
}
