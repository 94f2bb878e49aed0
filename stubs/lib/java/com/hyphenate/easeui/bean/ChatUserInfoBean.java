// Stand-in for EaseUI (com.hyphenate.easeui), written from its callers: the name shown for a chat user.
package com.hyphenate.easeui.bean;

public class ChatUserInfoBean {
    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
