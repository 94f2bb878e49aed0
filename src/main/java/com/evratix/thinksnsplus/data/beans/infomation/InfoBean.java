/*
 * Holds one information item together with its author, category, reward summary, view, like,
 * favorite, comment and share counts, timestamps and two media lists, all exposed through getters
 * and setters. The object can be moved by Java serialization or by Parcel. writeToParcel lets the
 * superclass write first, then writes the scalar fields, the two typed media lists, the flags and
 * finally the nested author, category and reward objects. The Parcel constructor reads them back
 * in that exact order, and CREATOR rebuilds instances through that constructor, so the write and
 * read sequences must stay in step.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.RewardsCountBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe  资讯实体类
 */

public class InfoBean extends BaseListBean implements Serializable,Parcelable{

    /**
     * Pins the Java serialization version so instances written earlier can still be read; changing
     * it breaks that compatibility.
     */
    private static final long serialVersionUID = -8497538874720182012L;
    /**
     * Boxed, so it can hold null, and getId returns it boxed; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long id;

    private String title;
    private String summary;
    private String content;
    /**
     * Both media lists are parceled with writeTypedList, so their elements are written without
     * class names and must be read with MediaBean.CREATOR; a null list comes back as null, and a
     * non-null list comes back as a new ArrayList.
     */
    private List<GoodsBean.MediaBean> content_medias;
    private List<GoodsBean.MediaBean> medias;
    /**
     * Views and likes are long while favorites, comments and shares are int, and each keeps its
     * own width in the Parcel (writeLong versus writeInt), so changing a type here means changing
     * both parcel methods.
     */
    private long views_count;// 浏览量
    private long likes_count;//喜欢数量


    private long author_id;
    private UserInfoBean author;


    private int favorites_count;
    private int comments_count;
    private int shares_count;//分享数量
    private String recommend_at;
    private String topped_at;
    private String category_topped_at;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private long category_id;//分类id
    private boolean liked; // 用户是否点赞过这条信息
    private boolean favorited;//	用户是否收藏过这条信息
    private InfoCategoriesBean category;
    private RewardsCountBean reward;

    /**
     * 信息的状态
     */
    private int status;


    /**
     * Leaves id, all strings, lists and nested objects null, every count 0 and both flags false.
     */
    public InfoBean() {
    }

    public UserInfoBean getAuthor() {
        return author;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public InfoCategoriesBean getCategory() {
        return category;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_topped_at() {
        return category_topped_at;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public List<GoodsBean.MediaBean> getContent_medias() {
        return content_medias;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getFavorites_count() {
        return favorites_count;
    }

    public Long getId() {
        return id;
    }

    public long getLikes_count() {
        return likes_count;
    }

    public List<GoodsBean.MediaBean> getMedias() {
        return medias;
    }

    public String getRecommend_at() {
        return recommend_at;
    }

    public RewardsCountBean getReward() {
        return reward;
    }

    public int getShares_count() {
        return shares_count;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public long getViews_count() {
        return views_count;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setAuthor(UserInfoBean author) {
        this.author = author;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public void setCategory(InfoCategoriesBean category) {
        this.category = category;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_topped_at(String category_topped_at) {
        this.category_topped_at = category_topped_at;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_medias(List<GoodsBean.MediaBean> content_medias) {
        this.content_medias = content_medias;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setFavorites_count(int favorites_count) {
        this.favorites_count = favorites_count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikes_count(long likes_count) {
        this.likes_count = likes_count;
    }

    public void setMedias(List<GoodsBean.MediaBean> medias) {
        this.medias = medias;
    }

    public void setRecommend_at(String recommend_at) {
        this.recommend_at = recommend_at;
    }

    public void setReward(RewardsCountBean reward) {
        this.reward = reward;
    }

    public void setShares_count(int shares_count) {
        this.shares_count = shares_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopped_at(String topped_at) {
        this.topped_at = topped_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setViews_count(long views_count) {
        this.views_count = views_count;
    }

    /**
     * Order in the Parcel: superclass state, id, author_id, category_id, the three text fields,
     * the two media lists, the five counts, the six timestamps, the liked and favorited bytes,
     * author, category, reward and status. author_id and category_id are written ahead of their
     * declared positions, so new fields belong at the end here and at the end of the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before the value, which lets a null id make the round trip;
        // readValue in the constructor depends on that tag.
        dest.writeValue(this.id);
        dest.writeLong(this.author_id);
        dest.writeLong(this.category_id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeTypedList(this.content_medias);
        dest.writeTypedList(this.medias);
        dest.writeLong(this.views_count);
        dest.writeLong(this.likes_count);
        dest.writeInt(this.favorites_count);
        dest.writeInt(this.comments_count);
        dest.writeInt(this.shares_count);
        dest.writeString(this.recommend_at);
        dest.writeString(this.topped_at);
        dest.writeString(this.category_topped_at);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
        // Flags go out as one byte each, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorited ? (byte) 1 : (byte) 0);
        // Each nested object is written with its class name, and a null one is written as a marker
        // that reads back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.reward, flags);
        dest.writeInt(this.status);
    }

    /**
     * Mirrors writeToParcel read for read; since a Parcel carries no field names, a single read
     * out of order shifts every following value, for example reading title before category_id
     * would consume that long's bytes as a string.
     */
    public InfoBean(Parcel in) {
        super(in);
        // readValue returns Object, so the cast relies on the tag written by writeValue being a
        // Long or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.author_id = in.readLong();
        this.category_id = in.readLong();
        this.title = in.readString();
        this.summary = in.readString();
        this.content = in.readString();
        // The element CREATOR is required here because writeTypedList stored no class names for
        // the elements.
        this.content_medias = in.createTypedArrayList(GoodsBean.MediaBean.CREATOR);
        this.medias = in.createTypedArrayList(GoodsBean.MediaBean.CREATOR);
        this.views_count = in.readLong();
        this.likes_count = in.readLong();
        this.favorites_count = in.readInt();
        this.comments_count = in.readInt();
        this.shares_count = in.readInt();
        this.recommend_at = in.readString();
        this.topped_at = in.readString();
        this.category_topped_at = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
        this.liked = in.readByte() != 0;
        this.favorited = in.readByte() != 0;
        // The class loaders of the field types let readParcelable resolve the class names written
        // for author, category and reward.
        this.author = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.category = in.readParcelable(InfoCategoriesBean.class.getClassLoader());
        this.reward = in.readParcelable(RewardsCountBean.class.getClassLoader());
        this.status = in.readInt();
    }

    /**
     * Zero declares that the parceled contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static field by name to rebuild InfoBean instances;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of nulls.
     */
    public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
        @Override
        public InfoBean createFromParcel(Parcel source) {
            return new InfoBean(source);
        }

        @Override
        public InfoBean[] newArray(int size) {
            return new InfoBean[size];
        }
    };
}
