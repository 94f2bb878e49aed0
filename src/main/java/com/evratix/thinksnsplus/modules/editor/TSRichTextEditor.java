/*
 * Displays a rich-text HTML body in a plain WebView with JavaScript turned off, and reports when
 * each page load finishes. render stores the HTML and starts loading it. When the load finishes,
 * the client set in the constructor calls the initial-load listener with true and passes the
 * stored HTML to the data-completed listener. Both listeners are optional and are read only when a
 * load finishes, so they may be set before or after render. destryWeb ends the view's life and
 * must be the last call on it.
 */
package com.evratix.thinksnsplus.modules.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceError;

/**
 * Shows an info's rich-text body (HTML). It runs on the system WebView; the X5 kernel's
 * extension is absent, so {@link #getX5WebViewExtension()} gives null.
 */
public class TSRichTextEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);

        default void onLoadError(WebResourceError error) {
        }
    }

    public interface OnDataCompletedCallBackLisenter {
        default void onWebViewDocReadyCallBack(EditorSizeBean editorSizeBean) {
        }

        default void onWebViewsetDocSizeCallBack(EditorSizeBean editorSizeBean) {
        }

        default void onDataCompletedCallBack(String data) {
        }
    }

    private AfterInitialLoadListener mAfterInitialLoadListener;
    private OnDataCompletedCallBackLisenter mOnDataCompletedCallBackLisenter;
    private String mHtml;

    public TSRichTextEditor(Context context) {
        this(context, null);
    }

    public TSRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With scripts off, nothing in the loaded document can signal readiness, so the
        // page-finished callback below is the only notice that content is shown.
        getSettings().setJavaScriptEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mAfterInitialLoadListener != null) {
                    mAfterInitialLoadListener.onAfterInitialLoad(true);
                }
                if (mOnDataCompletedCallBackLisenter != null) {
                    // Passes mHtml, which holds the HTML from the latest render call, so the
                    // listener receives the content that was just loaded.
                    mOnDataCompletedCallBackLisenter.onDataCompletedCallBack(mHtml);
                }
            }
        });
    }

    /** Shows the HTML as the editor's document. */
    public static void render(TSRichTextEditor editor, String html) {
        // Stored before the load starts, so onPageFinished can already read it.
        editor.mHtml = html;
        // A null base URL leaves relative links and images in the HTML with no site to resolve
        // against.
        editor.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** The HTML last rendered. */
    public String getHtml() {
        return mHtml;
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void setAfterInitialLoadListener(AfterInitialLoadListener afterInitialLoadListener) {
        mAfterInitialLoadListener = afterInitialLoadListener;
    }

    public void setOnDataCompletedCallBackLisenter(OnDataCompletedCallBackLisenter lisenter) {
        mOnDataCompletedCallBackLisenter = lisenter;
    }

    /** Stops and releases the page. */
    public void destryWeb() {
        stopLoading();
        // Removing the client before destroy stops a late page-finished event from reaching the
        // listeners.
        setWebViewClient(null);
        destroy();
    }
}
