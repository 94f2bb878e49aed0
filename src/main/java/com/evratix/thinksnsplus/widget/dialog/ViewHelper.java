/*
 * Wraps a dialog's content view to fetch children by id, with the type inferred from the caller,
 * and to bind one click listener to several ids.
 */
package com.evratix.thinksnsplus.widget.dialog;

import android.view.View;

/**
 * Looks up views of a dialog's content and binds clicks to them.
 */
public class ViewHelper {

    private final View mContentView;

    public ViewHelper(View contentView) {
        mContentView = contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The cast is unchecked, so asking for the wrong type throws ClassCastException where the
        // result is used.
        return (T) mContentView.findViewById(id);
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            mContentView.findViewById(id).setOnClickListener(listener);
        }
    }
}
