/*
 * Holds one comment as a plain bean that travels three ways: greenDAO stores it as a row through
 * DynamicCommentBeanDao, Java serialization carries it, and Android parcels carry it as a single
 * Gson string. The state field and the SEND_* constants follow a comment through sending, and
 * errorMsg keeps the text of a failed send. Nothing in the bean checks its values; every setter
 * stores what it is given.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.thinksnsplus.data.beans.comment.CommentTableBean;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * A comment on a dynamic, an info or another commentable source. comment_mark is the local key made
 * when the comment is written; comment_id is the server id, null until the server has the comment.
 */
public class DynamicCommentBean implements Serializable, Parcelable {

    /**
     * Kept fixed so Java serialization uses this id instead of one it would compute from the shape
     * of the class.
     */
    private static final long serialVersionUID = 1L;

    /** Values of state: the send failed, is under way, or is done. */
    public static final int SEND_ERROR = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_SUCCESS = 2;

    /**
     * Boxed so it can be null; the DAO reads a null comment_mark as a bean with no row key, leaves
     * _id unbound on insert and lets SQLite pick the value.
     */
    private Long comment_mark;
    private Long comment_id;
    private Long feed_mark;
    /**
     * Primitive, so the DAO stores it in a NOT NULL column and an unset value reads back as 0;
     * reply_to_user_id works the same way.
     */
    private long user_id;
    private long reply_to_user_id;
    private String comment_content;
    private String created_at;
    /**
     * One of SEND_ERROR, SEND_ING or SEND_SUCCESS; an int starts at 0, so a bean from the
     * no-argument constructor counts as SEND_ERROR until setState is called.
     */
    private int state;
    private String errorMsg;
    /**
     * The DAO turns each of these nested beans into a TEXT column through its own converter, and
     * leaves the column NULL when the field is null.
     */
    private UserInfoBean commentUser;
    private UserInfoBean replyUser;
    private CommentTableBean commentable;
    /**
     * The DAO stores this as 1 or 0; getLiked and isLiked both read it.
     */
    private boolean liked;
    private int likes_count;
    private boolean disliked;
    private int dislikes_count;

    public DynamicCommentBean() {
    }

    /**
     * The argument order is the column order of the DAO's table, and readEntity depends on it when
     * it builds a bean from a cursor row, so a new field means changing both together.
     */
    public DynamicCommentBean(Long comment_mark, Long comment_id, Long feed_mark, long user_id, long reply_to_user_id, String comment_content, String created_at, int state, String errorMsg, UserInfoBean commentUser, UserInfoBean replyUser, CommentTableBean commentable, boolean liked, int likes_count, boolean disliked, int dislikes_count) {
        this.comment_mark = comment_mark;
        this.comment_id = comment_id;
        this.feed_mark = feed_mark;
        this.user_id = user_id;
        this.reply_to_user_id = reply_to_user_id;
        this.comment_content = comment_content;
        this.created_at = created_at;
        this.state = state;
        this.errorMsg = errorMsg;
        this.commentUser = commentUser;
        this.replyUser = replyUser;
        this.commentable = commentable;
        this.liked = liked;
        this.likes_count = likes_count;
        this.disliked = disliked;
        this.dislikes_count = dislikes_count;
    }

    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }

    public Long getComment_id() {
        return comment_id;
    }

    public void setComment_id(Long comment_id) {
        this.comment_id = comment_id;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(long reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public UserInfoBean getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }

    public UserInfoBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserInfoBean replyUser) {
        this.replyUser = replyUser;
    }

    public CommentTableBean getCommentable() {
        return commentable;
    }

    public void setCommentable(CommentTableBean commentable) {
        this.commentable = commentable;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public boolean getDisliked() {
        return disliked;
    }

    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    public int getDislikes_count() {
        return dislikes_count;
    }

    public void setDislikes_count(int dislikes_count) {
        this.dislikes_count = dislikes_count;
    }


    /**
     * Same value as getLiked under the is- prefix; the DAO uses getLiked.
     */
    public boolean isLiked() {
        return liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors; it only ever holds one string.
        return 0;
    }

    /**
     * The whole bean travels as its JSON text, the same form the converters store.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson instance is made on each call, and Gson's defaults leave static and transient
        // fields out of the JSON; createFromParcel must read back exactly this one string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<DynamicCommentBean> CREATOR = new Parcelable.Creator<DynamicCommentBean>() {
        @Override
        public DynamicCommentBean createFromParcel(Parcel source) {
            // Rebuilds the bean from the one string that writeToParcel wrote; the result is a new
            // object, not the one that was written.
            return new Gson().fromJson(source.readString(), DynamicCommentBean.class);
        }

        @Override
        public DynamicCommentBean[] newArray(int size) {
            return new DynamicCommentBean[size];
        }
    };
}
