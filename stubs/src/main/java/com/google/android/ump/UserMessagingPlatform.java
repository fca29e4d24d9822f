// Stand-in for Google UMP's UserMessagingPlatform: no consent service is reached. Consent is REQUIRED
// until a consent form was shown once, then OBTAINED; the flag lives in the app's SharedPreferences
// "ump_stand_in", so each fresh install (each Robolectric test) starts at REQUIRED. Every answer is
// posted to the main looper, as the real service answers asynchronously.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String PREFS = "ump_stand_in";
    private static final String KEY_OBTAINED = "obtained";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        final Context appContext = context.getApplicationContext();
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // Never calls onFailure, unlike UMP, which reports request errors there.
                post(onSuccess::onConsentInfoUpdateSuccess);
            }

            @Override
            public int getConsentStatus() {
                // Never UNKNOWN or NOT_REQUIRED here.
                return prefs(appContext).getBoolean(KEY_OBTAINED, false)
                        ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentForm form = (activity, listener) -> {
            prefs(activity).edit().putBoolean(KEY_OBTAINED, true).apply();
            post(() -> {
                if (listener != null) {
                    listener.onConsentFormDismissed(null);
                }
            });
        };
        // Always loads; onFailure is never called.
        post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
