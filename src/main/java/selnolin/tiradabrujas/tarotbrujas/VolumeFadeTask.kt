/*
 * Steps SoundHelper's volume linearly on a Handler, setting startValue + step × currentStep and
 * reposting itself until steps + 1 values are set.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.os.Handler
import sound.SoundHelper

class VolumeFadeTask(
    private val steps: Int,
    private val startValue: Float,
    private val step: Float,
    private val handler: Handler,
    private val delayMillis: Long,
    private val endValue: Float
) : Runnable {
    private var currentStep = 0

    override fun run() {
        if (currentStep <= steps) {
            val newVolume: Float = startValue + step * currentStep
            SoundHelper.setVolume(newVolume)
            currentStep++
            handler.postDelayed(this, delayMillis)
        } else if (endValue == 0f) {
            // Only a fade to 0 stops SoundHelper at the end; other fades leave it playing.
            SoundHelper.stop()
        }
    }
}
