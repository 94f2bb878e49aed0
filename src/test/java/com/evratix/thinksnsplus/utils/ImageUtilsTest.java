/*
 * Tests image address and rich-text helpers. getImageResizeUrl adds size and quality parameters
 * only for local or unnamed storage, leaving other storage and zero sizes untouched.
 * getHtmlThreeImgStr takes at most three pictures from an HTML body and reads their sizes when
 * present.
 */
package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Resized picture addresses, and the pictures read out of a rich-text body. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void onlyTheAppsOwnStorageIsAskedToResize() {
        // Quality 100 adds no q parameter; a zero height is left out, and an existing query
        // ("?t=2") is extended with & rather than a second ?.
        assertEquals("http://h/files/1?w=300&h=200", ImageUtils.getImageResizeUrl("local", "http://h/files/1", 300, 200, 100));
        assertEquals("http://h/files/1?t=2&w=300&q=80", ImageUtils.getImageResizeUrl(null, "http://h/files/1?t=2", 300, 0, 80));
        assertEquals("http://h/files/1", ImageUtils.getImageResizeUrl("local", "http://h/files/1", 0, 0, 100));
        assertEquals("http://cdn/a.png", ImageUtils.getImageResizeUrl("aliyun-oss", "http://cdn/a.png", 300, 300, 80));
    }

    @Test
    public void theFirstThreePicturesOfABodyAreRead() {
        // The img without src is skipped, upper-case IMG and both quote styles match, a missing
        // width reads as 0, and the fourth picture is dropped.
        List<DynamicDetailBean.ImagesBean> images = HtmlUtil.getHtmlThreeImgStr(
                "<p>a</p><img alt='x'><IMG src=\"http://h/1.png\" width=\"640\" height='480'/>"
                        + "<img src='http://h/2.png'><img src=\"http://h/3.png\"><img src=\"http://h/4.png\">");
        assertEquals(3, images.size());
        assertEquals("http://h/1.png", images.get(0).getImgUrl());
        assertEquals(640, images.get(0).getWidth());
        assertEquals(480, images.get(0).getHeight());
        assertEquals(0, images.get(1).getWidth());
        assertEquals("http://h/3.png", images.get(2).getImgUrl());
    }
}
