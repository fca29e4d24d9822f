/*
 * Runs the main menu screen. It inflates a view binding and starts two handler-driven animations
 * that cycle random card drawables before settling on fixed images. It fills the featured tiles
 * from MainActivity's shared wallpaper and article lists, and shows a three-column grid of other
 * apps parsed from JSON. That JSON is fetched once per process on a worker thread or taken from a
 * bundled per-language string. It also drives a card-back picker: the id saved under "sel_rev"
 * becomes primaryReverse, taps in the picker change secondaryReverse, and confirming either saves
 * the choice or, for a locked entry, goes through a rewarded ad whose dismissal marks the entry
 * unlocked. Shared state lives in MainActivity's static fields and callbacks, which this fragment
 * sets in onViewCreated and in the picker, and clears in onDestroyView only while they still
 * belong to it.
 */
package selnolin.tiradabrujas.tarotbrujas

import app.adapters.SpreadAdapter as AppsAdapter
import app.adapters.CardAdapter as ReverseAdapter
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.SnowfallScreenBinding
import kotlin.jvm.internal.Ref
import models.AppInfo
import network.HttpRequest
import org.json.JSONArray
import java.util.Calendar
import java.util.Locale

/**
 * Main menu screen of the app.
 * Shows the featured cards, the list of other apps (remote or bundled)
 * and the card reverse selection.
 */

class MenuFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every view access in this class goes
     * through requireBinding(), which throws while this is null. fetchApps reads the field
     * directly so it can skip a response that arrives after the view is gone.
     */
    private var binding: SnowfallScreenBinding? = null
    /**
     * Replaced on every parseApps call. It stays null, and recyclerList gets no adapter, when
     * parseApps runs while the fragment has no context.
     */
    private var adapter: AppsAdapter? = null
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. IntroAnimator reaches it through the fragment, UnlockTimerTask receives
     * it as a parameter, and onDestroyView removes everything queued on it.
     */
    val handler = Handler()
    /**
     * Kept as a field so the lambda keeps one identity for the life of the fragment. onDestroyView
     * compares MainActivity.pendingCallback to it with === and clears the shared slot only when it
     * still holds this instance's lambda, not one registered by a newer menu.
     */
    private val showCards = { cards() }
    /**
     * Same identity rule as showCards: onDestroyView uses === to tell whether
     * MainActivity.revisionListener still points at this fragment. Invoking it with an id runs
     * onSelectionChanged, which sets primaryReverse and redraws the preview.
     */
    private val showSelection = { id: String -> onSelectionChanged(this, id) }
    /**
     * Null until the picker is first opened. Each run of showReverseCards assigns a new lambda
     * that captures that run's adapter holder, so only the latest picker's lambda can be matched
     * and cleared in onDestroyView.
     */
    private var chooseCard: ((MainActivity.ReverseEntry) -> Unit)? = null

    /**
     * The !! turns a missing binding into a NullPointerException. Any callback that can outlive
     * the view, such as a worker thread or a posted runnable, must not reach this after
     * onDestroyView.
     */
    private fun requireBinding(): SnowfallScreenBinding {
        return binding!!
    }

    // --- Lifecycle ---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. The binding is stored before requireBinding() is called on the next
        // line.
        binding = SnowfallScreenBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Tears down in a fixed order: binding first, then the shared section name, then the shared
     * callbacks, then the queued handler work, and super last.
     */
    override fun onDestroyView() {
        binding = null
        // onStart sets the section to "menu", so MainActivity.currentSection reads "menu" from
        // this fragment's start until its view is destroyed.
        MainActivity.currentSection = ""
        // The shared callbacks that are still this fragment's are dropped, so they do not hold it;
        // onViewCreated and the picker set them again.
        if (MainActivity.pendingCallback === showCards) MainActivity.pendingCallback = null
        if (MainActivity.revisionListener === showSelection) MainActivity.revisionListener = null
        // When the picker was never opened, chooseCard is null. This test then matches only a null
        // listener and writes null again, so another screen's listener is left in place.
        if (MainActivity.cardListener === chooseCard) MainActivity.cardListener = null
        // This drops any pending CardAnimator frames and rewarded-ad checks so they cannot call
        // requireBinding() after the binding was set to null above.
        handler.removeCallbacksAndMessages(null)
        // Called after the fragment's own cleanup, so the shared callbacks are already dropped
        // when the framework finishes destroying the view.
        super.onDestroyView()
    }

    override fun onStart() {
        // Set before super.onStart, so the section already reads "menu" during the rest of the
        // start sequence.
        MainActivity.currentSection = "menu"
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rating prompt is set up only when MainActivity reports its data ready. Otherwise
        // this view creation skips it.
        if (MainActivity.isDataReady) {
            (activity as MainActivity).initRatingPrompt()
        }

        // The other-apps list is a fixed-size, three-column grid. Its adapter is attached later by
        // parseApps.
        requireBinding().recyclerList.setHasFixedSize(true)
        requireBinding().recyclerList.layoutManager = GridLayoutManager(context, 3)
        // The featured tiles stay hidden until cards() finishes every image request. If cards()
        // fails partway, they stay hidden.
        requireBinding().cardLayout.visibility = View.GONE

        // Registered before the check below, so the callback is in place whether the wallpapers
        // are already loaded or not.
        MainActivity.pendingCallback = showCards
        // When wallpapers are already loaded, the tiles are filled right away through the same
        // callback. Otherwise the lambda is only left in pendingCallback.
        if (MainActivity.wallpapers.isNotEmpty()) MainActivity.pendingCallback?.invoke()

        val counterRef = Ref.IntRef()
        counterRef.element = -1
        // The counter starts at -1 because IntroAnimator increments it before reading it. Its first
        // frame is therefore 0, and the final frame runs when it reaches 11. The first run is
        // immediate, and each later frame is posted 200 ms after the previous one.
        handler.postDelayed(IntroAnimator(counterRef, this), 0L)
        // Uses its own IntRef, also starting at -1, so this animation's frame count is independent
        // of the intro's counter. Both are queued with no delay and run in the order they were
        // posted.
        handler.postDelayed(CardAnimator(Ref.IntRef().apply { element = -1 }, this), 0L)

        // iconThree, iconSeven and imageTop each store a type string in selectedType and open
        // stageFragment; iconFour opens the deck page instead. The fragment and view parameters
        // are passed along as they stand.
        requireBinding().iconThree.setOnClickListener { view1 -> selectSinoCard(this, view1) }
        requireBinding().iconSeven.setOnClickListener { view1 -> selectCartaCard(this, view1) }
        requireBinding().imageTop.setOnClickListener { view1 -> selectGitanoCard(this, view1) }
        requireBinding().iconFour.setOnClickListener { view1 -> openDeckPage(this, view1) }

        // The seasonal tile and its icon are hidden by default. The date check below is the only
        // place that shows them.
        requireBinding().tileLayout.visibility = View.GONE
        requireBinding().iconFive.visibility = View.GONE

        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 and comparing with 12 selects December.
        // Together with the day test, the tile shows from December 8 to 31. On December 7, the day
        // test fails and it stays hidden.
        if (calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) > 7) {
            // The rotateforever animation is started on iconFive before the tile becomes visible.
            // It is started again on every view creation inside the date window.
            val animacion = AnimationUtils.loadAnimation(context, R.anim.rotateforever)
            requireBinding().iconFive.startAnimation(animacion)
            requireBinding().tileLayout.visibility = View.VISIBLE
            requireBinding().iconFive.visibility = View.VISIBLE
        }

        // loadApps shows a list right away from the stored or bundled JSON and may start the
        // one-time fetch. initReverseSelection then restores the saved card back. Both need the
        // binding created above.
        loadApps()
        initReverseSelection()
    }

    // --- UI Initialization ---

    private fun cards() {
        // The try guards the index reads below. covers and MainActivity.articles each need at
        // least two entries. If either list is shorter, the exception is swallowed and cardLayout
        // stays hidden.
        try {
            // These listeners are set here rather than in onViewCreated, so imageBottom and
            // iconEight respond only after cards() has run at least once.
            requireBinding().imageBottom.setOnClickListener { view -> openReadingB(this, view) }
            requireBinding().iconEight.setOnClickListener { view -> openReadingA(this, view) }

            // Picks the wallpapers whose app id starts with MainActivity.defaultCategory, and
            // falls back to the whole list when none match. For example, with three wallpapers and
            // no id starting with the default category, all three are candidates and the first two
            // are shown.
            val covers = MainActivity.wallpapers.filter { it.getAppId().startsWith(MainActivity.defaultCategory) }.ifEmpty { MainActivity.wallpapers }

            // RequestOptions.override fixes the decoded size at 200 by 400 pixels. thumbnail(0.5f)
            // first loads the same image at half that size while the full request completes.
            Glide.with(requireContext()).load(covers[0].getImage()).apply(RequestOptions().override(200, 400)).thumbnail(0.5f).into(requireBinding().iconOne)
            Glide.with(requireContext()).load(covers[1].getImage()).apply(RequestOptions().override(200, 400)).thumbnail(0.5f).into(requireBinding().iconTwo)
            // The two article images use a square 300 by 300 override, with the same half-size
            // thumbnail.
            Glide.with(requireContext()).load(MainActivity.articles[0].img).apply(RequestOptions().override(300, 300)).thumbnail(0.5f).into(requireBinding().imageLeft)
            Glide.with(requireContext()).load(MainActivity.articles[1].img).apply(RequestOptions().override(300, 300)).thumbnail(0.5f).into(requireBinding().imageRight)

            // Reached only when all four image requests above were started without an exception.
            requireBinding().cardLayout.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Navigates by destination id through the fragment's NavController. The view parameter is not
     * used in the call.
     */
    private fun openReadingA(fragment: MenuFragment, view: View) {
        fragment.findNavController().navigate(R.id.readingAFragment)
    }

    private fun openReadingB(fragment: MenuFragment, view: View) {
        fragment.findNavController().navigate(R.id.readingBFragment)
    }

    // --- Reverse selection ---

    private fun initReverseSelection() {
        // The preview row stays hidden until onSelectionChanged succeeds. A failed lookup
        // therefore leaves it hidden.
        requireBinding().listLayout.visibility = View.GONE

        // Set up the callback for when the selection changes
        MainActivity.revisionListener = showSelection

        try {
            // getPreferenceString returns null when no card back was ever saved. In that case the
            // entry with the empty id is used as the default. If no such entry exists, first
            // throws and the catch below swallows it.
            val rev = (activity as MainActivity).getPreferenceString("sel_rev")
                ?: MainActivity.reverses.first { it.id == "" }.id
            // Goes through the shared listener just set to showSelection, so it runs
            // onSelectionChanged. The !! follows from the entry id's nullable type.
            MainActivity.revisionListener?.invoke(rev!!)
        } catch (_: Exception) {
        }

        // Both blur overlays start hidden. The picker (blurBottom) and the loading overlay
        // (blurTop) are shown only by their own flows.
        requireBinding().blurTop.visibility = View.GONE
        requireBinding().blurBottom.visibility = View.GONE

        // Tapping the preview row opens the picker. This runs even when the preview is hidden, but
        // a hidden row cannot be tapped.
        requireBinding().listLayout.setOnClickListener { view ->
            startReverseFlip(this, view)
        }
    }

    // --- Clicks for landing cards ---

    private fun selectSinoCard(fragment: MenuFragment, view: View) {
        // "sino", "carta" and "gitano" are the only values this fragment writes to selectedType.
        // They are passed on unchanged.
        selectAndNavigate("sino")
    }

    private fun selectCartaCard(fragment: MenuFragment, view: View) {
        selectAndNavigate("carta")
    }

    private fun selectGitanoCard(fragment: MenuFragment, view: View) {
        selectAndNavigate("gitano")
    }

    /**
     * Opens the deck page directly, without touching selectedType.
     */
    private fun openDeckPage(fragment: MenuFragment, view: View) {
        fragment.findNavController().navigate(R.id.deckFragment)
    }

    /**
     * selectedType lives in the companion object, so it outlives this fragment instance. It is
     * written before navigating, so it already holds the new value when stageFragment starts.
     */
    private fun selectAndNavigate(s: String) {
        selectedType = s
        requireView().findNavController().navigate(R.id.stageFragment)
    }

    // --- Reverse preview ---

    private fun onSelectionChanged(fragment: MenuFragment, id: String) {
        // The try absorbs two failures: an id missing from MainActivity.reverses, where first
        // throws, and an entry without an image, where the !! below throws. Either way, the
        // preview keeps its previous state.
        try {
            // primaryReverse becomes the entry with this id. secondaryReverse is then set to the
            // same entry, so the picker's pending choice starts equal to the applied one.
            MainActivity.primaryReverse = MainActivity.reverses.first { it.id == id }
            MainActivity.secondaryReverse = MainActivity.primaryReverse

            // The entry with the empty id has no image to load. It shows a string resource for its
            // label and the bundled g002 drawable in both preview images.
            if (MainActivity.primaryReverse!!.id == "") {
                requireBinding().labelOne.text = getString(R.string.string_c01)
                requireBinding().imageThree.setImageResource(R.drawable.g002)
                requireBinding().imageFour.setImageResource(R.drawable.g002)
            } else {
                // For every other entry, the label is its name and both preview images load from
                // its img value through MainActivity.loadImage.
                requireBinding().labelOne.text = MainActivity.primaryReverse!!.name
                (activity as MainActivity).loadImage(MainActivity.primaryReverse!!.img!!, requireBinding().imageThree)
                (activity as MainActivity).loadImage(MainActivity.primaryReverse!!.img!!, requireBinding().imageFour)
            }

            // The row is shown only after the label and both images have been set.
            requireBinding().listLayout.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    // --- Reverse picker ---

    private fun startReverseFlip(fragment: MenuFragment, view: View) {
        // Asks MainActivity to load a rewarded ad when none is held yet. An ad may then be ready
        // by the time a locked entry is confirmed.
        if ((activity as MainActivity).rewardedAd == null) (activity as MainActivity).loadRewardedAd()
        // INVISIBLE keeps blurBottom in the layout but hides it while the blur is prepared.
        // showReverseCards makes it visible afterward.
        requireBinding().blurBottom.visibility = View.INVISIBLE

        // blurOnUiThread is called from a worker thread. Its result is posted back to blurBottom so
        // the UI changes happen on the main thread.
        Thread { blurReverse(this) }.start()
    }

    /**
     * Runs on the worker thread started by startReverseFlip. It calls requireBinding() off the
     * main thread and then queues showReverseCards on blurBottom's message queue.
     */
    private fun blurReverse(fragment: MenuFragment) {
        // Passes the shared MainActivity.blurRadius and blurScale, so the picker and the loading
        // overlay use the same blur settings.
        requireBinding().blurBottom.blurOnUiThread(requireActivity(), requireBinding().blurBottom, MainActivity.blurRadius, MainActivity.blurScale)
        requireBinding().blurBottom.post { showReverseCards(this) }
    }

    private fun showReverseCards(fragment: MenuFragment) {
        // Each opening of the picker resets the pending choice to the applied card back. A pick
        // left unconfirmed earlier is dropped here.
        MainActivity.secondaryReverse = MainActivity.primaryReverse
        requireBinding().blurBottom.visibility = View.VISIBLE
        requireBinding().blurBottom.visibility = View.VISIBLE

        // A fadein animation is started on blurBottom, and starts again every time the picker
        // opens.
        requireBinding().blurBottom.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fadein))

        // iconSix closes the picker through hideReverse without saving anything. The pending
        // choice is reset the next time the picker opens.
        requireBinding().iconSix.setOnClickListener { view -> hideReverse(this, view) }

        // Needs primaryReverse to be set and its id present in MainActivity.reverses. Otherwise
        // first or the !! throws, and nothing in this method catches it.
        val item = MainActivity.reverses.first { it.id == MainActivity.primaryReverse!!.id }
        // The footer badge and label first reflect the applied card back, before any new pick.
        showSelectedCard(this, item.id!!)

        // An ObjectRef holder is used so the chooseCard lambda, the footer click and
        // ReverseUnlockListener all read the same adapter reference.
        val adapter = Ref.ObjectRef<ReverseAdapter?>()
        requireBinding().recyclerGrid.setHasFixedSize(true)
        requireBinding().recyclerGrid.layoutManager = GridLayoutManager(context, 3)
        // The adapter gets the whole MainActivity.reverses list. It is built only when the
        // fragment has a context; otherwise the holder stays null.
        adapter.element = context?.let { ReverseAdapter(it, activity as MainActivity, MainActivity.reverses) }
        requireBinding().recyclerGrid.adapter = adapter.element
        // Forces a full rebind right after the adapter is attached.
        adapter.element?.notifyDataSetChanged()

        // Each tap reported through this lambda goes to onCardChosen with this run's adapter
        // holder.
        chooseCard = { item1 -> onCardChosen(adapter, this, item1) }
        // Published through the shared MainActivity.cardListener slot. onDestroyView clears the
        // slot only while it still holds this lambda.
        MainActivity.cardListener = chooseCard

        // The footer confirms the pending choice. confirmReverse decides between saving it
        // directly and asking for a rewarded ad first.
        requireBinding().footerLayout.setOnClickListener { view1 -> confirmReverse(this, adapter, view1) }
    }

    private fun hideReverse(fragment: MenuFragment, view: View) {
        // Only hides the overlay. primaryReverse, the saved preference and the preview are not
        // changed.
        requireBinding().blurBottom.visibility = View.GONE
    }

    private fun onCardChosen(adapter: Ref.ObjectRef<ReverseAdapter?>, fragment: MenuFragment, item: MainActivity.ReverseEntry) {
        // Only the pending choice changes here. primaryReverse and the saved "sel_rev" stay as
        // they are until confirmReverse applies it.
        MainActivity.secondaryReverse = item
        // The !! requires the holder to contain an adapter, which is the case when the picker was
        // opened with a context. Every cell is rebound after each pick.
        adapter.element!!.notifyDataSetChanged()
        // Updates the footer to show whether the picked entry is free or needs an ad.
        showSelectedCard(this, item.id!!)
    }

    private fun confirmReverse(fragment: MenuFragment, adapter: Ref.ObjectRef<ReverseAdapter?>, view: View) {
        val adapterItem = Ref.ObjectRef<MainActivity.ReverseEntry?>()
        // Finds the pending entry again in MainActivity.reverses by id. A missing id or a null
        // secondaryReverse throws here.
        adapterItem.element = MainActivity.reverses.first { it.id == MainActivity.secondaryReverse!!.id }

        // Unlock flags are stored per entry under "reverse" plus the entry id.
        // ReverseUnlockListener writes "Y" there after the ad is dismissed.
        val keyUnlocked = (activity as MainActivity).getPreferenceString("reverse" + adapterItem.element!!.id)
        // An ad is required only when all five tests hold. For an entry with id "x7", availability
        // 0, no stored flag and a non-premium user, the result is true. Change availability to 1
        // or 2, store any non-empty flag, make the user premium, or pick the empty-id entry, and
        // it becomes false. showSelectedCard uses the inverse of this same rule, so the two must
        // change together.
        val requiresAd = (keyUnlocked == null || keyUnlocked.isEmpty()) &&
                adapterItem.element!!.availability != 1 &&
                adapterItem.element!!.availability != 2 &&
                !MainActivity.isPremiumUser &&
                adapterItem.element!!.id != ""

        if (requiresAd) {
            val mainActivity = activity as MainActivity
            // The dismiss listener is registered before any ad is shown, whether the ad is shown
            // now or later by UnlockTimerTask. It captures this call's entry and adapter holders.
            mainActivity.setDismissListener(ReverseUnlockListener(fragment, adapterItem, adapter))
            if (mainActivity.hasRewardedAd()) {
                // With an ad already held, it is shown at once and the loading overlay is not
                // used.
                mainActivity.showRewardedAd()
            } else {
                // With no ad ready, waitForRewardedAd keeps polling for one. If an ad arrives in
                // time, it is shown, and the listener set above still applies.
                waitForRewardedAd()
            }
        } else {
            (activity as MainActivity).putPreferenceString("sel_rev", MainActivity.secondaryReverse!!.id!!)
            // The choice is saved first, then applied through the shared listener. Normally that
            // is showSelection, which sets primaryReverse and redraws the preview.
            MainActivity.revisionListener?.invoke(MainActivity.secondaryReverse!!.id!!)
            // The picker closes only on this free path. On the ad path it stays open until the
            // listener or the wait hides it.
            requireBinding().blurBottom.visibility = View.GONE
        }
    }

    private fun showSelectedCard(fragment: MenuFragment, s: String) {
        // Throws when no entry has this id. Every caller in this class passes an id taken from
        // MainActivity.reverses.
        val revers = MainActivity.reverses.first { it.id == s }
        val unlocked = (activity as MainActivity).getPreferenceString("reverse" + revers.id)
        // An entry counts as available when it has a non-empty unlock flag, has availability 1 or
        // 2, the user is premium, or it is the empty-id default. This is the same rule as in
        // confirmReverse, written the other way round.
        if ((unlocked != null && unlocked.isNotEmpty()) || revers.availability == 1 || revers.availability == 2 || MainActivity.isPremiumUser || revers.id == "") {
            // Available entries show the sub badge, the str_set label and the roundedw footer
            // background.
            requireBinding().imageBadge.setImageResource(R.drawable.sub)
            requireBinding().labelTwo.text = getString(R.string.str_set)
            requireBinding().footerLayout.setBackgroundResource(R.drawable.roundedw)
        } else {
            // Locked entries show the ad badge, the string_l5 label and the rounded footer
            // background until they are unlocked.
            requireBinding().imageBadge.setImageResource(R.drawable.ad_image)
            requireBinding().labelTwo.text = getString(R.string.string_l5)
            requireBinding().footerLayout.setBackgroundResource(R.drawable.rounded)
        }
    }

    // --- Rewarded ad wait ---

    private fun waitForRewardedAd() {
        val mainActivity = activity as MainActivity
        // Asks for a fresh ad even if a load is already under way. UnlockTimerTask then polls
        // hasRewardedAd on every tick.
        mainActivity.loadRewardedAd()
        // Shows the blurred loading overlay while the wait runs. UnlockTimerTask hides it on both
        // exits, when an ad arrives or when it gives up.
        setLoadingState(this, true)
        val counterRef = Ref.IntRef()
        // The counter starts at 0. UnlockTimerTask checks at 0 s and then once a second until the
        // counter reaches 10, which is 11 checks over about 10 seconds. It runs on the fragment's
        // handler, so onDestroyView ends the wait.
        handler.post(UnlockTimerTask(mainActivity, counterRef, this, handler))
    }

    private fun setLoadingState(fragment: MenuFragment, show: Boolean) {
        // Any running fadein on blurTop is cleared first, so a later show starts the animation
        // from the beginning.
        requireBinding().blurTop.clearAnimation()
        // Whether showing or hiding, blurTop first becomes invisible. A hide ends here, and a show
        // continues on a worker thread.
        requireBinding().blurTop.visibility = View.INVISIBLE
        // Hiding is immediate. Showing goes through blurOnUiThread from a worker thread and is then
        // posted back to blurTop, like the reverse picker.
        if (show) Thread { blurLoading(this) }.start()
    }

    private fun blurLoading(fragment: MenuFragment) {
        // Runs off the main thread, like blurReverse, with the same shared blur radius and scale.
        requireBinding().blurTop.blurOnUiThread(requireActivity(), requireBinding().blurTop, MainActivity.blurRadius, MainActivity.blurScale)
        // Queues showLoading on blurTop, so the visibility change, the animation and the loading
        // view start on the main thread.
        requireBinding().blurTop.post { showLoading(this) }
    }

    private fun showLoading(fragment: MenuFragment) {
        requireBinding().blurTop.visibility = View.VISIBLE
        requireBinding().blurTop.visibility = View.VISIBLE
        // The fadein restarts each time because setLoadingState cleared the previous animation.
        requireBinding().blurTop.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fadein))
        // loadingView keeps running until the overlay is hidden. Hiding through setLoadingState
        // does not stop loadingView.
        requireBinding().loadingView.start()
    }

    // Looks up a resource id by its name; a null name is treated as missing.
    fun Context.getResourceId(name: String?, resType: String): Int {
        if (name == null) {
            // A null name throws here, before any lookup. Every caller in this file builds a
            // non-null name.
            throw Resources.NotFoundException()
        }
        // Looks up the name in this app's own package. getIdentifier returns 0 when no resource of
        // that name and type exists.
        return resources.getIdentifier(name, resType, packageName)
    }

    // --- APPS ---

    // The remote list is fetched once per process; until then, or after an error, the bundled list is shown.
    private fun loadApps() {
        // appsJson has three states: empty means no fetch has finished yet, "error" means the last
        // fetch failed, and anything else is the stored response. Only the empty state starts a
        // fetch. After one failure, later menus keep using the bundled list without fetching
        // again.
        if (appsJson == "") Thread { fetchApps(this) }.start()
        // The stored response is used only when it is neither empty nor "error". In both of those
        // cases, the bundled list for the device language is shown instead.
        val json =
            if (appsJson != "" && appsJson != "error") appsJson
            else getLocalizedApps()
        // Parses on the main thread right away, so the grid is never empty while the fetch runs.
        parseApps(json)
    }

    private fun fetchApps(fragment: MenuFragment) {
        // The two parameter names line up with the two values by index: the device language code,
        // then this app's own id.
        val fieldList = arrayOf("lang", "appid")
        val valueList = arrayOf(Locale.getDefault().language, "selnolin.tiradabrujas.tarotbrujas")
        // HttpRequest is given a URL, the POST method and the two parallel arrays.
        val task = HttpRequest("https://apps-catalog.example/wicca/getApps.php", "POST", fieldList, valueList)
        // The request runs on the calling worker thread. Parsing touches views, so it is moved to
        // the UI thread, and only for a successful request. A menu that is gone by then drops the
        // answer, and the next menu fetches again.
        if (task.execute() && task.isSuccessful) activity?.runOnUiThread { if (binding != null) onAppsFetched(task, fragment) }
    }

    /**
     * Runs on the UI thread, and only after fetchApps saw a successful request and a live binding.
     */
    private fun onAppsFetched(task: HttpRequest, fragment: MenuFragment) {
        val response = task.response()
        try {
            // A null response is turned into an exception, so it ends in the same "error" state as
            // unparsable JSON.
            val data = response ?: throw Exception()
            // Parsing happens before appsJson is stored, so only text that parsed into a list is
            // kept for later menus.
            parseApps(data)
            appsJson = data
        } catch (_: Exception) {
            // Once set, "error" stops further fetches for the rest of the process, and the bundled
            // list stays on screen.
            appsJson = "error"
        }
    }

    private fun parseApps(current: String) {
        val items = ArrayList<AppInfo>()
        // The JSONArray constructor throws JSONException on text that is not a JSON array. This
        // method does not catch it, so a caller on the loadApps path gets the exception.
        val jsonArray = JSONArray(current)
        for (i in 0 until jsonArray.length()) {
            // Starts with every field null and fills them from the JSON object below.
            val recentData = AppInfo(null, null, null, null, null)
            // title, image, BitlyLink and appId are required. getString throws when any of them is
            // missing, which ends the whole parse.
            val title = jsonArray.getJSONObject(i).getString("title")
            val image = jsonArray.getJSONObject(i).getString("image")
            val link = jsonArray.getJSONObject(i).getString("BitlyLink")
            val appId = jsonArray.getJSONObject(i).getString("appId")
            // imglink is optional. A missing key gives an empty string, which is what every
            // bundled list entry gets.
            val imgLink = try { jsonArray.getJSONObject(i).getString("imglink") } catch (_: Exception) { "" }

            recentData.title = title
            recentData.image = image
            recentData.link = link
            recentData.appId = appId
            recentData.imgLink = imgLink
            // The entry whose id equals this app's own id is skipped, so the app never lists
            // itself. The bundled lists contain it, and a fetched list may too.
            if (appId != "selnolin.tiradabrujas.tarotbrujas")
                items.add(recentData)
        }

        // A new adapter is built from the filtered list on every parse, replacing any earlier one.
        adapter = context?.let { AppsAdapter(it, activity as MainActivity, items) }
        requireBinding().recyclerList.adapter = adapter
        // Forces a full redraw after swapping the adapter.
        adapter?.notifyDataSetChanged()
    }

    private fun getLocalizedApps(): String {
        // Uses the default locale's language code, such as "es" or "pt", not the full language
        // tag.
        val language = Locale.getDefault().language
        // Branches are tried by prefix in order: es, pt, fr, de, it and pl. Any other language
        // gets the last list, with English titles. Each list is a JSON array of objects with the
        // four keys that parseApps requires.
        return when {
            language.startsWith("es") -> "[{\"title\":\"Tarot Original\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"},{\"title\":\"Galleta Fortuna 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"},{\"title\":\"Bola Cristal 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"},{\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"},{\"title\":\"Tarot Los Ángeles\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"},{\"title\":\"Tarot Gitano\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"},{\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot del Amor\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"},{\"title\":\"Galleta Fortuna\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"},{\"title\":\"Lectura de Manos\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Tarot Mágico\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Comunidad Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerología\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"},{\"title\":\"Horóscopo Diario\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"},{\"title\":\"Calendario Lunar\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"},{\"title\":\"Trébol Suerte\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"},{\"title\":\"Herradura Suerte\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},{\"title\":\"Tarot Español\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"},{\"title\":\"Tarot Egipcio\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"},{\"title\":\"Hechizos Magia Blanca\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"},{\"title\":\"Bola de Cristal\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"},{\"title\":\"Calculadora del Amor\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"},{\"title\":\"Tarotista 3D\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"},{\"title\":\"Adivinación Huella\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"},{\"title\":\"Péndulo Vidente\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"},{\"title\":\"Vidente Adivino\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"},{\"title\":\"Espejo Mágico\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"},{\"title\":\"Vidente Gitana\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"},{\"title\":\"Adivinación Rúnica 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runas de las Brujas\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Tarot Brujas\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot Negro\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Adivinación\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot Diosas\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"},{\"title\":\"Adivinación Rúnica\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"},{\"title\":\"Tarot Hadas\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"},{\"title\":\"Tarot Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"},{\"title\":\"Tarot Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"},{\"title\":\"Tarot Trabajo\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"},{\"title\":\"Tarot Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"},{\"title\":\"Piedras y Atribuciones\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"},{\"title\":\"Hechizos Magia Negra\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"},{\"title\":\"Plantas Medicinales\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"},{\"title\":\"Ritmos Binaurales\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Sonidos Relajantes\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Significado Sueños\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"},{\"title\":\"Significado Nombres\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"},{\"title\":\"Calculadora Amor\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            language.startsWith("pt") -> "[{\"title\":\"Tarot Original\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"},{\"title\":\"Biscoito Fortuna 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"},{\"title\":\"Bola de Cristal 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"},{\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"},{\"title\":\"Tarot de Anjos\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"},{\"title\":\"Tarot cigano\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"},{\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot do amor\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"},{\"title\":\"Biscoito da Fortuna\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"},{\"title\":\"Leitura à mão\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magic Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Comunidade Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerologia\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"},{\"title\":\"Horóscopo Diário\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"},{\"title\":\"Calendário Lunar\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"},{\"title\":\"Trevo da Sorte\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"},{\"title\":\"Ferradura Sorte\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},{\"title\":\"Tarot espanhol\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"},{\"title\":\"Tarot egípcio\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"},{\"title\":\"Magia Branca\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"},{\"title\":\"Bola de Cristal\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"},{\"title\":\"Calculadora do amor\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"},{\"title\":\"Tarotista\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"},{\"title\":\"Divinação de dedos\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"},{\"title\":\"Pêndulo Vidência\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"},{\"title\":\"Vidente\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"},{\"title\":\"Espelho Mágico\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"},{\"title\":\"Cigana Vidente\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"},{\"title\":\"Adivinhação Rúnica 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runas de Bruxas\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Tarot Bruxas\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot Preto\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Adivinhação\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot das Deusas\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"},{\"title\":\"Adivinhação Runes\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"},{\"title\":\"Tarot de fada\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"},{\"title\":\"Tarô Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"},{\"title\":\"Tarot de Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"},{\"title\":\"Tarô de trabalho\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"},{\"title\":\"Tarot Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"},{\"title\":\"Pedras Preciosas\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"},{\"title\":\"Feitiços Magia Negra\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"},{\"title\":\"Plantas medicinais\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"},{\"title\":\"Ondas Binaurais\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Sons Relaxantes\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Significado Sonhos\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"},{\"title\":\"Significado Nomes\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"},{\"title\":\"Calculadora do amor\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            language.startsWith("fr") -> "[{\"title\":\"Tarot original\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"}, {\"title\":\"Biscuit chinois 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"Boule de cristal 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"}, {\"title\":\"Tarot des Anges\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"}, {\"title\":\"Tarot tzigane\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot de l'amour\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Biscuit chinois\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Lecture des paumes\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Tarot Magique\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"}, {\"title\":\"Communauté Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numérologie\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Horoscope du jour\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Calendrier lunaire\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Trèfle chanceux\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Fer à cheval chanceux\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Tarot espagnol\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Tarot égyptien\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Sorts Magie Blanche\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Boule de cristal\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Calculatrice d'amour\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Voyant 3D\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"}, {\"title\":\"Divination des doigts\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Pendule du voyant\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Zoltar\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Miroir magique\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Voyant gitan\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"Divination runique 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runes de Sorcières\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Sorcières du Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"}, {\"title\":\"Tarot noir\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"}, {\"title\":\"Divination I Ching\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Déesses du Tarot\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"}, {\"title\":\"Divination runique\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Tarot des fées\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Tarot Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Tarot Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Tarot du travail\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"}, {\"title\":\"Tarot de Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"}, {\"title\":\"Pierres et attributions\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Sorts de magie noire\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Plantes médicinales\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Binaural Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Sons relaxants\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Signification des rêves\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Signification des noms\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Calculatrice d'amour\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            language.startsWith("de") -> "[{\"title\":\"Tarot\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"}, {\"title\":\"3D Glückskeks\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"3D-Kristallkugel\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"3D-Tarot\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"}, {\"title\":\"Engel Tarot\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"}, {\"title\":\"Zigeuner-Tarot\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Liebes-Tarot\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Glückskeks\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Handlesen\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magisches Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"}, {\"title\":\"Wicca-Gemeinschaft\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerologie\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Tageshoroskop\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Mondkalender\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Glücksklee\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Hufeisen\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Tarot Spanisch \",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Ägyptisches Tarot\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Weißmagische Zaubersprüche\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Kristallkugel\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Liebes-Rechner\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Tarot-Leser\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"}, {\"title\":\"Wahrsagerei Fingerabdruck\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Seher Pendel\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Wahrsagerin\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Magischer Spiegel\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Zigeuner-Wahrsagerin\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"3D Runen Weissagung\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Hexen Runen\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Hexen Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"}, {\"title\":\"Schwarzes Tarot\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Weissagung\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"}, {\"title\":\"Tarot Göttinnen\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"}, {\"title\":\"Runen Weissagung\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Feen-Tarot\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Feng-Shui-Tarot\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Lenormand-Tarot\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Karriere-Tarot\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"}, {\"title\":\"Rider Waite-Tarot\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"}, {\"title\":\"Edelsteine\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Schwarzmagische Zaubersprüche\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Arzneipflanzen\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Binaurale Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Entspannende Klänge\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Bedeutung der Träume\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Bedeutung der Namen\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Liebes-Rechner\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            language.startsWith("it") -> "[{\"title\":\"Tarocchi\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"}, {\"title\":\"biscotto della fortuna 3D\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"sfera di cristallo 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"Tarocchi 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"}, {\"title\":\"Tarocchi degli angeli\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"}, {\"title\":\"Tarocchi zingari\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarocchi dell'amore\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Biscotto della fortuna\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Lettura della mano\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Tarocchi magici\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"}, {\"title\":\"Comunità Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerologia\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Oroscopo quotidiano\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Calendario lunare\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Trifoglio fortunato\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Ferro di cavallo\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Tarocchi spagnoli \",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Tarocchi egiziani\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Incantesimi di magia bianca\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Sfera di cristallo\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Calcolatrice dell'amore\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Lettore di tarocchi\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"}, {\"title\":\"Impronta divinatoria\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Pendolo del veggente\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Cartomante\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Specchio magico\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Chiromante zingaro\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"Divinazione runica 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Rune delle streghe\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Tarocchi delle streghe\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"}, {\"title\":\"Tarocchi neri\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"}, {\"title\":\"Divinazione I Ching\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarocchi Dee\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"}, {\"title\":\"Rune divinazione\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Fata Tarocchi\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Tarocchi Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Tarocchi Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Tarocchi della carriera\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"}, {\"title\":\"Tarocchi Rider Waite\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"}, {\"title\":\"Pietre preziose\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Incantesimi di magia nera\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Piante medicinali\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Battiti binaurali\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Suoni rilassanti\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Significato dei sogni\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Significato dei nomi\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Calcolatrice dell'amore\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            language.startsWith("pl") -> "[{\"title\":\"Tarot\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"}, {\"title\":\"3D Fortune Cookie\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"}, {\"title\":\"Kryształowa kula 3D\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"}, {\"title\":\"Tarot 3D\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"}, {\"title\":\"Anioły Tarot\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"}, {\"title\":\"Cygański Tarot\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"}, {\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Tarot Miłości\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"}, {\"title\":\"Ciasteczko z wróżbą\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"}, {\"title\":\"Czytanie z ręki\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magiczny Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"}, {\"title\":\"Wspólnota Wicca\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerologia\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"}, {\"title\":\"Horoskop dzienny\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"}, {\"title\":\"Kalendarz księżycowy\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"}, {\"title\":\"Szczęśliwa Koniczynka\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"}, {\"title\":\"Szczęśliwa podkowa\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},  {\"title\":\"Hiszpańska talia tarota\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"}, {\"title\":\"Tarot egipski\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"}, {\"title\":\"Zaklęcia Białej Magii\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"}, {\"title\":\"Kryształowa Kula\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"}, {\"title\":\"Kalkulator miłości\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"}, {\"title\":\"Czytnik tarota\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"}, {\"title\":\"Wróżenie odcisk palca\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"}, {\"title\":\"Wahadło jasnowidza\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"}, {\"title\":\"Wróżbita\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"}, {\"title\":\"Magiczne lustro\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"}, {\"title\":\"Cygański wróżbita\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"}, {\"title\":\"Wróżenie z run 3D\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Runy czarownic\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Czarownice Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"}, {\"title\":\"Czarny Tarot\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"}, {\"title\":\"Wróżenie z I Ching\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot Boginie\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"}, {\"title\":\"Runy Wróżenie\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"}, {\"title\":\"Wróżka Tarot\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"}, {\"title\":\"Tarot Feng Shui\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"}, {\"title\":\"Tarot Lenormand\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"}, {\"title\":\"Tarot kariery\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"}, {\"title\":\"Rider Waite Tarot\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"}, {\"title\":\"Kamienie szlachetne\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"}, {\"title\":\"Zaklęcia Czarnej Magii\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"}, {\"title\":\"Rośliny lecznicze\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"}, {\"title\":\"Binaural Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Dźwięki relaksujące\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Znaczenie snów\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"}, {\"title\":\"Znaczenie imion\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"}, {\"title\":\"Kalkulator miłości\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
            else -> "[{\"title\":\"Original Tarot\",\"image\":\"original\",\"BitlyLink\":\"http://bit.ly/newtarotapp\",\"appId\":\"tiradas.tiradadetarot.selnolin\"},{\"title\":\"3D Fortune Cookie\",\"image\":\"galleta3d\",\"BitlyLink\":\"https://bit.ly/galletafortuna3d\",\"appId\":\"cookie.fortunecookie.Galletafortuna\"},{\"title\":\"3D Crystal Ball\",\"image\":\"bola\",\"BitlyLink\":\"https://bit.ly/bolavidente\",\"appId\":\"bolacristal.bolamagica.Bolavidente\"},{\"title\":\"3D Tarot\",\"image\":\"tarot3d\",\"BitlyLink\":\"http://bit.ly/tarot3d\",\"appId\":\"tiradatarot.selnolin.TarotReal\"},{\"title\":\"Tarot of Angels\",\"image\":\"tarotangeles\",\"BitlyLink\":\"http://bit.ly/tarotangel\",\"appId\":\"selnolin.tiradadetarot.tarotangeles\"},{\"title\":\"Gypsy Tarot\",\"image\":\"tarotgitano\",\"BitlyLink\":\"http://bit.ly/tarotgitano\",\"appId\":\"selnolin.tiradadetarot.tarotgitano\"},{\"title\":\"Wicca\",\"image\":\"wicca\",\"BitlyLink\":\"https://bit.ly/calendariowicca\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Love Tarot\",\"image\":\"loveicon\",\"BitlyLink\":\"http://bit.ly/tarodeltamor\",\"appId\":\"com.tiradasgratis.tarotdelamor\"},{\"title\":\"Fortune Cookie\",\"image\":\"galleta\",\"BitlyLink\":\"http://bit.ly/galletafortuna\",\"appId\":\"com.fortuna.galletafortuna\"},{\"title\":\"Hand Reading\",\"image\":\"lecturamanos\",\"BitlyLink\":\"https://bit.ly/lecturamanopro\",\"appId\":\"leermano.quiromancia.lecturamanos\"},{\"title\":\"Magic Tarot\",\"image\":\"magic\",\"BitlyLink\":\"https://bit.ly/tarotexperto\",\"appId\":\"tirada.tarot.tarotmarsella\"},{\"title\":\"Wicca Community\",\"image\":\"community\",\"BitlyLink\":\"https://bit.ly/wiccacommunity\",\"appId\":\"forum.community.wicca\"},{\"title\":\"Numerology\",\"image\":\"numerologia\",\"BitlyLink\":\"https://bit.ly/numerologiapro\",\"appId\":\"proposito.angelical.numerologia\"},{\"title\":\"Daily Horoscope\",\"image\":\"horoscopo\",\"BitlyLink\":\"http://bit.ly/horóscopogratis\",\"appId\":\"com.horoscopodiario.horoscopo\"},{\"title\":\"Moon Calendar\",\"image\":\"lunar\",\"BitlyLink\":\"https://bit.ly/horoscopolunar\",\"appId\":\"horoscopolunar.fasesluna.calendariolunar\"},{\"title\":\"Lucky Clover\",\"image\":\"trebol\",\"BitlyLink\":\"https://bit.ly/trebolfortuna\",\"appId\":\"luckyclover.treboladivino.trebolsuerte\"},{\"title\":\"Lucky Horseshoe\",\"image\":\"herradura\",\"BitlyLink\":\"https://bit.ly/herradurasuerte\",\"appId\":\"suerte.herradura.herradurasuerte\"},{\"title\":\"Spanish Tarot\",\"image\":\"espanol\",\"BitlyLink\":\"https://bit.ly/tarotspain\",\"appId\":\"selnolin.lecturacartasespanolas.tarotespanol\"},{\"title\":\"Egyptian Tarot\",\"image\":\"egipcio\",\"BitlyLink\":\"https://bit.ly/tarotegipto\",\"appId\":\"selnolin.tiradaegipcio.tarotegipcio\"},{\"title\":\"White Magic Spells\",\"image\":\"hechizos\",\"BitlyLink\":\"http://bit.ly/hechizosmagia\",\"appId\":\"conjuros.magiablanca.hechizosmagiablanca\"},{\"title\":\"Crystal Ball\",\"image\":\"destino\",\"BitlyLink\":\"http://bit.ly/bolacristalAPP\",\"appId\":\"com.bolamagica.boladecristal\"},{\"title\":\"Love Calculator\",\"image\":\"lovenew\",\"BitlyLink\":\"https://bit.ly/calcamor\",\"appId\":\"calculadora.testamor.calculadoraamor\"},{\"title\":\"Tarot reader\",\"image\":\"tarotista\",\"BitlyLink\":\"https://bit.ly/tarotista3d\",\"appId\":\"pitonisa.selnolin.tarotista\"},{\"title\":\"Divination Fingerprint\",\"image\":\"huellas\",\"BitlyLink\":\"https://bit.ly/huellaprediccion\",\"appId\":\"astrologia.adivinaciondedos.adivinacionhuella\"},{\"title\":\"Seer Pendulum\",\"image\":\"pendulo\",\"BitlyLink\":\"https://bit.ly/penduloclarividencia\",\"appId\":\"adivinacion.clarividencia.penduloadivinatorio\"},{\"title\":\"Fortune Teller\",\"image\":\"zoltar\",\"BitlyLink\":\"https://bit.ly/videntezoltar\",\"appId\":\"vidente.psiquico.videntemagico\"},{\"title\":\"Magic Mirror\",\"image\":\"espejo\",\"BitlyLink\":\"https://bit.ly/espejoclarividenciamagic\",\"appId\":\"espejoadivino.clarividencia.espejomagico\"},{\"title\":\"Gypsy Fortune Teller\",\"image\":\"pitonisa\",\"BitlyLink\":\"https://bit.ly/videntegitana\",\"appId\":\"pitonisa.adivino.videntegitana\"},{\"title\":\"3D Runic Divination\",\"image\":\"runas3d\",\"BitlyLink\":\"https://bit.ly/runasgratis\",\"appId\":\"runes.runasvikingas.runesdivination\"},{\"title\":\"Witches Runes\",\"image\":\"witchrunes\",\"BitlyLink\":\"https://bit.ly/witchesrunes\",\"appId\":\"witchesrunes.wiccarunes.runesdivination\"},{\"title\":\"Witches Tarot\",\"image\":\"brujas\",\"BitlyLink\":\"https://bit.ly/tarotbrujas\",\"appId\":\"selnolin.tiradabrujas.tarotbrujas\"},{\"title\":\"Black Tarot\",\"image\":\"negro\",\"BitlyLink\":\"https://bit.ly/tarotnegro\",\"appId\":\"selnolin.tiradanegro.tarotnegro\"},{\"title\":\"I Ching Divination\",\"image\":\"iching\",\"BitlyLink\":\"https://bit.ly/ichingoracle\",\"appId\":\"divination.changes.iching\"},{\"title\":\"Tarot Goddesses\",\"image\":\"diosas\",\"BitlyLink\":\"https://bit.ly/tarotdiosas\",\"appId\":\"selnolin.oraculodiosas.tarotdiosas\"},{\"title\":\"Runes Divination\",\"image\":\"rune\",\"BitlyLink\":\"https://bit.ly/runedivination\",\"appId\":\"runedivination.odinrune.runasadivinatorias\"},{\"title\":\"Fairy Tarot\",\"image\":\"hadas\",\"BitlyLink\":\"https://bit.ly/tarothadas\",\"appId\":\"anillohadas.tarotanillohadas.tarothadas\"},{\"title\":\"Feng Shui Tarot\",\"image\":\"fengshui\",\"BitlyLink\":\"https://bit.ly/tarotfengshui\",\"appId\":\"tarotfeng.fengshui.tarotfengshui\"},{\"title\":\"Lenormand Tarot\",\"image\":\"lenormand\",\"BitlyLink\":\"https://bit.ly/tarotlenormand\",\"appId\":\"selnolin.tarotlenormand.tarotmadamlenormand\"},{\"title\":\"Career Tarot\",\"image\":\"trabajo\",\"BitlyLink\":\"http://bit.ly/dinerotarot\",\"appId\":\"dinero.selnolin.tarotdinero\"},{\"title\":\"Rider Waite Tarot\",\"image\":\"raiderwaite\",\"BitlyLink\":\"https://bit.ly/2KWbDJo\",\"appId\":\"selnolin.tarotwaite.tarotriderwaite\"},{\"title\":\"Crystal Gemstones\",\"image\":\"gemas\",\"BitlyLink\":\"https://bit.ly/piedrasyatribuciones\",\"appId\":\"rocas.minerales.piedrasyatribuciones\"},{\"title\":\"Black Magic Spells\",\"image\":\"magianegra\",\"BitlyLink\":\"https://bit.ly/ritualesymagianegra\",\"appId\":\"conjuros.magianegra.hechizosmagianegra\"},{\"title\":\"Medicinal Plants\",\"image\":\"plantas\",\"BitlyLink\":\"https://bit.ly/plantasmedicinaless\",\"appId\":\"plantas.medicinanatural.plantasmedicinales\"},{\"title\":\"Binaural Beats\",\"image\":\"binauralb\",\"BitlyLink\":\"https://bit.ly/binauralbeatspro\",\"appId\":\"studymusic.brainwave.binauralbeats\"},{\"title\":\"Relaxing Sounds\",\"image\":\"relax\",\"BitlyLink\":\"https://bit.ly/bestrelaxing\",\"appId\":\"naturesounds.relaxrain.sleepsounds\"},{\"title\":\"Meaning of dreams\",\"image\":\"suenos\",\"BitlyLink\":\"http://bit.ly/suenosapp\",\"appId\":\"explicacionsuenos.sonarcon.significadosuenos\"},{\"title\":\"Meaning of Names\",\"image\":\"nombres\",\"BitlyLink\":\"http://bit.ly/AppNombres\",\"appId\":\"nombres.diccionarionombres.significadonombres\"},{\"title\":\"Love Calculator\",\"image\":\"calculadoramoricon\",\"BitlyLink\":\"http://bit.ly/2w6Owoz\",\"appId\":\"calculadora.amor.calculadoraamor\"}]"
        }
    }

    /**
     * These fields live in the companion object, so they are shared by every MenuFragment instance
     * for the life of the process.
     */
    companion object {
        /**
         * Written by selectAndNavigate before navigating. Other code can read it, and it is not
         * cleared here.
         */
        var selectedType: String = ""
        /**
         * Private to this class. loadApps and onAppsFetched are its only readers and writers.
         */
        private var appsJson = ""

        /**
         * Lets code outside the instance reach the private binding. It throws like
         * requireBinding() when the view is gone.
         */
        fun bindingOf(fragment: MenuFragment) = fragment.requireBinding()

        /**
         * Exposes the private setLoadingState with the same show/hide behavior.
         */
        fun toggleLoading(fragment: MenuFragment, show: Boolean) = fragment.setLoadingState(fragment, show)

        /**
         * Exposes the private showSelectedCard: the footer badge, label and background for the
         * entry with this id.
         */
        fun applySelection(fragment: MenuFragment, id: String) = fragment.showSelectedCard(fragment, id)
    }

    /** A card with a display name, an image path and a key. */
    class CardInfo(
        private var name: String = "",
        private var imagePath: String = "",
        private var key: String = ""
    ) {
        /**
         * Each property has an explicit getter or setter. name can be set but has no getter in
         * this class.
         */
        fun getKey() = key

        fun getImagePath() = imagePath

        fun setName(value: String) {
            this.name = value
        }

        fun setKey(value: String) {
            this.key = value
        }

        fun setImagePath(value: String) {
            this.imagePath = value
        }
    }

    /**
     * Holds four strings that default to empty. Each is reached through its own getter and setter.
     */
    class AppEntry(private var title: String = "", private var image: String = "", private var link: String = "", private var appId: String = "") {
        fun getLink() = link

        fun getTitle() = title

        fun getImage() = image

        fun getAppId() = appId

        fun setLink(value: String) {
            this.link = value
        }

        fun setTitle(value: String) {
            this.title = value
        }

        fun setImage(value: String) {
            this.image = value
        }

        fun setAppId(value: String) {
            this.appId = value
        }
    }

    // Waits up to ten seconds for the rewarded ad, then shows it or says that none is available.
    private class UnlockTimerTask(private val activity: MainActivity, private val counterRef: Ref.IntRef, private val fragment: MenuFragment, private val handler: Handler) : Runnable {
        override fun run() {
            // The ad check comes before the counter, so an ad that arrives on any tick is shown at
            // once and the polling stops.
            if (activity.hasRewardedAd()) {
                // The loading overlay is hidden before the ad is shown. The dismiss listener set
                // in confirmReverse handles what happens after the ad.
                fragment.setLoadingState(fragment, false)
                activity.showRewardedAd()
                return
            }
            // The counter goes from 0 to 10. Ten retries 1000 ms apart follow the first check, and
            // then the loading state is cleared and the message shows instead of an ad.
            if (counterRef.element < 10) {
                counterRef.element++
                handler.postDelayed(this, 1000)
            } else {
                fragment.setLoadingState(fragment, false)
                // On timeout, the user sees the spread_reading_10 string instead of an ad. The
                // picker stays open and no unlock flag is written.
                activity.showMessage(fragment.getString(R.string.spread_reading_10))
            }
        }
    }

    private class IntroAnimator(private val counterRef: Ref.IntRef, private val fragment: MenuFragment) : Runnable {
        override fun run() {
            // Incremented before any check. With the -1 start in onViewCreated, the first run sees
            // 0.
            counterRef.element++
            if (counterRef.element != 11) {
                var resId: Int

                // Only the last random frame, number 10, also changes imageBottom and iconEight.
                if (counterRef.element == 10) {
                    // (0..21).random() includes both ends, and padStart pads to two digits. For
                    // example, a roll of 7 gives the name "g07" and a roll of 21 gives "g21".
                    // getResourceId turns the name into a drawable id.
                    resId = with(fragment) { requireContext().getResourceId("g" + (0..21).random().toString().padStart(2, '0'), "drawable") }
                    fragment.requireBinding().imageBottom.setImageResource(resId)
                    resId = with(fragment) { requireContext().getResourceId("g" + (0..21).random().toString().padStart(2, '0'), "drawable") }
                    fragment.requireBinding().iconEight.setImageResource(resId)
                }

                // Every random frame replaces imageLeft, iconSix, imageThree and imageFive, using
                // drawables with the g, a, p and g prefixes.
                resId = with(fragment) { requireContext().getResourceId("g" + (0..21).random().toString().padStart(2, '0'), "drawable") }
                fragment.requireBinding().imageLeft.setImageResource(resId)
                resId = with(fragment) { requireContext().getResourceId("a" + (0..21).random().toString().padStart(2, '0'), "drawable") }
                fragment.requireBinding().iconSix.setImageResource(resId)
                resId = with(fragment) { requireContext().getResourceId("p" + (0..21).random().toString().padStart(2, '0'), "drawable") }
                fragment.requireBinding().imageThree.setImageResource(resId)
                resId = with(fragment) { requireContext().getResourceId("g" + (0..21).random().toString().padStart(2, '0'), "drawable") }
                fragment.requireBinding().imageFive.setImageResource(resId)

                // Frames 0 to 10 are 200 ms apart, so frame 10 runs at about 2000 ms and the final
                // frame at about 2200 ms after the first.
                fragment.handler.postDelayed(this, 200)
                return
            }

            // The final frame replaces the random images with fixed drawables, and here imageRight
            // becomes visible.
            fragment.requireBinding().imageLeft.setImageResource(R.drawable.b022)
            fragment.requireBinding().imageRight.visibility = View.VISIBLE
            fragment.requireBinding().imageTop.setImageResource(R.drawable.b022)
            fragment.requireBinding().iconEight.setImageResource(R.drawable.b022)
            fragment.requireBinding().iconSix.setImageResource(R.drawable.b021)
            fragment.requireBinding().imageThree.setImageResource(R.drawable.b021)
            fragment.requireBinding().imageFour.setImageResource(R.drawable.b021)
            fragment.requireBinding().imageBottom.setImageResource(R.drawable.b025)
            fragment.requireBinding().iconTwo.setImageResource(R.drawable.b025)
            fragment.requireBinding().iconOne.setImageResource(R.drawable.b025)
            // The featured tiles and the card back preview may have been filled while the intro
            // ran, so their content is shown again over the final images. A choice pending in the
            // open picker stays.
            val pending = MainActivity.secondaryReverse
            fragment.cards()
            // Runs only when a primary card back is set. It reapplies the saved card back's
            // preview over the fixed image written to imageThree and imageFour above.
            // onSelectionChanged also overwrites secondaryReverse, which is why the pending value
            // is restored on the next line.
            MainActivity.primaryReverse?.let { fragment.onSelectionChanged(fragment, it.id!!) }
            MainActivity.secondaryReverse = pending
        }
    }

    private class ReverseUnlockListener(private val fragment: MenuFragment, private val adapterItem: Ref.ObjectRef<MainActivity.ReverseEntry?>, private val adapter: Ref.ObjectRef<ReverseAdapter?>) : MainActivity.DismissListener {
        override fun onDismissed() {
            // Closes the picker when the ad is dismissed. It does not save "sel_rev" or change
            // primaryReverse.
            fragment.requireBinding().blurBottom.visibility = View.GONE
            (fragment.activity as MainActivity).putPreferenceString("reverse" + adapterItem.element!!.id, "Y")
            // Once "Y" is stored, showSelectedCard shows the entry as available, and a later
            // confirmReverse for it takes the no-ad branch.
            fragment.showSelectedCard(fragment, adapterItem.element!!.id!!)
            // Rebinds the picker's cells, if an adapter exists, and then asks MainActivity to load
            // the next rewarded ad.
            adapter.element?.notifyDataSetChanged()
            (fragment.activity as MainActivity).loadRewardedAd()
        }
    }
}
