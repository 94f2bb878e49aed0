/*
 * Holds two independent flags read from JSON, one per circle kind; each stays false when its key
 * is missing.
 */
package com.evratix.thinksnsplus.data.beans.vip;

import java.io.Serializable;

/**
 * Whether the user's VIP level lets the user create visible or hidden circles.
 */
public class VipCircleCreateCheckBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive booleans, so a missing key and a false value look the same.
     */
    private boolean visible;
    private boolean hidden;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
