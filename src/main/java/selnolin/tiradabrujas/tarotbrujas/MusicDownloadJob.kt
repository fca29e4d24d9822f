package selnolin.tiradabrujas.tarotbrujas

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Descarga un archivo de música a la carpeta "musica" y reporta
 * progreso, fin o error en el hilo principal.
 */
class MusicDownloadJob(
    private val url: String,
    private val activity: MainActivity,
    private val fileName: String,
    private val onProgress: (Int) -> Unit,
    private val onDone: (Boolean) -> Unit,
    private val onError: (String) -> Unit
) {
    suspend fun runOn() {
        var input: BufferedInputStream? = null
        var output: FileOutputStream? = null
        var outFile: File? = null
        try {
            val urlObj = URL(url)
            val connection = urlObj.openConnection()
            connection.connect()
            // contentLength is -1 when the server sends no length, and then no progress is ever
            // reported.
            val fileLength = connection.contentLength
            input = BufferedInputStream(urlObj.openStream())

            val musicDir = File(activity.filesDir, "musica")
            // mkdir creates only this last folder level; filesDir itself already exists.
            if (!musicDir.exists()) musicDir.mkdir()

            outFile = File(musicDir, fileName)
            output = FileOutputStream(outFile)

            val buffer = ByteArray(1024)
            var totalBytesRead = 0L
            while (true) {
                val readCount = input.read(buffer)
                if (readCount == -1) break
                totalBytesRead += readCount
                if (fileLength > 0) {
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 25.
                    val progress = (totalBytesRead * 100L / fileLength.toLong()).toInt()
                    withContext(Dispatchers.Main) {
                        onProgress(progress)
                    }
                }
                output.write(buffer, 0, readCount)
            }
            output.flush()
            output.close()
            input.close()
            // The file is complete: a failure from here on (in a callback) keeps it.
            outFile = null

            // Callbacks switch to the main thread so they can update views.
            withContext(Dispatchers.Main) {
                onDone(true)
            }
        } catch (e: Exception) {
            // The streams are closed and a partial file is removed, so the next try downloads it again.
            output?.close()
            input?.close()
            outFile?.delete()
            withContext(Dispatchers.Main) {
                // The callback receives the URL rather than the exception text.
                onError(url)
            }
        }
    }
}
