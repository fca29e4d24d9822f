package selnolin.tiradabrujas.tarotbrujas

import S1.e_2
import S1.f_2

class ConsentFormFailureListener(private val activity: MainActivity) : f_2.a_2 {
    /**
     * A failed form load still lets ad loading continue.
     */
    override fun onConsentFormLoadFailure(e: e_2?) {
        activity.resetButtons()
        activity.checkConsentAndLoadAds()
    }
}
