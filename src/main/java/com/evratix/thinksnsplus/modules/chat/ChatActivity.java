/*
 * Shows one chat conversation as plain text. The caller starts it with a conversation id and a
 * type. getFragment takes the title from the group or user cache. initData reads the SDK's
 * conversation into the text fragment and then marks it read. No presenter is injected, so
 * componentInject is left empty.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSTextFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.Collections;

/**
 * 聊天: the messages of the conversation whose id is in {@link #BUNDLE_CHAT_ID} (1 single chat /
 * 2 group chat in {@link #BUNDLE_CHAT_TYPE}), one a line after its sender's name.
 */
public class ChatActivity extends TSActivity<Object, TSTextFragment> {

    public static final String BUNDLE_CHAT_ID = "bundle_chat_id";
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";

    public static void startChatActivity(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(BUNDLE_CHAT_ID, conversationId);
        intent.putExtra(BUNDLE_CHAT_TYPE, chatType);
        // Android needs the new-task flag to start an activity from a context that is not an
        // activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Titled with the group's name, or the other user's (the id while that user is not cached). */
    @Override
    protected TSTextFragment getFragment() {
        String id = getIntent().getStringExtra(BUNDLE_CHAT_ID);
        // A missing type defaults to 1, so only an explicit 2 checks the group cache. An uncached
        // group gives null and falls through to the user lookup.
        EMGroup group = getIntent().getIntExtra(BUNDLE_CHAT_TYPE, 1) == 2 ? EMClient.getInstance().groupManager().getGroup(id) : null;
        String name = group != null ? group.getGroupName() : TSEMHyphenate.getInstance().getChatUser(id).getName();
        // getChatUser never returns null, and an empty name falls back to the raw id; e.g. a
        // conversation "u42" whose user is not cached is titled "u42".
        return TSTextFragment.newInstance(TextUtils.isEmpty(name) ? id : name);
    }

    @Override
    protected void componentInject() {
    }

    @Override
    protected void initData() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra(BUNDLE_CHAT_ID));
        StringBuilder text = new StringBuilder();
        // A missing conversation reads as no messages, so the screen shows the default tip instead
        // of failing.
        for (EMMessage message : conversation == null ? Collections.<EMMessage>emptyList() : conversation.getAllMessages()) {
            // a message sent here has no sender set: it is the signed-in user's
            String from = message.getFrom() == null ? String.valueOf(AppApplication.getMyUserId()) : message.getFrom();
            // Each message becomes "name：text" plus a newline. A non-text body still gets a line
            // with the name and nothing after the colon.
            text.append(TSEMHyphenate.getInstance().getChatUser(from).getName()).append("：")
                    .append(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "")
                    .append('\n');
        }
        // An empty builder means no message was read, so the default tip replaces it.
        mContanierFragment.setText(text.length() == 0 ? getString(R.string.ts_chat_no_message_default_tip) : text);
        // Marking happens only after the text is built, and is skipped when no conversation
        // exists.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}
