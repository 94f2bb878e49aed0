// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), written from its callers: a chat group with its name,
// members and whether its messages are blocked.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final List<String> members;
    private boolean msgBlocked;

    EMGroup(String groupId, String groupName, String[] members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.members = new ArrayList<>(members == null ? new ArrayList<>() : Arrays.asList(members));
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public synchronized boolean isMsgBlocked() {
        return msgBlocked;
    }

    synchronized void setMsgBlocked(boolean msgBlocked) {
        this.msgBlocked = msgBlocked;
    }
}
