/*
 * Full-screen dialog that loads a URL from its arguments into a WebView with JavaScript on and
 * shows a progress dialog while pages load. onCreateView reads "URL" and "TITLE" from the
 * arguments, so the caller must set arguments with these keys before showing the dialog. setUI
 * then loads the page and attaches the clients. onStart sizes the window to fill the screen, stops
 * outside touches from cancelling it and makes the back key finish the host activity. The close
 * button dismisses only the dialog, and a touch listener blocks horizontal scrolling.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.AppDialog;

public class WebviewDialog extends DialogFragment implements View.OnClickListener {

    WebView webView;
    TextView textTitle;
    ImageView btnClose;
    /**
     * X position of the last down event; later move, cancel and up events are rewritten to this x.
     */
    private float m_downX;
    private int formType;
    String url = "https://forms.office.com/Pages/ResponsePage.aspx?id=KbhgE4U3lk2ubQERvxVIBujAlSaU2y5Drj3i374AU5lUMlM1UklGVUNMOUVXNzhSRzJJNkxIREhKSC4u";
    private String loadUrl;
    private String title;

    /**
     * setUI reads this once to decide whether the close button is shown.
     */
    Boolean isCloseEnabled = true;
    /**
     * dialog is cached in onStart for the close button; mProgressDialog is created on demand and
     * nulled when hidden.
     */
    Dialog dialog,mProgressDialog;
    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // The second call wins, so touching outside the dialog does not cancel it.
            dialog.setCanceledOnTouchOutside(false);

            // The window is assumed non-null, and it is stretched to full width and height over a
            // transparent background.
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.transparent_background);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back finishes the whole host activity rather than only dismissing the
                    // dialog; returning true consumes the key event.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    }

                    return false;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_webview, container, false);

        textTitle = (TextView) root.findViewById(R.id.text_advertisement_title);
        webView = (WebView) root.findViewById(R.id.advertisement_view);
        btnClose = (ImageView) root.findViewById(R.id.advertisement_close);
        btnClose.setOnClickListener(this);
        // Arguments must be set; a missing key leaves loadUrl or title null.
        Bundle bundle = getArguments();
        loadUrl = bundle.getString("URL");
        title = bundle.getString("TITLE");
        webView.getSettings().setJavaScriptEnabled(true);
        setUI(loadUrl);
        return root;
    }

    private void setUI(String url) {
        textTitle.setText("" + title);
        webView.loadUrl(url);

        // The title view is hidden whatever text it was given.
        textTitle.setVisibility(View.GONE);

        initWebView();
        if (isCloseEnabled) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        webView.setWebChromeClient(new MyWebChromeClient(getContext()));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start calls show, and show reuses an existing dialog, so repeated
                // starts do not stack dialogs.
                showProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Every link opens in this WebView instead of another app; returning true tells
                // the WebView the load is already handled.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hiding on both finish and error means a failed load still removes the progress
                // dialog.
                hideProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideProgressDialog();
            }
        });
        // The cache and history are cleared each time the clients are set up.
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        // Ignores multi-touch and pins the x position to the down event to block horizontal scrolling
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Consuming events with more than one pointer keeps pinch gestures from reaching
                // the WebView.
                if (motionEvent.getPointerCount() > 1) {
                    return true;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        m_downX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // With x pinned to the down position only vertical movement remains.
                        // Returning false below still lets the WebView handle the adjusted event.
                        motionEvent.setLocation(m_downX, motionEvent.getY());
                    }
                    break;
                }

                return false;
            }
        });
    }

    /**
     * Keeps the given context and uses every default WebChromeClient behaviour.
     */
    private class MyWebChromeClient extends WebChromeClient {
        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }

    }

    /**
     * These move through history only when the WebView reports a page in that direction; otherwise
     * they do nothing.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void forward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses through the dialog reference cached in onStart.
        if (view.getId() == R.id.advertisement_close) {
            dialog.dismiss();
        }
    }


    /**
     * The dialog is created lazily and reused; exceptions while showing it are swallowed without
     * logging.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();

        } catch (Exception e) {
        }
    }


    /**
     * Dismissing clears FLAG_NOT_TOUCHABLE on the activity window and nulls the field, so the next
     * page start builds a new progress dialog.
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
        } catch (Exception e) {
        }
    }
}
