/*
 * A consent form load failure resets the activity's buttons and calls checkConsentAndLoadAds; the
 * FormError itself is not read.
 */
package selnolin.tiradabrujas.tarotbrujas

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormFailureListener(private val activity: MainActivity) : UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(e: FormError?) {
        activity.resetButtons()
        activity.checkConsentAndLoadAds()
    }
}
