/*
 * Keeps WebFragment's page navigation inside its WebView and shows a loading dialog stored on the
 * fragment. The dialog is created on the first resource load and dismissed when a page finishes.
 */
package com.calnedex.funnyvideos.fragment;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

 class WebClient extends WebViewClient {
    final WebFragment fragment;

    WebClient( WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView webview, String url) {
        super.onLoadResource(webview, url);
        // Nothing here sets loadingDialog back to null, so it is created and shown only once per
        // fragment; later page finishes dismiss that same instance.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new ProgressDialog(fragment.g());
            fragment.loadingDialog.setMessage("Loading...");
            fragment.loadingDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        fragment.loadingDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Loads every followed link in the same WebView instead of handing it elsewhere.
        webview.loadUrl(url);
        return false;
    }
}
