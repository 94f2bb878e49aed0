// Stand-in for LiuhaiScreenTools (com.zhiqi.liuhaitools), written from its callers: lets an activity's window draw
// into the display cutout (notch) area.
package com.zhiqi.liuhaitools;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class LiuhaiScreenTools {
    private static final LiuhaiScreenTools INSTANCE = new LiuhaiScreenTools();

    private LiuhaiScreenTools() {
    }

    public static LiuhaiScreenTools getInstance() {
        return INSTANCE;
    }

    /** On Android 9 and later the window's content extends into the cutout on the short edges. */
    public void applyNotchScreen(Window window, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }
}
