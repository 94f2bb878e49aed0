// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), written from its callers: the conversations of this
// device, kept in memory (no IM server is reached).
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // The deleteMessages flag is ignored and the conversation goes with its messages every
        // time, while the SDK keeps the stored messages when the flag is false.
        return conversations.remove(id) != null;
    }

    /**
     * Stores a message in its conversation, made if missing: a group's id is the receiver, a
     * one-to-one chat's id is the other user.
     */
    public void saveMessage(EMMessage message) {
        boolean group = message.getChatType() != EMMessage.ChatType.Chat;
        String id = !group && message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        getConversation(id, type, true).appendMessage(message);
    }
}
