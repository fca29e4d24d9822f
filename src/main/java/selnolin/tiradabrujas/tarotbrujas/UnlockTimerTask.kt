/*
 * Handler task that polls the activity for a rewarded ad, counting attempts in a shared Ref
 * counter, then hides the fragment's loading state and either shows the ad or a message.
 */
package selnolin.tiradabrujas.tarotbrujas

import kotlin.jvm.internal.Ref

import android.os.Handler

/**
 * Reintenta cada segundo, hasta 10 veces, a que haya un anuncio bonificado;
 * luego lo muestra o informa con un mensaje.
 */
class UnlockTimerTask(
    private val activity: MainActivity,
    private val counter: Ref.IntRef,
    private val fragment: MenuFragment,
    private val handler: Handler
) : Runnable {
    override fun run() {
        // Starting from counter 0, this waits at most ten reposts, about ten seconds; a ready ad
        // ends the wait at once.
        if (!activity.hasRewardedAd() && counter.element < 10) {
            counter.element += 1
            handler.postDelayed(this, 1000L)
            return
        }

        // Exceptions here are swallowed, so a failure shows nothing to the user.
        try {
            MenuFragment.toggleLoading(fragment, false)
            if (activity.hasRewardedAd()) {
                activity.showRewardedAd()
            } else {
                val host = fragment.activity as MainActivity
                host.showMessage(fragment.getString(R.string.spread_reading_10))
                MenuFragment.toggleLoading(fragment, false)
            }
        } catch (e: Exception) {
        }
    }
}
