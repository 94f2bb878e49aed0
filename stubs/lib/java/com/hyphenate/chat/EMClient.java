// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), written from its callers. The IM service can't be had
// here: this client holds groups, conversations and messages in memory only.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    /**
     * The SDK's init step is absent; both managers exist from construction.
     */
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
