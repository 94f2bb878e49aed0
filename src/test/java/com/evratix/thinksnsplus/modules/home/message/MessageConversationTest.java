/*
 * Exercises the messages tab of HomeActivity over the chat client's local store. emptyChats signs
 * in and clears every conversation, receive saves incoming text messages from user "2", and
 * messageList drains the main looper before fetching the list. Rows are bound through row and read
 * through text. The tests check group and single rows, unread badges, opening a chat, the read
 * state after leaving it, and deleting a conversation.
 */
package com.evratix.thinksnsplus.modules.home.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's messages page over the chat client. */
@RunWith(RobolectricTestRunner.class)
public class MessageConversationTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /**
     * Saves the message locally without sending it; the sender is always "2" and time sets its
     * order, so in the first test the group message at 3000 lands in row 0 ahead of the single
     * chat at 2000.
     */
    private static void receive(EMMessage.ChatType type, String to, String text, long time) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setChatType(type);
        message.setFrom("2");
        message.setTo(to);
        message.addBody(new EMTextMessageBody(text));
        message.setMsgTime(time);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Signs in first because the chat manager serves the signed-in account; passing true also
     * drops each conversation's stored messages.
     */
    private static EMChatManager emptyChats() {
        SERVER.signIn();
        EMChatManager chat = EMClient.getInstance().chatManager();
        for (String id : chat.getAllConversations().keySet()) {
            chat.deleteConversation(id, true);
        }
        return chat;
    }

    /**
     * The same twenty 50 ms rounds of idling used elsewhere, so conversation and user loading can
     * post back before the list is read.
     */
    private static RecyclerView messageList(ActivityController<HomeActivity> controller) throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return controller.get().findViewById(R.id.swipe_target);
    }

    @Test
    public void rowsShowUnreadCountsTapOpensChatThatReadsThemRightButtonDeletes() throws Exception {
        EMChatManager chat = emptyChats();
        receive(EMMessage.ChatType.Chat, "1", "hello", 1000L);
        receive(EMMessage.ChatType.Chat, "1", "again", 2000L);
        // A three-member group named Club is created so its row can show a name and member count.
        EMClient.getInstance().groupManager().createGroup("g1", "Club", new String[]{"1", "2", "3"});
        receive(EMMessage.ChatType.GroupChat, "g1", "hi all", 3000L);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra(HomeActivity.CHOOSE_HOME_TAB, HomeActivity.PAGE_MESSAGE)).setup();
        RecyclerView list = messageList(controller);

        // Row 0 is the group: its title carries the member count in parentheses and its badge one
        // unread message.
        View group = row(list, 0);
        assertEquals("Club (3)", text(group, R.id.tv_name));
        assertEquals("1", text(group, R.id.tv_tip));
        // Row 1 is the single chat: it shows the newest message and a badge of 2 for both unread
        // messages.
        View single = row(list, 1);
        assertEquals("小红", text(single, R.id.tv_name));
        assertEquals("again", text(single, R.id.tv_content));
        assertEquals("2", text(single, R.id.tv_tip));

        // Tapping the left area opens ChatActivity with user 2 as the chat id and the type value 1
        // this single-chat row carries.
        single.findViewById(R.id.rl_left).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra(ChatActivity.BUNDLE_CHAT_ID));
        assertEquals(1, started.getIntExtra(ChatActivity.BUNDLE_CHAT_TYPE, 0));

        // Opened and left, the chat's messages are read: the row shown loses its badge.
        controller.pause();
        // Taking the chat through its whole lifecycle is what marks its messages read; pausing and
        // resuming home around it makes the list refresh on return.
        Robolectric.buildActivity(ChatActivity.class, started).setup().pause().stop().destroy();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out attaches holders, so findViewHolderForAdapterPosition returns
        // what the adapter itself rebound rather than a fresh copy.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_tip).getVisibility());
        // Reading the single chat leaves the group's unread count of 1 alone.
        assertEquals("1", text(row(list, 0), R.id.tv_tip));

        // The right-side button of the row bound earlier deletes the conversation from the client
        // and from the list.
        single.findViewById(R.id.tv_right).performClick();
        assertEquals(null, chat.getConversation("2"));
        assertEquals(1, list.getAdapter().getItemCount() - 1); // less the footer
    }

    @Test
    public void groupRowWhoseGroupIsNotCachedNamesTheGroupId() throws Exception {
        emptyChats();
        // Group g9 is never created, so no group is cached for it.
        receive(EMMessage.ChatType.GroupChat, "g9", "hi", 1000L);
        RecyclerView list = messageList(Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra(HomeActivity.CHOOSE_HOME_TAB, HomeActivity.PAGE_MESSAGE)).setup());
        View group = row(list, 0);
        // With no cached group the title falls back to the id and a member count of 0.
        assertEquals("g9 (0)", text(group, R.id.tv_name));
        assertEquals("hi", text(group, R.id.tv_content));
    }
}
