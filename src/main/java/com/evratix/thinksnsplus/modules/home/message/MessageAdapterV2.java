/*
 * Binds each conversation row of the message list. For a single chat it resolves the partner's
 * user info from the bean, the presenter or a default; for a group it uses the group bean or the
 * chat SDK's group. It then fills in a preview of the last message, a friendly time and the unread
 * badge. Swipe open and close state lives in one SwipeItemRecyclerMangerImpl, to which the swipe
 * interface methods forward. Taps, long presses and the swipe button are throttled through RxView,
 * and while any row is open they only close the open rows instead of acting.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.impl.imageloader.glide.transformation.GlideCircleTransform;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.config.DefaultUserInfoConfig;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe  消息列表项
 */
public class MessageAdapterV2 extends CommonAdapter<MessageItemBeanV2> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    /**
     * Created with this adapter; each bind registers the row with it through bindView, and
     * isAnySwipeOpen reads its open positions.
     */
    private SwipeItemMangerImpl swipeManager = new SwipeItemRecyclerMangerImpl(this);

    private OnConversationItemLongClickListener longClickListener;

    private OnSwipeItemClickListener swipeItemClickListener;
    /**
     * May be null; then user info is not looked up, swipe stays enabled for single chats, and long
     * presses only close rows.
     */
    private MessageConversationContract.Presenter presenter;

    public MessageAdapterV2(Context context, List<MessageItemBeanV2> datas, MessageConversationContract.Presenter presenter) {
        super(context, R.layout.item_message_list, datas);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, MessageItemBeanV2 messageItemBean, int position) {
        bindItemView(holder, messageItemBean, position);
    }

    private void bindItemView(
            ViewHolder holder, final MessageItemBeanV2 messageItemBean, final int position) {
        IconTextView iconTextView = holder.getView(R.id.icon_certify_text);
        SwipeLayout swipeLayout = holder.getView(R.id.swipe);
        // 头像
        UserAvatarView ivHeadpic = holder.getView(R.id.iv_headpic);
        // Clears any shield icon left on a recycled row; only blocked groups set it again below.
        holder.getTextView(R.id.tv_time).setCompoundDrawables(null, null, null, null);
        switch (messageItemBean.getConversation().getType()) {
            case Chat:
                // 个人信息
                UserInfoBean userInfoBean = messageItemBean.getUserInfo();
                String userId = SystemRepository.getUserIdByEmKey(messageItemBean.getEmKey());
                // Falls back in order: the bean's user info, then the presenter's lookup (after
                // asking the chat SDK for the user, whose result is not used here), then a default
                // user built from the id, which Long.parseLong requires to be a numeric string.
                if (userInfoBean == null && presenter != null) {
                    TSEMHyphenate.getInstance().getChatUser(userId);
                    userInfoBean = presenter.getSingleUserInfo(userId);
                }
                if (null == userInfoBean) {
                    userInfoBean = DefaultUserInfoConfig.getDefaultUserInfo(holder.getConvertView().getContext(), Long.parseLong(userId));
                }
                ImageUtils.loadUserHead(userInfoBean, ivHeadpic, false);
                ivHeadpic.setVerifyVisible(View.GONE);
                // 设置用户name
                holder.setText(R.id.tv_name, userInfoBean.getName());
                bindUserClicks(holder.getView(R.id.tv_name), messageItemBean);
                bindUserClicks(holder.getView(R.id.iv_headpic), messageItemBean);
                // Swipe is turned off only for the IM helper account, and only when a presenter
                // exists to identify it.
                swipeLayout.setSwipeEnabled(presenter == null || !presenter.checkUserIsImHelper(userInfoBean.getUser_id()));
                // A verification status of 1 shows the certification text and icon; a missing
                // slogan shows an empty string rather than text left from a recycled row.
                // Otherwise the view is INVISIBLE, so it keeps its space.
                if (userInfoBean.getVerified() != null && userInfoBean.getVerified().getStatus() == 1) {
                    iconTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userInfoBean.getVerified().getSlogan())) {
                        iconTextView.setTextStr(userInfoBean.getVerified().getSlogan());
                    } else {
                        iconTextView.setTextStr("");
                    }
                    iconTextView.setIconRes(ImageUtils.getVerifyResourceIdForText(userInfoBean.getVerified().getType()));
                } else {
                    iconTextView.setVisibility(View.INVISIBLE);
                }
                break;
            case GroupChat:
                // 群信息
                ChatGroupBean groupBean = messageItemBean.getChatGroupBean();
                EMGroup group = EMClient.getInstance().groupManager().getGroup(messageItemBean.getEmKey());
                // A group whose messages are blocked gets a shield icon before the time text.
                if (group != null && group.isMsgBlocked()) {
                    holder.getTextView(R.id.tv_time).setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.spacing_small));
                    holder.getTextView(R.id.tv_time).setCompoundDrawablesRelative(UIUtils.getCompoundDrawables(mContext, R.mipmap.ico_newslist_shield), null, null, null);
                }

                ivHeadpic.setVerifyVisible(View.GONE);// 群不要空间认证
                ivHeadpic.setMemberVisible(View.GONE);
                iconTextView.setVisibility(View.INVISIBLE);
                // Uses the group face URL when present, otherwise the assistant icon, which also
                // serves as placeholder and error image, cropped to a circle.
                Glide.with(mContext)
                        .load(groupBean != null && !TextUtils.isEmpty(groupBean.getGroup_face()) ? groupBean.getGroup_face() : R.mipmap.ico_ts_assistant)
                        .placeholder(R.mipmap.ico_ts_assistant)
                        .error(R.mipmap.ico_ts_assistant)
                        .transform(new GlideCircleTransform(mContext))
                        .into(ivHeadpic.getIvAvatar());
                // Name and count come from the group bean when present, else from the SDK group,
                // else the conversation key with a count of 0; for example, with no bean and an
                // SDK group named G with 12 members, the string is formatted with G and 12.
                holder.setText(R.id.tv_name, mContext.getString(R.string.chat_group_name_default,
                        groupBean == null ? (group == null ? messageItemBean.getEmKey() : group.getGroupName()) : groupBean.getName(),
                        groupBean == null ? (group == null ? 0 : group.getMemberCount()) : groupBean.getAffiliations_count()));
                swipeLayout.setSwipeEnabled(true);
                bindUserClicks(holder.getView(R.id.tv_name), messageItemBean);
                bindUserClicks(holder.getView(R.id.iv_headpic), messageItemBean);
                break;
            default:
                break;
        }

        // With no last message the row shows the default tip and no status icon, and the time
        // below is left blank as well.
        if (messageItemBean.getConversation().getLastMessage() == null) {
            // 最新消息
            holder.setText(R.id.tv_content, mContext.getString(R.string.ts_chat_no_message_default_tip));
            holder.getTextView(R.id.tv_content).setCompoundDrawablesRelative(null, null, null, null);
        } else {
            ChatUserInfoBean lastMessageSender = TSEMHyphenate.getInstance().getChatUser
                    (messageItemBean.getConversation().getLastMessage().getFrom());
            // The sender prefix is used only for group conversations; it stays empty when the
            // sender has no name.
            String userName = "";
            if (!TextUtils.isEmpty(lastMessageSender.getName())) {
                userName += lastMessageSender.getName() + ": ";
            }
            // 获取最新消息
            EMMessage message = messageItemBean.getConversation().getLastMessage();
            String messageString = "";
            // A failed last message gets a reminder icon before the preview; otherwise any icon
            // from a recycled row is cleared.
            if (messageItemBean.getConversation().getLastMessage().status() == EMMessage.Status.FAIL) {
                holder.getTextView(R.id.tv_content).setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.spacing_small));
                holder.getTextView(R.id.tv_content).setCompoundDrawablesRelative(UIUtils.getCompoundDrawables(mContext, R.mipmap.msg_box_remind), null, null, null);
            } else {
                holder.getTextView(R.id.tv_content).setCompoundDrawablesRelative(null, null, null, null);
            }
            switch (message.getType()) {
                case TXT:
                    // Text messages carrying a "letter" attribute are shared content; known values
                    // show a type label, and any other value, including the default empty string,
                    // shows the raw message text.
                    String messageTypeStr = message.getStringAttribute("letter", "");
                    switch (messageTypeStr) {
                        case "post":
                            messageTypeStr = mContext.getString(R.string.chat_type_post);// 帖子
                            break;
                        case "dynamic":
                            messageTypeStr = mContext.getString(R.string.chat_type_dynamic);//动态
                            break;
                        case "info":
                            messageTypeStr = mContext.getString(R.string.chat_type_info);//资讯
                            break;
                        case "goods":
                            messageTypeStr = mContext.getString(R.string.chat_type_goods);//商品
                            break;
                        case "questions":
                            messageTypeStr = mContext.getString(R.string.chat_type_question);//问答
                            break;
                        case "question-answers":
                            messageTypeStr = mContext.getString(R.string.chat_type_answer);// 回答
                            break;
                        case "circle"://圈子
                            messageTypeStr = mContext.getString(R.string.chat_type_circle);
                            break;
                        default://其他，不标识，显示原文
                            messageTypeStr = ((EMTextMessageBody) message.getBody()).getMessage();
                            break;
                    }
                    // For groups the preview is the sender name with ": " followed by the label;
                    // for a single chat it is the label or text alone.
                    messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : messageTypeStr;
                    break;
                case IMAGE:
                    // An image message with the boolean attribute "image" set is shown with the
                    // location label rather than the image label.
                    if (message.getBooleanAttribute("image", false)) {
                        messageTypeStr = mContext.getString(R.string.chat_type_location);
                        // Single chats use the separate chat_list_type_* strings for non-text
                        // messages, while groups prefix the sender to the chat_type_* label; the
                        // same pattern repeats for voice, video, location and file.
                        messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : mContext.getString(R.string.chat_list_type_location);
                    } else {
                        messageTypeStr = mContext.getString(R.string.chat_type_image);
                        messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : mContext.getString(R.string.chat_list_type_image);
                    }
                    break;
                case VOICE:
                    messageTypeStr = mContext.getString(R.string.chat_type_voice);
                    messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : mContext.getString(R.string.chat_list_type_voice);
                    break;
                case VIDEO:
                    messageTypeStr = mContext.getString(R.string.chat_type_video);
                    messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : mContext.getString(R.string.chat_list_type_video);
                    break;
                case LOCATION:
                    messageTypeStr = mContext.getString(R.string.chat_type_location);
                    messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : mContext.getString(R.string.chat_list_type_location);
                    break;
                case FILE:
                    messageTypeStr = mContext.getString(R.string.chat_type_file);
                    messageString = messageItemBean.getConversation().isGroup() ? (userName + messageTypeStr) : mContext.getString(R.string.chat_list_type_file);
                    break;
            }

            // Message types not listed in the switch leave the preview as an empty string.
            holder.setText(R.id.tv_content, messageString);
        }
        // 更新时间
        if (messageItemBean.getConversation().getLastMessage() == null || messageItemBean.getConversation().getLastMessage().getMsgTime() == 0) {
            holder.setText(R.id.tv_time, "");
        } else {
            holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(messageItemBean.getConversation()
                    .getLastMessage().getMsgTime()));
        }
        // Any exception from the cast or the badge update is printed and does not stop the rest of
        // the binding.
        try {
            ((BadgeView) holder.getView(R.id.tv_tip)).setBadgeCount(messageItemBean.getConversation().getUnreadMsgCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LayDown keeps the hidden buttons in place while the row surface slides off them.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The listener is added once per row layout, not again each time a recycled row is bound.
        if (swipeLayout.getTag(R.id.swipe) == null) {
            swipeLayout.setTag(R.id.swipe, true);
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }
            });
        }

        // 右侧按钮点击
        RxView.clicks(holder.getView(R.id.tv_right))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onRightSwipeClick(position, aVoid));

        // 条目点击
        RxView.clicks(holder.getView(R.id.rl_left))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onLeftSwipeClick(position, aVoid));
        // 条目长按
        RxView.longClicks(holder.getView(R.id.rl_left))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> onItemLongPress(messageItemBean, position, aVoid));

        // Ties this row's SwipeLayout, found by getSwipeLayoutResourceId, to the position so the
        // manager can track its open state.
        swipeManager.bindView(holder.getConvertView(), position);
    }

    /**
     * Both name and avatar open the conversation through the same throttled path.
     */
    private void bindUserClicks(View view, final MessageItemBeanV2 messageItemBean) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> openConversation(messageItemBean, aVoid));
    }

    /**
     * Closes every open row before reporting the right-button tap.
     */
    private void onRightSwipeClick(int position, Void aVoid) {
        swipeManager.closeAllItems();
        if (swipeItemClickListener != null) {
            swipeItemClickListener.onRightClick(position);
        }
    }

    /**
     * While any row is swiped open, a tap only closes the rows and is not passed on to the listener.
     */
    private void onLeftSwipeClick(int position, Void aVoid) {
        if (isAnySwipeOpen()) {
            closeAllItems();
            return;
        }
        if (swipeItemClickListener != null) {
            if (!swipeManager.isOpen(position)) {
                swipeItemClickListener.onLeftClick(position);
            }
        }
        // Closing all rows runs whether or not a listener is set.
        swipeManager.closeAllItems();
    }

    private void onItemLongPress(MessageItemBeanV2 messageItemBean, int position, Void aVoid) {
        // A null presenter makes a long press behave like a tap on an open list: rows are closed
        // and nothing is reported.
        if (presenter == null || isAnySwipeOpen()) {
            closeAllItems();
            return;
        }
        // Long press is refused only for a single chat whose bean already holds user info for the
        // IM helper; info resolved by fallback during binding is not consulted here.
        boolean canLongPress = !(messageItemBean.getConversation().getType() == EMConversation.EMConversationType.Chat
                && messageItemBean.getUserInfo() != null
                && presenter.checkUserIsImHelper(messageItemBean.getUserInfo().getUser_id()));
        if (longClickListener != null && canLongPress) {
            longClickListener.onConversationItemLongClick(position);
        }
        swipeManager.closeAllItems();
    }

    private void openConversation(MessageItemBeanV2 messageItemBean, Void aVoid) {
        if (isAnySwipeOpen()) {
            closeAllItems();
            return;
        }
        // 1：单聊，2：群聊
        ChatActivity.startChatActivity(mContext, messageItemBean.getConversation().conversationId(), messageItemBean.getConversation().getType() == EMConversation.EMConversationType.Chat ? 1 : 2);
    }

    public void setOnConversationItemLongClickListener(OnConversationItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        swipeItemClickListener = listener;
    }

    /**
     * Tells the swipe manager which view id inside a row is the SwipeLayout; every row uses the
     * same id.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * The interface methods from here forward to swipeManager, so outside callers and the
     * adapter's own click handlers share one record of open rows.
     */
    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return swipeManager.getOpenLayouts();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        swipeManager.setMode(mode);
    }

    @Override
    public void closeAllExcept(SwipeLayout object) {
        swipeManager.closeAllExcept(object);
    }

    @Override
    public void openItem(int position) {
        swipeManager.openItem(position);
    }

    @Override
    public void closeAllItems() {
        swipeManager.closeAllItems();
    }

    @Override
    public void closeItem(int position) {
        swipeManager.closeItem(position);
    }

    @Override
    public boolean isOpen(int position) {
        return swipeManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return swipeManager.getMode();
    }

    @Override
    public void removeShownLayouts(SwipeLayout object) {
        swipeManager.removeShownLayouts(object);
    }

    @Override
    public List<Integer> getOpenItems() {
        return swipeManager.getOpenItems();
    }

    /**
     * True when the manager lists at least one open position and the first is not negative; for
     * example [-1] gives false and [3] gives true.
     */
    public boolean isAnySwipeOpen() {
        List<Integer> openList = getOpenItems();
        return swipeManager != null && !openList.isEmpty() && openList.get(0) > -1;
    }

    /**
     * onLeftClick is for a tap on the row body when nothing is open, and onRightClick is for the
     * button revealed by swiping; both get the position captured when the row was bound.
     */
    public interface OnSwipeItemClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

    /**
     * Called with the bound position after a long press passes the checks in onItemLongPress.
     */
    public interface OnConversationItemLongClickListener {
        void onConversationItemLongClick(int position);
    }

}
