/*
 * Lists the chat client's conversations as a page with no paging and no back button. The page is
 * driven by a MessageConversationPresenter, which onCreate builds and sets up itself when none is
 * set yet. The presenter fills the shared mListDatas and reports back through
 * onNetResponseSuccess. The adapter reads mListDatas and sends row actions back here: the left
 * action opens ChatActivity for that conversation, and the right action has the presenter delete
 * it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;
import com.hyphenate.chat.EMConversation;

/**
 * The messages page: the conversations of the chat client, the latest first. A tap opens the
 * chat; swiping a row shows its delete button.
 */
public class MessageConversationFragment extends TSListFragment<MessageConversationContract.Presenter, MessageItemBeanV2>
        implements MessageConversationContract.View, MessageAdapterV2.OnSwipeItemClickListener {

    public static MessageConversationFragment newInstance() {
        return new MessageConversationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter is built only when none was set before onCreate. getAdapter and both click
        // handlers read mPresenter later, so it must be set by then.
        if (mPresenter == null) {
            new MessageConversationPresenter(this).setup();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter holds the same mListDatas list the base class fills, so a row the presenter
        // removes in deleteConversation disappears from it too.
        MessageAdapterV2 adapter = new MessageAdapterV2(getContext(), mListDatas, mPresenter);
        adapter.setOnSwipeItemClickListener(this);
        return adapter;
    }

    /** Back from a chat, the rows show the unread counts it cleared. */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onLeftClick(int position) {
        // position indexes mListDatas directly, so it must come from the current rows. Every type
        // other than a one-to-one Chat, for example a chat room, opens with type 2.
        EMConversation conversation = mListDatas.get(position).getConversation();
        // 1：单聊，2：群聊
        ChatActivity.startChatActivity(getContext(), conversation.conversationId(),
                conversation.getType() == EMConversation.EMConversationType.Chat ? 1 : 2);
    }

    @Override
    public void onRightClick(int position) {
        // The presenter drops the conversation from the chat client and the row from the shared
        // list, then refreshes.
        mPresenter.deleteConversation(position);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.home_tab_message);
    }

    /** A page of the home screen: no back button. */
    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected void setLeftClick() {
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // The list loads each time the page is shown, not only on a pull.
        return true;
    }

    /** The client hands over all its conversations at once. */
    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }
}
