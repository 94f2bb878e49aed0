/*
 * Groups one conversation-list row: a Hyphenate chat EMConversation, the key string that
 * identifies it, and either a user or a chat group for display. Unlike the other records here it
 * is not Serializable, and all four fields are plain references left null until set.
 */
package com.evratix.thinksnsplus.data.beans;

import com.hyphenate.chat.EMConversation;

/**
 * A row of the conversation list: the chat conversation, its chat key (the other user's id, or
 * the group's id) and, once known, the other user or the group.
 */
public class MessageItemBeanV2 {

    /**
     * Object from the Hyphenate chat library, held by reference.
     */
    private EMConversation conversation;
    private String emKey;
    /**
     * Nothing here enforces that only one of userInfo and chatGroupBean is set.
     */
    private UserInfoBean userInfo;
    private ChatGroupBean chatGroupBean;

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public String getEmKey() {
        return emKey;
    }

    public void setEmKey(String emKey) {
        this.emKey = emKey;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public ChatGroupBean getChatGroupBean() {
        return chatGroupBean;
    }

    public void setChatGroupBean(ChatGroupBean chatGroupBean) {
        this.chatGroupBean = chatGroupBean;
    }
}
