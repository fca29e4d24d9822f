package selnolin.tiradabrujas.tarotbrujas

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives the app as a user would: starts MainActivity from its launcher and runs its main looper. */
object AppDriver {
    /** Starts the app and waits until the bundled content is loaded. */
    fun launch(): ActivityController<MainActivity> {
        // The flag is reset first, because a true left from an earlier launch would end the wait
        // before this activity has loaded.
        MainActivity.isDataReady = false
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { MainActivity.isDataReady }
        return controller
    }

    /** Runs the main looper (and lets worker threads work) until the condition holds or ~10 s pass. */
    fun waitUntil(condition: () -> Boolean): Boolean {
        // 200 rounds of 50 ms advance the looper clock by 10 s. The real 10 ms sleep gives worker
        // threads time between rounds.
        repeat(200) {
            idle(50)
            if (condition()) return true
            Thread.sleep(10)
        }
        // A final check counts a condition that became true during the last sleep.
        return condition()
    }

    fun idle(millis: Long = 0) {
        // This advances the looper clock and runs every message due within it. With 0, only
        // messages already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.story) as NavHostFragment).navController

    /**
     * The !! throws while no destination fragment is primary, for example during a navigation.
     */
    fun screen(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.story) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
}
