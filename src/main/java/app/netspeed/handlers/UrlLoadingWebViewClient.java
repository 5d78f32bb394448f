package app.netspeed.handlers;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every navigation in the same WebView instead of passing links to another app. Returning
 * true tells the WebView that the link is already loaded. Both modes behave the same.
 */
public final class UrlLoadingWebViewClient extends WebViewClient {
    public final int mode;

    public UrlLoadingWebViewClient(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0:
                view.loadUrl(url);
                return true;
            default:
                view.loadUrl(url);
                return true;
        }
    }

    /**
     * Android calls this request-based overload on API 24 and newer. The String overload above
     * serves older versions.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0:
                view.loadUrl(request.getUrl().toString());
                return true;
            default:
                view.loadUrl(request.getUrl().toString());
                return true;
        }
    }
}
