/*
 * Scans an HTML body for img tags and turns the first three that carry a src into image beans,
 * reading the width and height attributes where present. Each whole tag is matched once and then
 * searched separately for src, width and height, so attribute order inside the tag does not
 * matter.
 */
package com.evratix.thinksnsplus.utils;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads pictures out of a rich-text (HTML) body.
 */
public class HtmlUtil {

    private static final int MAX_IMAGES = 3;
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    /**
     * Quotes are optional and at most nine digits are taken, so the value always fits an int;
     * width="120px" reads as 120.
     */
    private static final Pattern WIDTH = Pattern.compile("\\bwidth\\s*=\\s*[\"']?(\\d{1,9})", Pattern.CASE_INSENSITIVE);
    private static final Pattern HEIGHT = Pattern.compile("\\bheight\\s*=\\s*[\"']?(\\d{1,9})", Pattern.CASE_INSENSITIVE);

    /**
     * The first three pictures of the body, in order, with their width and height where the tag
     * gives them (0 otherwise). Tags without a src are skipped; a null body gives an empty list.
     */
    public static List<DynamicDetailBean.ImagesBean> getHtmlThreeImgStr(String html) {
        List<DynamicDetailBean.ImagesBean> images = new ArrayList<>();
        if (html == null) {
            return images;
        }
        Matcher tags = IMG_TAG.matcher(html);
        // The size check ends the loop once three images are collected; tags without a src are
        // skipped and do not count toward the three.
        while (tags.find() && images.size() < MAX_IMAGES) {
            String tag = tags.group();
            Matcher src = SRC.matcher(tag);
            if (!src.find()) {
                continue;
            }
            DynamicDetailBean.ImagesBean image = new DynamicDetailBean.ImagesBean();
            image.setImgUrl(src.group(1));
            Matcher width = WIDTH.matcher(tag);
            if (width.find()) {
                image.setWidth(Integer.parseInt(width.group(1)));
            }
            Matcher height = HEIGHT.matcher(tag);
            if (height.find()) {
                image.setHeight(Integer.parseInt(height.group(1)));
            }
            images.add(image);
        }
        return images;
    }
}
