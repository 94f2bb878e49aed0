// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), written from its callers: the chat groups of this device,
// kept in memory (no IM server is reached).
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    /** Makes a group under the given id (the SDK's server would choose it) and keeps it. */
    public synchronized EMGroup createGroup(String groupId, String groupName, String[] members) {
        EMGroup group = new EMGroup(groupName, members);
        groups.put(groupId, group);
        return group;
    }

    /** The group with this id, or null when none is known. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

}
