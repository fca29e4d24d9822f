/*
 * Launches the app, fires the first alarm it scheduled through Robolectric's AlarmManager shadow,
 * and checks what follows: a notification with id 200 on a channel named after the package, and
 * exactly one alarm left, set for 9:10 on the next calendar day.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selnolin.tiradabrujas.tarotbrujas.AppDriver.idle
import selnolin.tiradabrujas.tarotbrujas.AppDriver.launch
import java.util.Calendar

/** The daily reminder: the alarm the app sets fires MemoBroadcast, which notifies and sets the next one. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @Test
    fun reminderPostsNotificationAndSetsNextAlarmForTomorrow() {
        val activity = launch().get()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The launch itself must already have scheduled an alarm; the non-null assertion fails the
        // test if it has not.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        idle()

        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(200)
        assertEquals("selnolin.tiradabrujas.tarotbrujas", notification.channelId)

        // Comparing year plus day of year, not milliseconds, keeps the check valid whatever time
        // of day the test runs, including across a year end.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        val next = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
        assertEquals(
            listOf(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.DAY_OF_YEAR), 9, 10),
            listOf(next.get(Calendar.YEAR), next.get(Calendar.DAY_OF_YEAR), next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE)))
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
