// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from its callers: where a title sits
// in the navigator (whole view and its text), for the indicator to draw under.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Unlike the library's class, this one holds no content top or bottom and no height methods.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
