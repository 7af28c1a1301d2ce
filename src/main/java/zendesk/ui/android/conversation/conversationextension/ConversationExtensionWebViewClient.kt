/*
 * Tracks the extension view's page load through WebView callbacks. Valid main-frame links go to
 * the view's handlers instead of loading, main-frame errors set hasPageErrors, and a clean finish
 * reports the title and the page-loaded event. The callbacks read and write three flags on the
 * view, hasNavigatedToExternalUrl, hasPageFinishedLoading and hasPageErrors, so the order of
 * start, error and finish decides what gets reported.
 */
package zendesk.ui.android.conversation.conversationextension

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ConversationExtensionWebViewClient constructor(
    private val conversationExtensionView: ConversationExtensionView
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        if (request?.url?.let { URLUtil.isValidUrl(it.toString()) } == true && request.isForMainFrame) {
            conversationExtensionView.hasNavigatedToExternalUrl = true
            conversationExtensionView.handleUrlOpenOverride()
            request.url?.let { conversationExtensionView.handlers.onUrlClick(it.toString()) }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        if (url != null && URLUtil.isValidUrl(url)) {
            conversationExtensionView.hasNavigatedToExternalUrl = true
            conversationExtensionView.handleUrlOpenOverride()
            conversationExtensionView.handlers.onUrlClick(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The finished flag is cleared only if no load has finished yet or an external URL was
        // opened. After one finished load, later starts leave it true.
        if (!conversationExtensionView.hasPageFinishedLoading || conversationExtensionView.hasNavigatedToExternalUrl) {
            conversationExtensionView.hasPageFinishedLoading = false
        }
    }

    /**
     * Reports the failed load to the handlers and marks the page as failed.
     *
     * @param view the webview
     * @param failingUrl the url that failed to load
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        conversationExtensionView.handlers.onError.invoke()
        conversationExtensionView.hasPageErrors = true
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only main-frame failures count. Errors on subresources or frames do not mark the page as
        // failed.
        if (request != null && request.isForMainFrame) {
            conversationExtensionView.handlers.onError.invoke()
            conversationExtensionView.hasPageErrors = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (request != null && request.isForMainFrame) {
            conversationExtensionView.handlers.onError.invoke()
            conversationExtensionView.hasPageErrors = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view ?: return
        // Only loads with no recorded errors that have reached full progress are reported.
        if (!conversationExtensionView.hasPageErrors && view.progress == 100) {
            val uriWithoutScheme = view.url?.replace(Regex("^https?://"), "")
            if (view.title != uriWithoutScheme && view.title != view.url) {
                conversationExtensionView.handlers.onTitleChange.invoke(view.title)
            }
            // Setting the flag here stops onPageLoaded from firing again until onPageStarted
            // clears it. Once an external URL has been opened, though, every clean finish fires
            // it.
            if (!conversationExtensionView.hasPageFinishedLoading || conversationExtensionView.hasNavigatedToExternalUrl) {
                conversationExtensionView.handlers.onPageLoaded.invoke()
                conversationExtensionView.hasPageFinishedLoading = true
            }
        }
    }
}
