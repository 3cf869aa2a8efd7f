/*
 * Shows one web page inside a tab, loading the address held in the shared static overviewTabURL
 * when the view is created. JavaScript and DOM storage are switched on. An inner WebViewClient
 * keeps navigation inside the same view and drives a touchable progress dialog: the dialog is
 * shown when a page starts and hidden when the page first becomes visible, finishes, or reports an
 * error. The back key goes through a Handler message, so the WebView steps back through its
 * history while it can and otherwise leaves the key to the host.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.ui.ToolytWebview;

public class DynamicTabFragment extends Fragment {

    @BindView(R.id.overview_webview)
    ToolytWebview webView;
    Dialog mProgressDialog;

    /**
     * Static, so every instance shares it, and it must be set before onCreateView runs; if it is
     * still null, nothing is loaded and the view stays blank.
     */
    public static String overviewTabURL;

    /**
     * Uses the no-argument Handler constructor, which binds to the looper of the thread that
     * creates the fragment; it acts only on message code 1.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }
    };

    public DynamicTabFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public static DynamicTabFragment newInstance() {
        return new DynamicTabFragment();
    }

    private void webViewGoBack() {
        webView.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview_dynamic_tab, container, false);
        ButterKnife.bind(this, view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        if (overviewTabURL != null) {
            Log.d("DYNAMIC_URL", "" + overviewTabURL);
            webView.loadUrl(overviewTabURL);
        }
        webView
                .setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Consumes only the release of the back key, and only while the WebView
                        // has history. Otherwise it returns false, so the activity's own back
                        // handling runs. MotionEvent.ACTION_UP has the same value as
                        // KeyEvent.ACTION_UP, so the action check works.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getAction() == MotionEvent.ACTION_UP
                                && webView.canGoBack()) {
                            handler.sendEmptyMessage(1);
                            return true;
                        }
                        return false;
                    }
                });
        return view;
    }

    /**
     * Reuses the dialog while one exists. Any exception from building or showing it is dropped, so
     * the page load goes on without a dialog.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgressTouchable(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Dismisses the dialog, clears the not-touchable window flag, and drops the reference so that
     * the next showProgressDialog builds a fresh dialog; with no dialog present it does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressDialog();
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // Hides the dialog as soon as the page is first drawn. The later onPageFinished call
            // then finds mProgressDialog null and does nothing.
            hideProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideProgressDialog();
        }

        /**
         * HTTP error responses leave the dialog as it is; hiding it is left to the other
         * callbacks.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }
}
