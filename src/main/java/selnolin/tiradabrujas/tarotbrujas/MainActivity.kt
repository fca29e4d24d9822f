/*
 * Sets up the single activity that hosts the navigation graph and serves its fragments as a shared
 * helper. It parses the bundled content.json on a background thread into companion lists and
 * publishes them on the main thread. It also keeps preferences, schedules a daily reminder, and
 * runs the consent check before the ad SDK is started. Screens talk to it through companion fields
 * such as currentSection, articles and isFromDeepLink. The content lists hold data only after
 * isDataReady turns true. Ads begin only after consent succeeds or fails, and until then banners
 * stay hidden.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MainBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Hosts every screen in the navigation graph of activity_main and keeps the content, preferences,
 * ads, consent and sharing that the screens reach through it.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate; getBinding and every binding use before that throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null
    /**
     * One slot shared by the spread-end ad and the exit ad: setInterstitialAd, setExitInterstitial
     * and loading all write it, so the last write wins.
     */
    private var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    private var dismissListener: DismissListener? = null
    /**
     * Makes onInitAds run its setup once per activity instance, even though consent can report
     * success again from the privacy button.
     */
    private var adsStarted = false
    /**
     * Set when the rate button opens the store page; onResume consumes it so the thanks toast
     * shows once.
     */
    var pendingShare = false

    data class Article(val id: String?, val title: String?, val img: String?, val voice: String?, val music: String?,
                       val musicVol: Float?, val voiceVol: Float?, val content: String?)

    data class ReverseEntry(val id: String?, val name: String?, val img: String?, val availability: Int)

    interface DismissListener {
        fun onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        // The action bar is made before the content is set: the layout has a row whose id is also
        // AppCompat's action_bar, and AppCompat would take that row for its bar.
        supportActionBar?.title = getString(R.string.app_name)
        setContentView(binding.root)
        // The preference stores the flag as a float, where 1f means under age. An unset key reads
        // 0f and gives false.
        underage = getPrefFloatDefault("underage") == 1f

        // The content thread is started before consent, so parsing runs while the consent spinner
        // is shown.
        loadContent()
        createReminder()
        startConsent()
        // The shared-link check is posted to the host view's queue so it runs after onCreate
        // returns, once the navigation host can be reached through navController().
        binding.story.post { openSharedReading(intent) }
        // Each screen starts with its own title; the spreads then set theirs.
        navController().addOnDestinationChangedListener { _, destination, _ -> supportActionBar?.title = destination.label }

        // Leaving from the menu goes through the exit interstitial when one is loaded.
        onBackPressedDispatcher.addCallback(this) {
            // In the menu, back goes through leave(). Elsewhere it pops one destination, and when
            // the stack cannot pop, the activity finishes.
            if (currentSection == "menu") leave()
            else if (!navController().popBackStack()) finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed on directly, because Activity.onNewIntent does not replace the
        // one that getIntent returns.
        openSharedReading(intent)
    }

    override fun onResume() {
        super.onResume()
        // Back from the store page opened by a rating.
        if (pendingShare) {
            pendingShare = false
            showToast(getString(R.string.thanks))
        }
    }

    /**
     * Throws if the story container holds no NavHostFragment, which is why callers run only after
     * the content view is set.
     */
    private fun navController() =
        (supportFragmentManager.findFragmentById(R.id.story) as NavHostFragment).navController

    // --- Content ---

    private fun loadContent() {
        // Parsing runs off the main thread, and the companion fields are written only inside
        // runOnUiThread. A missing required key throws JSONException on this thread before
        // anything is published, so isDataReady stays false.
        Thread {
            val json = JSONObject(assets.open("content.json").bufferedReader().use { it.readText() })
            val newArticles = ArrayList<Article>()
            val a = json.getJSONArray("articles")
            for (i in 0 until a.length()) {
                val o = a.getJSONObject(i)
                // voice and music use optString, so when absent they become "" rather than null.
                // All the other fields, including both volumes, must be present.
                newArticles.add(Article(o.getString("id"), o.getString("title"), o.getString("img"), o.optString("voice"),
                    o.optString("music"), o.getDouble("musicVol").toFloat(), o.getDouble("voiceVol").toFloat(), o.getString("content")))
            }
            val newWallpapers = ArrayList<MenuFragment.AppEntry>()
            val w = json.getJSONArray("wallpapers")
            for (i in 0 until w.length()) {
                val o = w.getJSONObject(i)
                newWallpapers.add(MenuFragment.AppEntry(o.getString("title"), o.getString("image"), o.getString("link"), o.getString("appId")))
            }
            val newReverses = ArrayList<ReverseEntry>()
            val r = json.getJSONArray("reverses")
            for (i in 0 until r.length()) {
                val o = r.getJSONObject(i)
                newReverses.add(ReverseEntry(o.getString("id"), o.getString("name"), o.getString("img"), o.getInt("availability")))
            }
            val newCategories = ArrayList<MenuFragment.CardInfo>()
            val c = json.getJSONArray("categories")
            for (i in 0 until c.length()) {
                val o = c.getJSONObject(i)
                newCategories.add(MenuFragment.CardInfo(o.getString("name"), o.getString("imagePath"), o.getString("key")))
            }
            // The lists are published on the main thread, the same thread the fragments read them
            // on.
            runOnUiThread {
                articles = newArticles
                wallpapers = newWallpapers
                reverses = newReverses
                categories = newCategories
                defaultCategory = json.getString("defaultCategory")
                isDataReady = true
                // The menu may already be showing: it fills its tiles and its card back now.
                pendingCallback?.invoke()
                // Listeners get the saved "sel_rev" value, or "" when none was ever saved.
                revisionListener?.invoke(getPreferenceString("sel_rev") ?: "")
                // The rate prompt is set up here only if the menu is already the current screen.
                if (currentSection == "menu") initRatingPrompt()
            }
        }.start()
    }

    // "" for a name that is no string (getIdentifier gives 0, or reads a bare number as an id).
    fun getStringResourceByName(name: String): String = try {
        getString(resources.getIdentifier(name, "string", packageName))
    } catch (e: Resources.NotFoundException) {
        ""
    }

    fun loadImage(url: String, target: ImageView) {
        Glide.with(this).load(url).listener(ImageLoadListener(target)).into(target)
    }

    // --- Preferences ---

    private fun prefs() = getSharedPreferences("tarotbrujas", MODE_PRIVATE)

    /**
     * Returns null when the key was never written.
     */
    fun getPreferenceString(key: String): String? = prefs().getString(key, null)

    fun putPreferenceString(key: String, value: String) = prefs().edit().putString(key, value).apply()

    /**
     * Defaults to -1f, so callers can tell an unset key from a stored 0f. getPrefFloatDefault
     * reads 0f for the same case.
     */
    fun getPrefFloat(key: String): Float = prefs().getFloat(key, -1f)

    fun getPrefFloatDefault(key: String): Float = prefs().getFloat(key, 0f)

    /**
     * The value comes before the key here, the reverse of putPreferenceString.
     */
    fun putPrefFloat(value: Float, key: String) = prefs().edit().putFloat(key, value).apply()

    // --- Messages ---

    fun showMessage(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // A rate button on the menu until the user has rated.
    fun initRatingPrompt() {
        if (getPrefFloatDefault("rated") == 1f) {
            binding.rateBtn.visibility = View.GONE
            return
        }
        binding.rateBtn.visibility = View.VISIBLE
        binding.rateBtn.setOnClickListener {
            // The rated flag is saved before the store opens, so the button stays hidden even if
            // no store app handles the link.
            putPrefFloat(1f, "rated")
            binding.rateBtn.visibility = View.GONE
            pendingShare = true
            // If the market link cannot be opened, openSpread shows the package name as a toast.
            openSpread("market://details?id=$packageName", packageName)
        }
    }

    // --- Daily reminder ---

    private fun createReminder() {
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26, so older versions skip this step.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("selnolin.tiradabrujas.tarotbrujas", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // From API 33, POST_NOTIFICATIONS is a runtime permission and must be requested before
        // notifications show.
        if (Build.VERSION.SDK_INT >= 33) requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        // The first reminder at the next 09:10; MemoBroadcast schedules the following ones.
        val time = Calendar.getInstance()
        time.set(Calendar.HOUR_OF_DAY, 9)
        time.set(Calendar.MINUTE, 10)
        time.set(Calendar.SECOND, 0)
        // For example, launched at 10:00, the 09:10 time has passed, so the first alarm is 09:10
        // tomorrow; launched at 08:00, it is 09:10 today.
        if (time.timeInMillis <= System.currentTimeMillis()) time.add(Calendar.DATE, 1)
        // The same request code and intent give an equal PendingIntent on every launch, so the
        // repeating alarm replaces the earlier one instead of adding another.
        val pending = PendingIntent.getBroadcast(this, 0, Intent(this, MemoBroadcast::class.java), PendingIntent.FLAG_IMMUTABLE)
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .setInexactRepeating(AlarmManager.RTC, time.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
    }

    // --- Consent and ads ---

    private fun startConsent() {
        // The spinner stays up until checkConsentAndLoadAds hides it.
        binding.rotateProgress.visibility = View.VISIBLE
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underage).build()
        // On success the consent form is loaded and handled by its listeners. On failure ads start
        // anyway through checkConsentAndLoadAds.
        consentInformation!!.requestConsentInfoUpdate(this, params, {
            UserMessagingPlatform.loadConsentForm(this,
                ConsentInfoLoadListener(this, Locale.getDefault().language, null), ConsentFormFailureListener(this))
        }, { checkConsentAndLoadAds() })
    }

    // The privacy button reopens the consent form once one is loaded.
    fun resetButtons() {
        // The privacy button is shown only once a consent form has been stored through
        // setConsentForm.
        binding.privacyBtn.visibility = if (consentForm == null) View.GONE else View.VISIBLE
        // Closing the reopened form runs checkConsentAndLoadAds again; onInitAds then returns at
        // once through adsStarted.
        binding.privacyBtn.setOnClickListener { consentForm?.show(this) { checkConsentAndLoadAds() } }
    }

    fun checkConsentAndLoadAds() {
        binding.rotateProgress.visibility = View.GONE
        onInitAds(this)
    }

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    fun setExitInterstitial(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    private fun loadInterstitial() {
        // The load result arrives in InterstitialLoadListener, which decides what is stored in the
        // slot.
        InterstitialAd.load(this, getString(R.string.interstitial_unit), AdRequest.Builder().build(), InterstitialLoadListener(this))
    }

    fun setBannerVisibility(visibility: Int) {
        // For example, while ads have not started or for a premium user, the banner is GONE
        // whatever visibility is asked for; otherwise the requested value is used.
        binding.smallAd1.visibility = if (isPremiumUser || !adsStarted) View.GONE else visibility
    }

    // After a finished spread the loaded interstitial shows, and the next one is requested.
    fun onSpreadReset() {
        // With nothing loaded no ad shows and no new load is started here. The slot is cleared
        // before showing, so a second reset cannot show the same ad again.
        val ad = interstitialAd ?: return
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            // The next interstitial is requested only after this one is dismissed.
            override fun onAdDismissedFullScreenContent() = loadInterstitial()
        })
        ad.show(this)
    }

    private fun leave() {
        val ad = interstitialAd
        // With no ad loaded, or for a premium user, the app closes at once. Otherwise
        // FullScreenAdCallback takes over after the ad.
        if (ad == null || isPremiumUser) {
            finish()
            return
        }
        ad.setFullScreenContentCallback(FullScreenAdCallback(this))
        ad.show(this)
    }

    fun loadRewardedAd() {
        // The slot holds the loaded ad, or null after a failure, so hasRewardedAd reflects the
        // last load result.
        RewardedAd.load(this, getString(R.string.rewarded_unit), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardedAd = null
            }
        })
    }

    fun hasRewardedAd(): Boolean = rewardedAd != null

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    // The dismiss listener runs when the ad closes.
    fun showRewardedAd() {
        val ad = rewardedAd ?: return
        // The ad is taken out of the slot before showing, so it cannot be shown twice.
        rewardedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                dismissListener?.onDismissed()
                // The listener is cleared after one call, so each setDismissListener fires at most
                // once.
                dismissListener = null
            }
        })
        // The reward callback does nothing, so callers react to closing through the dismiss
        // listener.
        ad.show(this) { }
    }

    // --- Sharing ---

    fun shareReadingWithTitleAndNumber(card: Int, deck: String, url: String, message: String, title: String) =
        shareLink("$url?deck=$deck&cards=$card", message, title)

    /**
     * Cards [3, 10, 41] give "cards=3,10,41"; an empty array gives "cards=".
     */
    fun shareReadingWithTitle(cards: IntArray, deck: String, url: String, message: String, title: String) =
        shareLink("$url?deck=$deck&cards=${cards.joinToString(",")}", message, title)

    /**
     * Adds "&variant=n" to the link, which openSharedReading reads back into pendingIndex.
     */
    fun shareReadingWithCards(cards: IntArray, deck: String, variant: Int, text: String, subject: String) =
        shareLink(getString(R.string.share_url) + "?deck=$deck&cards=${cards.joinToString(",")}&variant=$variant", text, subject)

    private fun shareLink(link: String, message: String, title: String) {
        // The shared text is the message, a space, then the link.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, "$message $link")
        startActivity(Intent.createChooser(send, title))
    }

    // A shared link shows the same cards on the result screen of its deck.
    private fun openSharedReading(intent: Intent?) {
        val link = intent?.data ?: return
        // A missing cards parameter returns early, but a part that is not a number, such as "3,x",
        // throws NumberFormatException.
        val cards = link.getQueryParameter("cards")?.split(",")?.map { it.toInt() } ?: return
        // For example, cards=5,12 sets deck[0]=5 and deck[1]=12. Entries past the deck size are
        // dropped, and the later slots keep their earlier values.
        cards.forEachIndexed { i, card -> if (i < CardPicker.deck.size) CardPicker.deck[i] = card }
        isFromDeepLink = true
        // A missing variant gives 0.
        pendingIndex = link.getQueryParameter("variant")?.toInt() ?: 0
        // An unknown or missing deck falls back to the gitano result, which also needs
        // MenuFragment.selectedType set.
        val destination = when (link.getQueryParameter("deck")) {
            "sinotarot" -> R.id.desktop5
            "tarotDiario" -> R.id.diarioFragment
            "carta" -> R.id.cartaResult
            else -> {
                MenuFragment.selectedType = "gitano"
                R.id.gitanoResult
            }
        }
        navController().navigate(destination)
    }

    // --- Files and links ---

    fun downloadFile(context: Context, url: String, fileName: String, onProgress: (Int) -> Unit, onDone: (Boolean) -> Unit,
                     onError: (String) -> Unit, folder: String) {
        // The job tells a failure to onError alone; onDone(false) tells the callers, which wait on onDone.
        lifecycleScope.launch(Dispatchers.IO) {
            // A failure calls onDone(false) before onError, so callers that wait only on onDone
            // still finish.
            MusicDownloadJob(url, this@MainActivity, fileName, onProgress, onDone) { onDone(false); onError(it) }.runOn()
        }
    }

    fun openSpread(link: String, appId: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            showToast(appId)
        }
    }

    companion object {
        /**
         * Only the value "menu" is checked here: by the back handler and after loading content.
         */
        var currentSection = ""
        var isFromDeepLink = false
        /**
         * The variant from a shared link, or 0 when the link has none.
         */
        var pendingIndex: Int? = null
        var isDataReady = false
        /**
         * Runs when content has been published. It is not cleared here, so it runs again if
         * content is loaded again.
         */
        var pendingCallback: (() -> Unit)? = null
        var wallpapers = ArrayList<MenuFragment.AppEntry>()
        var defaultCategory = ""
        var categories = ArrayList<MenuFragment.CardInfo>()
        var articles = ArrayList<Article>()
        var currentArticle: Article? = null
        var revisionListener: ((String) -> Unit)? = null
        var reverses = ArrayList<ReverseEntry>()
        var primaryReverse: ReverseEntry? = null
        var secondaryReverse: ReverseEntry? = null
        /**
         * BlurUtil clamps its radius to 1..25, so 20 is used as given.
         */
        var blurRadius = 20f
        var blurScale = 0.5f
        var cardListener: ((ReverseEntry) -> Unit)? = null
        // No purchase exists in the app, so every user sees ads.
        var isPremiumUser = false
        private var underage = false

        fun getBinding(activity: MainActivity) = activity.binding

        fun getConsentInformation(activity: MainActivity) = activity.consentInformation

        fun setConsentInformation(activity: MainActivity, information: ConsentInformation) {
            activity.consentInformation = information
        }

        fun setConsentForm(activity: MainActivity, form: ConsentForm) {
            activity.consentForm = form
        }

        fun onInitAds(activity: MainActivity) {
            // The first call makes the ad SDK start once and loads one interstitial and one
            // rewarded ad. Later calls return at once.
            if (activity.adsStarted) return
            activity.adsStarted = true
            MobileAds.initialize(activity)
            activity.loadInterstitial()
            activity.loadRewardedAd()
        }

        // Once the user said to be under 16, the age question is not asked again.
        fun shouldSkipAgeCheck() = underage

        fun resumeSetup(activity: MainActivity) {
            // Continuing setup here means closing the activity.
            activity.finish()
        }
    }
}
