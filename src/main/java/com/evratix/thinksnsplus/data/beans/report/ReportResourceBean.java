/*
 * Bundles what a report shows about the item being reported: its author, an id as text, a title,
 * an image, a description and a ReportType. All fields are final and set once in the constructor,
 * so the bean cannot change after it is built, and any argument may be null. Keeping the id as a
 * String lets ids of any kind share one bean.
 */
package com.evratix.thinksnsplus.data.beans.report;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * The thing a report is about: its author, id, title, picture, text and kind.
 */
public class ReportResourceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final UserInfoBean user;
    private final String id;
    private final String title;
    private final String img;
    private final String desc;
    private final ReportType type;

    public ReportResourceBean(UserInfoBean user, String id, String title, String img, String desc, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.desc = desc;
        this.type = type;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public ReportType getType() {
        return type;
    }
}
