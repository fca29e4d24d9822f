package sound

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one background track (an article's music) on a single MediaPlayer, built with
 * builder().path(..).looping(..).autoStart(..).play(context). A new play() replaces the old track.
 */
object SoundHelper {
    private var player: MediaPlayer? = null
    private var path: String? = null
    private var looping = false
    /**
     * This is set after MediaPlayer.stop(), which leaves the player unusable until it is prepared
     * again.
     */
    private var stopped = false
    /** Set until a track plays and by clear(): there is no track, so volume steps of a fade are dropped. */
    private var cleared = true

    fun builder(): Builder = Builder()

    class Builder {
        private var path: String? = null
        private var looping = false
        private var autoStart = false

        fun path(path: String): Builder {
            this.path = path
            return this
        }

        fun looping(looping: Boolean): Builder {
            this.looping = looping
            return this
        }

        fun autoStart(autoStart: Boolean): Builder {
            this.autoStart = autoStart
            return this
        }

        fun play(context: Context) {
            // Calling play() with no path throws before any player is touched.
            SoundHelper.play(context, path ?: throw IllegalStateException("no path"), looping, autoStart)
        }
    }

    private fun play(context: Context, path: String, looping: Boolean, autoStart: Boolean) {
        // Releasing the previous player first keeps at most one MediaPlayer alive.
        clear()
        // This is cleared before prepare. A failed prepare therefore leaves no player with cleared
        // still false, so setVolume throws and resume() tries the same path again.
        cleared = false
        this.path = path
        this.looping = looping
        val mp = MediaPlayer()
        try {
            mp.setDataSource(path)
            mp.isLooping = looping
            // prepare() is synchronous and blocks the calling thread until the file is ready or
            // fails.
            mp.prepare()
            player = mp
            stopped = false
            if (autoStart) mp.start()
        } catch (e: Exception) {
            // A missing or unreadable file leaves no player; setVolume then reports it as not ready.
            mp.release()
        }
    }

    /** Sets both channels to [volume] (0..1). Throws IllegalStateException while no track is ready. */
    fun setVolume(volume: Float) {
        val mp = player
        if (mp == null) {
            // Before the first play() or after clear(), a volume change is dropped instead of
            // throwing.
            if (cleared) return
            throw IllegalStateException("no track ready")
        }
        mp.setVolume(volume, volume)
    }

    fun pause() {
        val mp = player ?: return
        // A stopped MediaPlayer may not be paused, so pause is skipped in that state.
        if (!stopped && mp.isPlaying) mp.pause()
    }

    /** Continues a paused track; a stopped one is prepared again and starts from the beginning. */
    fun resume(context: Context) {
        val mp = player
        if (mp == null) {
            val last = path
            // This retries a track whose play() failed, starting it at once. After clear(),
            // nothing is replayed.
            if (!cleared && last != null) play(context, last, looping, true)
            return
        }
        try {
            if (stopped) {
                // A stopped MediaPlayer has to be prepared again before start(), and it then
                // starts from the beginning.
                mp.prepare()
                stopped = false
            }
            if (!mp.isPlaying) mp.start()
        } catch (e: Exception) {
        }
    }

    fun stop() {
        val mp = player ?: return
        if (!stopped) {
            mp.stop()
            stopped = true
        }
    }

    /** Releases the player; the helper stays usable for the next play(). */
    fun clear() {
        // release() frees the native player, and the reference is dropped so no later call can use
        // a released player.
        player?.release()
        player = null
        stopped = false
        cleared = true
    }
}
