/*
 * Wraps a platform Dialog whose content is one inflated layout. The constructor does everything in
 * a fixed order: it makes the Dialog with the theme, inflates getLayoutRes() with no parent and
 * sets it as content, hands a ViewHelper over that view to help(), then sizes the window. show()
 * and dismiss() only forward to the Dialog.
 */
package com.evratix.thinksnsplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A Dialog built from a layout: the subclass names the layout, binds its views in help() (run
 * once, when this object is made) and may size and place the window in setDialogParams().
 */
public abstract class WrapperDialog {

    protected Context context;
    protected Dialog dialog;

    /**
     * help() and setDialogParams() run inside this constructor, before a subclass's own field
     * initializers have run, so neither may rely on fields the subclass sets in its declarations
     * or constructor.
     */
    public WrapperDialog(Context context, int themeResId) {
        this.context = context;
        dialog = new Dialog(context, themeResId);
        View contentView = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        dialog.setContentView(contentView);
        help(new ViewHelper(contentView));
        setDialogParams(dialog);
    }

    public abstract int getLayoutRes();

    public abstract void help(ViewHelper helper);

    /**
     * By default the window fills the width, wraps its content and sits in the centre.
     */
    public void setDialogParams(Dialog dialog) {
        setDialogParams(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public void setDialogParams(Dialog dialog, int width, int height, int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
        }
    }

    public WrapperDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
