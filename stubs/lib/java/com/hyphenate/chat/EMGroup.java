// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), written from its callers: a chat group with its name and
// members; its messages are never blocked here.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EMGroup {
    private final String groupName;
    private final List<String> members;

    EMGroup(String groupName, String[] members) {
        this.groupName = groupName;
        this.members = new ArrayList<>(members == null ? new ArrayList<>() : Arrays.asList(members));
    }

    public String getGroupName() {
        return groupName;
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public boolean isMsgBlocked() {
        return false;
    }
}
