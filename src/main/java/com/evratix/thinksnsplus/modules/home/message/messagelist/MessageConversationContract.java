/*
 * Defines what the conversation list screen and its presenter exchange: rows of MessageItemBeanV2,
 * plus lookups by user and deletion by row.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The conversation list: the chats of this device, the latest first, each with the other user
 * or the group.
 */
public interface MessageConversationContract {

    /**
     * Adds nothing to the base list view.
     */
    interface View extends ITSListView<MessageItemBeanV2, Presenter> {
    }

    /**
     * Besides the base list calls, it looks up users and deletes conversations by row position.
     */
    interface Presenter extends ITSListPresenter<MessageItemBeanV2> {
        /** The cached user of the id, or null. */
        UserInfoBean getSingleUserInfo(String userId);

        /** Whether the user is the site's IM helper, whose chat can't be swiped away. */
        boolean checkUserIsImHelper(long userId);

        /** Deletes the conversation of the row, with its messages. */
        void deleteConversation(int position);
    }
}
