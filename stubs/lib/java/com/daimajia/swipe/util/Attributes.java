// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written from its callers: how many rows may be open.
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: opening a row closes the others; Multiple: rows open and close on their own. */
    public enum Mode { Single, Multiple }
}
