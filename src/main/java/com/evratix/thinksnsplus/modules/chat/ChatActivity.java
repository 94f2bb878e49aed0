package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 聊天: here only the screen a conversation row opens (the conversation's id in
 * {@link #BUNDLE_CHAT_ID}, 1 single chat / 2 group chat in {@link #BUNDLE_CHAT_TYPE}).
 */
public class ChatActivity extends Activity {

    public static final String BUNDLE_CHAT_ID = "bundle_chat_id";
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";

    public static void startChatActivity(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(BUNDLE_CHAT_ID, conversationId);
        intent.putExtra(BUNDLE_CHAT_TYPE, chatType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
