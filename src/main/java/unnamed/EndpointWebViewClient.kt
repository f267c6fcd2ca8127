package unnamed

import android.content.Context

/** Client of the sports agenda's WebView: shows the agenda page (settings slot 9). */
class EndpointWebViewClient(context: Context, url: String?) : AdWebViewClient(context, url)
