/*
 * Builds the rows of the messages page with no cache. For each conversation the chat client holds,
 * it makes a MessageItemBeanV2 and collects the user ids of the one-to-one chats. It sorts the
 * rows newest first, fetches all those users in one request, and hands the rows to the view either
 * way. The view's list from getListDatas is shared state: deleteConversation removes from it
 * directly. requestCacheData answers with null, and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the conversations from the chat client, the latest message first, and the users of the
 * one-to-one chats from the server.
 */
public class MessageConversationPresenter extends AppBasePresenter<MessageConversationContract.View>
        implements MessageConversationContract.Presenter {

    public MessageConversationPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        List<MessageItemBeanV2> items = new ArrayList<>();
        List<Long> userIds = new ArrayList<>();
        // The conversations come in the map's own order, which is why the rows are sorted below.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            MessageItemBeanV2 item = new MessageItemBeanV2();
            item.setConversation(conversation);
            item.setEmKey(conversation.conversationId());
            items.add(item);
            // Only one-to-one chats add an id to the request. Group rows and others are still
            // listed.
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                try {
                    // An id that does not parse as a long is left out of the request, so that row
                    // gets no user info.
                    userIds.add(Long.parseLong(SystemRepository.getUserIdByEmKey(conversation.conversationId())));
                } catch (NumberFormatException e) {
                    // not a user's account: the row names the id
                }
            }
        }
        items.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        // When there is no user to look up, the rows go out at once with no server call.
        if (userIds.isEmpty()) {
            mRootView.onNetResponseSuccess(items, isLoadMore);
            return;
        }
        // Results are observed on the main thread because both callbacks call into the view.
        addSubscrebe(getUserInfoRepository().getUserInfo(userIds)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    // The map is keyed by user id as a string, the same form getUserIdByEmKey
                    // returns, so the lookup below needs no parsing. If an id repeats, the last
                    // user wins.
                    Map<String, UserInfoBean> byId = new HashMap<>();
                    for (UserInfoBean user : users) {
                        byId.put(String.valueOf(user.getUser_id()), user);
                    }
                    for (MessageItemBeanV2 item : items) {
                        // Every row is looked up, group rows included. A row with no match gets
                        // null user info.
                        item.setUserInfo(byId.get(SystemRepository.getUserIdByEmKey(item.getEmKey())));
                    }
                    mRootView.onNetResponseSuccess(items, isLoadMore);
                }, throwable -> {
                    // On failure the rows are still delivered, just without user info, so a failed
                    // lookup does not empty the list.
                    handleError(throwable);
                    mRootView.onNetResponseSuccess(items, isLoadMore);
                }));
    }

    /**
     * A conversation with no message yet counts as time 0 and so sorts last. Because the sort
     * compares b to a, times 100, 0 and 250 come out as 250, 100, 0.
     */
    private static long lastTime(MessageItemBeanV2 item) {
        return item.getConversation().getLastMessage() == null ? 0 : item.getConversation().getLastMessage().getMsgTime();
    }

    @Override
    public UserInfoBean getSingleUserInfo(String userId) {
        return getUserInfoRepository().getUserInfoById(userId);
    }

    /** The site settings name no IM helper here, so no user is one. */
    @Override
    public boolean checkUserIsImHelper(long userId) {
        return false;
    }

    @Override
    public void deleteConversation(int position) {
        // position must index the view's current list. The item is read before it is removed so
        // its key is still at hand.
        MessageItemBeanV2 item = mRootView.getListDatas().get(position);
        // The flag true asks the client to delete the conversation's stored messages as well.
        EMClient.getInstance().chatManager().deleteConversation(item.getEmKey(), true);
        mRootView.getListDatas().remove(position);
        mRootView.refreshData();
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with no cached rows.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<MessageItemBeanV2> data, boolean isLoadMore) {
        // Rows are never stored; false comes back for any input.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
