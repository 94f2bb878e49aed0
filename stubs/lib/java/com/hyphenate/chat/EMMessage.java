// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), written from its callers: one chat message held in memory,
// with its type, body, sender, time and state; it carries no extra attributes here.
package com.hyphenate.chat;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    /** A received message; it counts as unread until its conversation is marked read. */
    public static EMMessage createReceiveMessage(Type type) {
        // Only received messages can be made; the SDK's send-side factories such as
        // createSendMessage are absent.
        return new EMMessage(type, Direct.RECEIVE);
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** Nothing is sent from here, so a message stays as made. */
    public Status status() {
        return Status.CREATE;
    }

    public boolean isUnread() {
        return unread;
    }

    /**
     * Package-private here, so only a conversation's markAllMessagesAsRead clears it; the SDK's
     * setUnread is public.
     */
    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        return defaultValue;
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        return defaultValue;
    }
}
