// Stand-in for Google UMP's ConsentForm: showing it records consent as obtained (see
// UserMessagingPlatform) and then reports the form as dismissed, without displaying anything.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
