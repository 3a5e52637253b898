/*
 * Shows a web page inside the activity. onCreate reads the "title" and "url" intent extras, and
 * startWebView sets up the WebView and its cookie handling, then loads the URL or closes the
 * activity if there is none. A progress bar in the loader layout is visible while the page loads.
 */
package ir.talrolor.ostaadapp.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.databinding.ActivityWebViewerBinding
import ir.talrolor.ostaadapp.utils.Utilities

class WebViewerActivity : FullAppCompatActivity() {
    private lateinit var binding: ActivityWebViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityWebViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity was started with no extras at all, while a missing "title"
        // just gives an empty string.
        val title = (intent.extras!!.getString("title", ""))
        // The toolbar setup below still runs even when startWebView has already called finish().
        startWebView(intent.extras!!.getString("url"))
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, title))
    }

    private fun startWebView(url: String?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        binding.webView.visibility = View.VISIBLE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        binding.webView.settings.builtInZoomControls = true

        val webviewCookieManager = CookieManager.getInstance()
        // Before Lollipop, existing cookies are cleared and synced through CookieSyncManager; on
        // later versions this WebView may accept third-party cookies and the cookie store is
        // flushed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val cookieSyncMngr = CookieSyncManager.createInstance(this)
            webviewCookieManager.removeAllCookie()
            webviewCookieManager.setAcceptCookie(true)
            cookieSyncMngr.sync()
        } else {
            webviewCookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            webviewCookieManager.flush()
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // This sets the activity's own title on every progress callback.
                title = "Loading..."

                binding.loader.progress.visibility = View.VISIBLE
                // The bar is shown again on each update and hidden only once progress reaches 100.
                if (progress == 100) binding.loader.progress.visibility = View.GONE
            }
        }
        // If the "url" extra is missing, the activity closes without loading anything.
        if (url == null){
            finish()
            return
        }
        binding.webView.loadUrl(url)
    }
}
