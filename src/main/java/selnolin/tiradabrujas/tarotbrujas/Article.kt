/*
 * Shows the current article from MainActivity: blurred cover images, the title, the HTML content
 * in a WebView, up to three recommended articles, and a rating row that disappears once the
 * "rated" preference is 1. Tapping the badge plays the article's voice file over looping
 * background music, downloading missing files into filesDir/musica first. The voice runs in a
 * MediaPlayer whose seek bar and time labels refresh every 100 ms, while the music runs through
 * SoundHelper with fades posted as VolumeFadeTask steps. The flags idle and isPlaying keep a
 * second session from starting, and onDestroyView releases the player and stops the music.
 */
package selnolin.tiradabrujas.tarotbrujas

import app.adapters.ArticlesAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerScreenBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import sound.SoundHelper
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

class Article : Fragment() {

    private var _binding: PlayerScreenBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, where _binding is non-null; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds bare file names, not full paths, resolved against filesDir/musica; tryStartPlayback
     * starts only when every entry exists on disk.
     */
    private val musicPaths = ArrayList<String>() // Hacer la lista de rutas accesible desde otras funciones

    private var isPlaying = false
    private var isResumed = false // Controla si el fragmento está en primer plano
    /**
     * Stays null unless the rating row is shown; the list order matches option numbers 1 to 5
     * minus one, which selectOption relies on.
     */
    private var optionButtons: ArrayList<ImageButton>? = null       // lista de los botones
    /**
     * Ranges over 1 to 5; values below 4 only save the rating, while 4 and 5 also open the store
     * page.
     */
    private var selectedOption = 0                                  // índice de la opción seleccionada
    private var mediaPlayer: MediaPlayer? = null                    // objeto para reproducir el audio
    private var handler: Handler? = null                            // handler y runnable para actualizar la barra de progreso
    private var updateSeekBar: Runnable? = null
    /**
     * Taken from the article's musicVol; it is the target of the music fade-in and the start of
     * the fade-out.
     */
    private var startVolume = 1.0f
    /**
     * Taken from the article's voiceVol and applied to both channels of the voice MediaPlayer.
     */
    private var playerVolume = 1.0f
    /**
     * True while no session runs; tryStartPlayback clears it, and completion or a failed start
     * sets it back, so only one of the two download callbacks can start playback.
     */
    private var idle = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the recommendations are built; it relies on the view existing because Glide
        // is bound to requireView().
        setupContent()

        MainActivity.currentSection = "artres"

        // Filled in order by the three lookups below, so the fallback can skip articles already
        // picked.
        val recommended = ArrayList<MainActivity.Article>()

        // Obtén la lista de artículos desde MainActivity
        val articleList = MainActivity.articles

        // Buscar el índice del artículo actual
        val currentIndex = articleList.indexOf(
            MainActivity.articles.find { it.id == MainActivity.currentArticle!!.id }
        )

        // Funciones para obtener artículos con fallback a un aleatorio
        fun getArticleWithFallback(index: Int): MainActivity.Article? {
            // An index past the end throws and falls to a random article that is neither the
            // current one nor already recommended. Example: with 5 articles and the current at
            // index 3, index 4 is taken directly, while 5 and 6 each pick at random. If the
            // current article is not found, indexOf returns -1 and indexes 0, 1 and 2 are used.
            return try {
                // Intentar obtener el artículo en la posición deseada
                MainActivity.articles[index]
            } catch (e: Exception) {
                // Si hay un error al acceder al índice, seleccionar uno aleatorio
                try {
                    val availableArticles = MainActivity.articles.filter {
                        it.id != MainActivity.currentArticle!!.id && it !in recommended
                    }
                    // With nothing left to pick the lookup yields null and nothing is added, so
                    // the list can hold fewer than three articles.
                    if (availableArticles.isNotEmpty()) {
                        availableArticles.random()
                    } else {
                        null // Si no hay artículos disponibles, devuelve null
                    }
                } catch (e1: Exception) {
                    null
                }
            }
        }

        // Agregar artículos recomendados con manejo de errores
        getArticleWithFallback(currentIndex + 1)?.let { recommended.add(it) }
        getArticleWithFallback(currentIndex + 2)?.let { recommended.add(it) }
        getArticleWithFallback(currentIndex + 3)?.let { recommended.add(it) }

        // A one-column grid, so the recommendations stack vertically.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        val adapter: RecyclerView.Adapter<*>? =
            context?.let { ArticlesAdapter(it, activity as MainActivity, recommended) }
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        // ver si ya fue votado en cualquier articulo
        if ((activity as MainActivity).getPrefFloatDefault("rated") == 1f) {
            // Once any article has been rated, the rating row stays hidden and its listeners are
            // never set.
            binding.headerLayout.visibility = View.GONE
        } else {
            // añadir los escuchadores
            binding.playButton.setOnClickListener  { selectOption(1) }
            binding.nextButton.setOnClickListener  { selectOption(2) }
            binding.previousButton.setOnClickListener { selectOption(3) }
            binding.shuffleButton.setOnClickListener{ selectOption(4) }
            binding.repeatButton.setOnClickListener { selectOption(5) }

            // Index i holds option i + 1, so selectOption(m) marks indexes m - 1 down to 0.
            optionButtons = arrayListOf(binding.playButton, binding.nextButton,
                binding.previousButton, binding.shuffleButton, binding.repeatButton)
            // Mostrar los botones
            binding.headerLayout.visibility = View.VISIBLE

            // The duration text and action button stay hidden until an option is chosen.
            binding.durationText.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
        }
    }

    private fun setupContent() {
        val mainActivity = activity as MainActivity

        // Articles with no voice hide the playback controls.
        if (MainActivity.currentArticle!!.voice.isNullOrBlank()) {
            binding.controlsLayout.visibility = View.GONE
        }

        // Both volumes must be non-null; a missing one throws here, before any image or content is
        // loaded.
        startVolume = MainActivity.currentArticle!!.musicVol!!
        playerVolume = MainActivity.currentArticle!!.voiceVol!!

        binding.albumText.text = MainActivity.currentArticle!!.title

        binding.playerContainer.visibility = View.INVISIBLE
        binding.thumbnailImage.visibility = View.INVISIBLE
        // Botón de reproducción del audio
        binding.badgeImage.setOnClickListener {
            // The badge works in three states: playing pauses both the voice and the music; paused
            // with a player resumes both; with no player, it finds or downloads the files and
            // starts a new session.
            if (isPlaying) {
                binding.badgeImage.setImageResource(R.drawable.ic_play)
                isPlaying = false
                mediaPlayer?.pause()
                SoundHelper.pause()
            } else {
                if (mediaPlayer != null) {
                    binding.badgeImage.setImageResource(R.drawable.ic_pause)
                    isPlaying = true
                    mediaPlayer?.start()
                    SoundHelper.resume(
                        requireContext()
                    )
                } else {
                    // The icon stays empty while the files are checked or fetched;
                    // tryStartPlayback sets the pause icon once playback begins.
                    binding.badgeImage.setImageDrawable(null)

                    // Obtener las rutas de música y voz
                    val musicUrl = if (MainActivity.currentArticle!!.music!!.isEmpty()) "" else extractFileName(MainActivity.currentArticle!!.music!!)!!
                    // An empty music string means the article has no music, so musicUrl stays
                    // empty; otherwise the file name after the last '/' is the local name.
                    val musicDownloadUrl = MainActivity.currentArticle!!.music
                    // The device language fills the "(lang)" placeholder of the voice URL, and
                    // unsupported languages fall back to English. Example: "pt" is kept, while
                    // "ja" becomes "en".
                    val allowedLangs = listOf("es","pt","fr","de","it","en","pl")
                    val lang: String = Locale.getDefault().language
                    val langset = if (lang in allowedLangs) lang else "en"
                    val voiceDownloadUrl = MainActivity.currentArticle!!.voice!!.replace("(lang)", langset)
                    // The name is taken after the substitution, so each language is stored as its
                    // own local file.
                    val voiceUrl = extractFileName(voiceDownloadUrl)!!

                    // These names are the files tryStartPlayback requires before it starts.
                    if (musicUrl.isNotEmpty()) musicPaths.add(musicUrl)
                    musicPaths.add(voiceUrl)

                    // Verificar si ambos archivos ya existen localmente
                    val musicFile = musicUrl?.let { File(requireContext().filesDir, "musica/$it") }
                    // Both files are looked up under filesDir/musica, the same folder the
                    // downloads name as their target.
                    val voiceFile = voiceUrl.let { File(requireContext().filesDir, "musica/$it") }

                    // An article without music has no music file to find or fetch.
                    if ((musicUrl.isEmpty() || musicFile!!.exists()) && voiceFile.exists()) {
                        // Both files are already on disk, so playback starts with no download.
                        tryStartPlayback(musicUrl, voiceUrl)
                        binding.thumbnailImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.scale_in
                            )
                        )
                        binding.thumbnailImage.visibility = View.VISIBLE
                    } else {
                        // Si uno o ambos archivos no existen, mostrar el cargador y descargarlos
                        binding.loadingView.start()

                        // The two downloads run independently and each callback calls
                        // tryStartPlayback. When both files are missing, the first download to
                        // finish finds the other file absent and starts nothing, and the second
                        // one starts playback. Each callback stops the loader.
                        if (musicUrl.isNotEmpty() && !musicFile!!.exists()) {
                            mainActivity.downloadFile(
                                requireContext(), musicDownloadUrl!!, musicUrl, {},
                                { success: Boolean ->
                                    binding.loadingView.stop()
                                    // A failed music download shows a message; the voice download
                                    // still runs on its own.
                                    if (success) {
                                        tryStartPlayback(
                                            musicUrl,
                                            voiceUrl
                                        )
                                        binding.thumbnailImage.startAnimation(
                                            AnimationUtils.loadAnimation(
                                                requireContext(),
                                                R.anim.scale_in
                                            )
                                        )
                                        binding.thumbnailImage.visibility = View.VISIBLE
                                    } else {
                                        mainActivity.showMessage(
                                            requireContext().getString(R.string.artcli)
                                        )
                                    }
                                },
                                {},
                                "musica"
                            )
                        }

                        // Runs whether or not the music was missing, so both files can download at
                        // the same time.
                        if (!voiceFile.exists()) {
                            mainActivity.downloadFile(
                                requireContext(), voiceDownloadUrl, voiceUrl, {},
                                { success: Boolean ->
                                    binding.loadingView.stop()
                                    if (success) {
                                        tryStartPlayback(
                                            musicUrl,
                                            voiceUrl
                                        )
                                        binding.thumbnailImage.startAnimation(
                                            AnimationUtils.loadAnimation(
                                                requireContext(),
                                                R.anim.scale_in
                                            )
                                        )
                                        binding.thumbnailImage.visibility = View.VISIBLE
                                    } else {
                                        // Unlike the music failure, this message adds the voice
                                        // file name.
                                        mainActivity.showMessage(requireContext().getString(R.string.artcli) + voiceUrl)
                                    }
                                },
                                {},
                                "musica"
                            )
                        }
                    }
                }
            }
        }

        binding.infoCard.visibility = View.GONE

        val imageUrl = MainActivity.currentArticle!!.img

        // The cover is center-cropped and blurred with radius 15 and sampling 3. It decodes as
        // RGB_565, which uses 2 bytes per pixel instead of 4.
        Glide.with(requireView())
            .load(imageUrl)
            .dontAnimate()
            .apply(RequestOptions().transform(CenterCrop(), BlurTransformation(15, 3)).format(DecodeFormat.PREFER_RGB_565))
            .into(binding.coverImage)

        // Fade the coverImage
        binding.coverImage.alpha = 0.7f

        // The thumbnail gets a stronger blur, radius 20 with sampling 2, and no crop; it stays
        // invisible until playback starts.
        Glide.with(requireView())
            .load(imageUrl)
            .dontAnimate()
            .apply(RequestOptions().transform(BlurTransformation(20, 2)).format(DecodeFormat.PREFER_RGB_565))
            .into(binding.thumbnailImage)

        // The icon shows the same image without blur.
        Glide.with(requireContext())
            .load(imageUrl)
            .dontAnimate()
            .into(binding.iconImage)

        binding.infoCard.visibility = View.VISIBLE

        // Configure WebView
        binding.webView.settings.javaScriptEnabled = true
        // JavaScript, file access and DOM storage are switched on for the article's HTML.
        binding.webView.settings.allowFileAccess = true

        binding.webView.settings.domStorageEnabled = true


        // Hacer el fondo del WebView transparente
        binding.webView.setBackgroundColor(Color.TRANSPARENT) // Fondo transparente


        // Ocultar las barras de scroll de la WebView
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false


        // The WebView and its children never take focus.
        binding.webView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding.webView.isFocusable = false
        binding.webView.isFocusableInTouchMode = false


        binding.webView.webViewClient = LocalWebViewClient() // Obligamos a usar este cliente interno

        // The article content goes into the body as it is. The styles give white text on a
        // transparent page and turn off text selection.
        val htmlData = """
            <html>
            <head>
                <style>
                    body {
                        background-color: transparent;
                        color: white;
                        margin: 0;
                        padding: 10px;
                        font-family: Arial, sans-serif;
                        -webkit-user-select: none; /* Safari */
                        -moz-user-select: none;    /* Firefox */
                        -ms-user-select: none;     /* Internet Explorer/Edge */
                        user-select: none;
                    }
                    .container {
                        font-family: Arial, sans-serif;
                    }
                    h1, h2, h3 {
                        color: white;
                    }
                    p {
                        color: white;
                    }
                </style>
            </head>
            <body>
                ${MainActivity.currentArticle!!.content}
            </body>
            </html>
        """.trimIndent()

        // With a null base URL, the page is given no origin for relative links.
        binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
    }

    /**
     * Returns the text after the last '/', or null when there is none. Examples: "a/b/track.mp3"
     * gives "track.mp3"; "a/b/" gives null; "track.mp3", with no '/', also gives null because the
     * missing-delimiter value is empty.
     */
    fun extractFileName(url: String): String? {
        // Usamos substringAfterLast con un default vacío para evitar nulls
        val fileName = url.substringAfterLast('/', "")
        return fileName.ifEmpty { null } // Retorna null si el String está vacío
    }

    /**
     * Handles a tap on rating option m, from 1 to 5. It scrolls past the header, resets all five
     * icons, marks options 1 to m as selected and shows the action button. Example: m = 3 gives
     * indexes 2, 1 and 0 the replay icon.
     */
    private fun selectOption(m: Int) {

        // Desplazar hasta el final de headerLayout
        binding.scrollView.post {
            // Runs after the pending layout pass, so headerLayout.bottom holds its laid-out value.
            binding.scrollView.smoothScrollTo(0, binding.headerLayout.bottom)
        }


        // Animación a la opción seleccionada
        val scale = AnimationUtils.loadAnimation(requireContext(), R.anim.scale)
        binding.actionButton.startAnimation(scale)

        // Pone el icono a cada boton
        binding.playButton.setBackgroundResource(R.drawable.ic_action_play)
        binding.nextButton.setBackgroundResource(R.drawable.ic_action_play)
        binding.previousButton.setBackgroundResource(R.drawable.ic_action_play)
        binding.shuffleButton.setBackgroundResource(R.drawable.ic_action_play)
        binding.repeatButton.setBackgroundResource(R.drawable.ic_action_play)

        // Cambia el icono de los anteriores a seleccionado
        for (i1 in m - 1 downTo 0) {
            // Throws if optionButtons is null, but selectOption is only reachable through the
            // listeners that are set together with that list.
            optionButtons!![i1].setBackgroundResource(R.drawable.ic_action_replay)
        }

        // Mostrar el duration
        binding.durationText.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE

        // The action listener reads this field when it is tapped, so a later selection changes
        // what an earlier listener does.
        selectedOption = m

        binding.actionButton.alpha = 1f

        // Each selection replaces the listener. Both branches hide the row, thank the user and
        // save "rated" as 1, so the row stays hidden on every later article.
        binding.actionButton.setOnClickListener {
            if (selectedOption<4) {
                binding.footerLayout.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.durationText.visibility = View.GONE
                binding.titleText.text = getString(R.string.thanks)
                (activity as MainActivity).putPrefFloat(1f, "rated")
            } else {
                binding.footerLayout.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.durationText.visibility = View.GONE
                binding.titleText.text = getString(R.string.thanks)
                (activity as MainActivity).pendingShare = true
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
                // Without a store app nothing opens, and the rating is kept all the same.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                (activity as MainActivity).putPrefFloat(1f, "rated")
            }
        }
    }



    /**
     * Starts the music file looping through SoundHelper, then fades it in from 0 to startVolume
     * over 3 s.
     */
    private fun playTrack(musicName: String?) {
        SoundHelper
            .builder()
            .path(File(requireContext().filesDir, "musica/$musicName").absolutePath)
            .looping(true)
            .autoStart(true)
            .play(requireContext())

        // Aplicar el volumen de la música y el fundido; si falla, reintentar cada 100 ms
        var attempts = 0
        // If setting the volume or fading throws, it retries every 100 ms until both succeed.
        fun applyVolume() {
            try {
                SoundHelper.setVolume(startVolume)
                fadeVolume(0f, startVolume, 3f)
            } catch (e: Exception) {
                Handler().postDelayed({
                    try {
                        attempts++
                        applyVolume()
                    } catch (ignored: Exception) {
                    }
                }, 100)
            }
        }
        applyVolume()
    }

    /**
     * Splits the fade into 100 ms steps. Example: from 0 to 0.8 over 3 s gives 30 steps of about
     * 0.0267. VolumeFadeTask sets 31 values, for steps 0 to 30, and ends on exactly 0.8 about 3 s
     * later.
     */
    fun fadeVolume(from: Float, to: Float, duration: Float) {
        val uiHandler = Handler(Looper.getMainLooper())
        // The step count is truncated to an Int, so a duration of 0.25 s gives 2 steps.
        val stepCount = (duration * 1000 / 100L).toInt() // Número de pasos
        uiHandler.post(
            VolumeFadeTask(
                stepCount,
                from, (to - from) / stepCount, uiHandler, 100L,
                to
            )
        )
    }


    /**
     * Checks every name in musicPaths rather than the two arguments, then starts only when all of
     * them exist and no session is running. The music starts at once and the voice 2000 ms later.
     */
    private fun tryStartPlayback(musicUrl: String, voiceUrl: String) {
        // Verificar si todos los archivos necesarios existen
        var everythingOk = true
        for (i in musicPaths.indices) {
            val file: File = File(requireContext().filesDir, "musica/" + musicPaths[i])
            if (!file.exists()) {
                everythingOk = false
            }
        }
        // Si todos los archivos existen, iniciar la reproducción
        if (everythingOk && idle) {
            idle = false
            isPlaying = true
            // The progress resets for the new session before the voice player sets the bar's
            // maximum.
            binding.progressBar.progress = 0

            binding.playerContainer.startAnimation(
                AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in)
            )
            binding.playerContainer.visibility = View.VISIBLE
            binding.badgeImage.setImageResource(R.drawable.ic_pause)

            // An article without music plays its voice alone.
            if (musicUrl.isNotEmpty()) playTrack(musicUrl)
            // Any exception thrown while starting the voice is caught here and dropped.
            Handler().postDelayed({
                try {
                    startPlayback(voiceUrl)
                } catch (e: Exception) {
                }
            }, 2000)
        }
    }



    /**
     * Builds a new MediaPlayer for the local voice file and links it to the seek bar. prepare()
     * blocks until the file is ready, then the bar's maximum becomes the duration in milliseconds.
     */
    private fun startPlayback(voiceName: String) {
        // Configuración de la barra de progreso
        handler = Handler()
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek the voice; the progress set by the refresh runnable
                // is ignored here.
                if (fromUser) mediaPlayer?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Ruta absoluta a la voz
        val voicePath = File(requireContext().filesDir, "musica/$voiceName").absolutePath

        // Liberar el mediaPlayer anterior si ya existe
        if (mediaPlayer != null) {
            // A previous player is released before the field points to the new one.
            mediaPlayer!!.release()
        }

        val player = MediaPlayer()
        mediaPlayer = player
        try {
            // Establecer el origen de datos para reproducir desde el archivo
            mediaPlayer!!.setDataSource(voicePath)

            // Ajustar el volumen al valor de `playerVolume`
            mediaPlayer!!.setVolume(playerVolume, playerVolume)


            // On completion it ends the session: it marks idle, releases the player, stops the
            // refresh runnable and hides the player and thumbnail. The music then fades from
            // startVolume to 0 over 3 s, and VolumeFadeTask stops SoundHelper when it reaches 0.
            mediaPlayer!!.setOnCompletionListener { mp: MediaPlayer ->
                idle = true

                mp.release()

                handler!!.removeCallbacks(updateSeekBar!!)
                binding.badgeImage.setImageResource(R.drawable.ic_play)
                isPlaying = false
                binding.playerContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.scale_out
                    )
                )
                binding.playerContainer.visibility = View.INVISIBLE

                // With no player left, the next badge tap takes the setup branch and starts a new
                // session.
                mediaPlayer = null
                fadeVolume(startVolume, 0f, 3f)

                binding.thumbnailImage.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.scale_out
                    )
                )
                binding.thumbnailImage.visibility = View.INVISIBLE
            }
            mediaPlayer!!.prepare() // Preparar y comenzar la reproducción
            mediaPlayer!!.start()
            binding.progressBar.max = mediaPlayer!!.duration
            // Each run reposts itself after 100 ms until the completion listener or onDestroyView
            // removes it.
            updateSeekBar = object : Runnable {
                override fun run() {
                    // Reads the local player instead of the field, which the completion listener
                    // sets to null.
                    binding.progressBar.progress = player.currentPosition
                    updateTimeLabels()
                    handler!!.postDelayed(this, 100)
                }
            }
            handler!!.postDelayed(updateSeekBar!!, 100)
        } catch (e: Exception) {
            e.printStackTrace()
            // A voice file that cannot be played leaves nothing playing, so the next tap starts over.
            player.release()
            mediaPlayer = null
            idle = true
            isPlaying = false
            SoundHelper.stop()
            binding.badgeImage.setImageResource(R.drawable.ic_play)
        }

    }


    /**
     * Formats the elapsed time as mm:ss and the remaining time as -mm:ss. Example: at 75,500 ms of
     * 200,000 it shows "01:15" and "-02:04", since the remaining 124,500 ms is 2 minutes and 124 %
     * 60 = 4 seconds. With no player, both read zero.
     */
    private fun updateTimeLabels() {
        val currentPos = mediaPlayer?.currentPosition ?: 0
        val totalDuration = mediaPlayer?.duration ?: 0
        val remainingTime = totalDuration - currentPos

        // Convertir tiempo actual y restante
        val currentTime = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(currentPos.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(currentPos.toLong()) % 60
        )

        val remainingFormatted = String.format(
            "-%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(remainingTime.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(remainingTime.toLong()) % 60
        )

        // Actualiza solo los labels de tiempo en este fragmento
        binding.artistText.text = currentTime
        binding.elapsedText.text = remainingFormatted
    }


    /**
     * Each cleanup step sits in its own try, so one failure, such as a null handler when playback
     * never began, does not skip the steps after it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        try {
            mediaPlayer?.release()
        } catch (e: Exception) {
        }

        try {
            mediaPlayer = null
        } catch (e: Exception) {
        }

        try {
            // Throws when no session has set the handler and runnable; the catch makes that case
            // do nothing.
            handler!!.removeCallbacks(updateSeekBar!!)
        } catch (e: Exception) {
        }

        try {
            // Detener y limpiar la música de fondo
            SoundHelper.stop()
            SoundHelper.clear()
        } catch (e: Exception) {
            // No es necesario hacer nada si ya se liberó o no existe
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            isResumed = true // Confirma que el fragmento está en primer plano
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onStop() {
        super.onStop()

        try {
            isResumed = false // Marca que el fragmento ya no está en primer plano
        } catch (e: java.lang.Exception) {
        }
    }

}
