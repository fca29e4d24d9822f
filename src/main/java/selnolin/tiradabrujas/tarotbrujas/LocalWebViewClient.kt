package selnolin.tiradabrujas.tarotbrujas

import android.webkit.WebView
import android.webkit.WebViewClient

// Este cliente no permite abrir enlaces externos en el navegador, solo mantiene el contenido local.
class LocalWebViewClient : WebViewClient() {
    /**
     * Returning false lets the WebView itself load any link that is tapped, so no external browser
     * is opened.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Retorna false para mantener el contenido dentro de la WebView y no abrir en navegador.
        return false
    }
}
