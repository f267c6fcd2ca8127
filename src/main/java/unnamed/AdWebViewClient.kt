package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/** Client of the home screen's ads WebView: shows the panel's ads page (settings slot 8). */
open class AdWebViewClient(context: Context, private val url: String?) : WebViewClient() {
    /** Loads the ads page into [webView]; without an address the view stays hidden. */
    fun attach(webView: WebView) {
        webView.webViewClient = this
        if (url.isNullOrBlank()) webView.visibility = View.GONE else webView.loadUrl(url)
    }
}
