/*
 * Groups the category id, summary, title, body and a list of image/video entries of one
 * information post as a plain Serializable value with getters and setters; it has no Parcel
 * support.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

import java.io.Serializable;
import java.util.List;

public class InfoPostBean implements Serializable {
    /**
     * 分类ID
     */
    private Integer category_id;
    /**
     * 资讯摘要
     */
    private String summary;
    /**
     * 资讯标题
     */
    private String title;
    /**
     * 资讯内容
     */
    private String content;
    /**
     * 图片/视频集合
     */
    private List<PostDataBean> content_medias;

    /**
     * The id is boxed, so it can be unset; this getter then returns null, and unboxing that result
     * into an int throws NullPointerException.
     */
    public Integer getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public List<PostDataBean> getContent_medias() {
        return content_medias;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * For Java serialization of this object to succeed, the List implementation passed in must
     * itself be Serializable; the PostDataBean elements are.
     */
    public void setContent_medias(List<PostDataBean> content_medias) {
        this.content_medias = content_medias;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
