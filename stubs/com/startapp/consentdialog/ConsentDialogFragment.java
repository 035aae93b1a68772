// Stand-in for the ad SDK (an ad service, not rebuilt): it reaches no network and shows no ad; it
// keeps what it was last given where a run can read it.
package com.startapp.consentdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The consent dialog: Accept or Decline saves the decision. */
public class ConsentDialogFragment {
    static final String PREFS = "consent_dialog", DECISION = "decision";

    public static boolean isUserDecisionSaved(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(DECISION);
    }

    public static void show(final Activity activity) {
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(DECISION, which == DialogInterface.BUTTON_POSITIVE).commit();
            dialog.dismiss();
            if (activity instanceof ConsentDialogListener) {
                ((ConsentDialogListener) activity).onConsentDialogDismissed();
            }
        };
        new AlertDialog.Builder(activity)
                .setMessage("Allow personalised ads?")
                .setPositiveButton("Accept", answer)
                .setNegativeButton("Decline", answer)
                .show();
    }
}
