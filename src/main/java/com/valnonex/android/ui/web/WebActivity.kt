/*
 * Shows one web page in an embedded WebView, reading its address from the "url" extra that start
 * puts in and using that address as the toolbar title. A WebViewClient sorts each navigation:
 * video, phone, messaging and mail links go out to other apps through intents, and every other
 * link loads in the WebView. The two flags mLoadingFinished and mRedirect are shared between the
 * navigation and page callbacks, and they decide when the loader's refreshing indicator is shown
 * and hidden. A finished page whose address starts with the success address sets RESULT_OK for the
 * caller that started this screen for a result.
 */
package com.valnonex.android.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.valnonex.android.R
import com.valnonex.android.data.remote.RetrofitClient

import kotlinx.android.synthetic.main.activity_common_web_view.*

import timber.log.Timber

class WebActivity : AppCompatActivity() {
    /**
     * Address to open, read in onCreate; it is also the toolbar title, so it must be set before
     * setupUpActionBar runs.
     */
    var mUrl: String = ""
    /**
     * Goes false when a navigation or page starts, and back to true in onPageFinished only while
     * no redirect is pending.
     */
    var mLoadingFinished = true
    /**
     * Set when a navigation begins before the current page finishes; onPageFinished then leaves
     * the indicator on and clears this flag.
     */
    var mRedirect = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web_view)
        // Turns off the loader's own pull gesture, so only the web client below drives its
        // indicator.
        loader.isEnabled = false

        intent.extras?.run {
            mUrl = getString("url")
        }
        // The title and the client are set before loadUrl, so the callbacks for the first page
        // already reach this client.
        setupUpActionBar()
        initWebClient()
        webContent.loadUrl(mUrl)
    }

    private fun initWebClient() {
        webContent.settings.javaScriptEnabled = true
        webContent.webChromeClient = WebChromeClient()
        webContent.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the address; only the last branch lets
            // it load.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A new navigation before the current page finished is treated as a redirect
                if (!mLoadingFinished) {
                    this@WebActivity.mRedirect = true
                }
                val url = request.url.toString()
                Timber.i("URL: $url")

                return when {
                    // Matches only a literal ".mp4" ending; for example, "clip.mp4?x=1" falls
                    // through to the default branch.
                    url.endsWith(".mp4") -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(url), "video/*")
                        // NEW_TASK is set because the intent is started from the view's context
                        // rather than the activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view.context.startActivity(intent)
                        true
                    }
                    // Phone and messaging links are handed to the system apps
                    url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view.context.startActivity(intent)
                        true
                    }
                    url.startsWith("mailto:") -> {
                        // The parsed link gives recipient, subject, cc and body; cc is wrapped in
                        // an array only when present, otherwise the extra is null.
                        val mailTo = MailTo.parse(url)
                        val i = Intent(Intent.ACTION_SEND)
                            .apply {
                                type = "text/html"
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                                putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                                putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                                putExtra(Intent.EXTRA_TEXT, mailTo.body)
                            }
                        startActivity(i)
                        mLoadingFinished = false
                        loader.isRefreshing = true

                        true
                    }
                    else -> {
                        mLoadingFinished = false
                        loader.isRefreshing = true

                        // The base WebViewClient returns false, so the WebView loads the link
                        // itself while the indicator shows.
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.i("onPageStarted: $url")
                // Pairs with onPageFinished: each page start marks loading as unfinished and shows
                // the indicator.
                mLoadingFinished = false

                loader.isRefreshing = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Nothing here resets the result, so once a success page is reached, RESULT_OK
                // stays set until the activity closes.
                if (url.startsWith(RetrofitClient.serverUrl("https://beta.payments.example:5003") + "success")) {
                    setResult(Activity.RESULT_OK)
                }
                // On a normal load both flags end settled and the indicator is hidden; during a
                // redirect this block is skipped, so the indicator stays on for the next page.
                if (!mRedirect) {
                    mLoadingFinished = true
                    loader.isRefreshing = false
                }

                // The redirect flag is spent by one finish, so the next finished page hides the
                // indicator.
                if (!mLoadingFinished || mRedirect) {
                    mRedirect = false
                } else {
                    // loading of the page is finished so we will be hiding the progress bar.
                    loader.isRefreshing = false
                }
            }
        }
    }

    private fun setupUpActionBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = mUrl
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow acts as back, closing the screen and returning any result already set.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Must be called from an Activity, because onActivityResult for requestCode is where the
         * caller receives RESULT_OK.
         */
        fun start(activity: Activity, url: String, requestCode: Int = 0) {
            val bundle = Bundle().apply {
                putString("url", url)
            }
            val intent = Intent(activity, WebActivity::class.java).apply {
                putExtras(bundle)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
