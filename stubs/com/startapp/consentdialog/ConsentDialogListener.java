// Stand-in for the ad SDK (an ad service, not rebuilt): it reaches no network and shows no ad; it
// keeps what it was last given where a run can read it.
package com.startapp.consentdialog;

public interface ConsentDialogListener {
    void onConsentDialogDismissed();
}
