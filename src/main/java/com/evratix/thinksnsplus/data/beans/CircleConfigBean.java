/*
 * Carries the publish permission choices from the system config, each one a value with its intro
 * text.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Circle settings of the system config.
 */
public class CircleConfigBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when unset, so a caller iterating it must allow for that.
     */
    private List<PermissionBean> publish_permissions;

    public List<PermissionBean> getPublish_permissions() {
        return publish_permissions;
    }

    public void setPublish_permissions(List<PermissionBean> publish_permissions) {
        this.publish_permissions = publish_permissions;
    }

    /** One choice of who may publish in a circle. */
    public static class PermissionBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * value and intro are kept as the strings received, and nothing here checks them.
         */
        private String value;
        private String intro;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
