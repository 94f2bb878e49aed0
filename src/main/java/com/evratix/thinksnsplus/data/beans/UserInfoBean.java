/*
 * Holds everything known about one user, mostly as plain fields with a getter and setter each.
 * Nested beans and lists sit in the same object. The empty converter classes fix BaseConvert to
 * the type of each complex field. The object travels between Android components as one JSON string
 * made with Gson, so any field Gson can reach goes along. Two accessors derive values instead of
 * returning a field: getCity takes the last word of location, and getFormatCurrencyStampNum turns
 * the stamps balance into text.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A user as the server describes one, cached in USER_INFO_BEAN by user_id.
 */
public class UserInfoBean implements Serializable, Parcelable {

    /**
     * Fixing the version at 1 keeps already serialized copies readable after compatible changes;
     * changing it makes them fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no key yet.
     */
    private Long user_id;
    private String name;
    private String phone;
    private String email;
    private String intro;
    private int sex;
    private String location;
    private boolean following;
    private boolean follower;
    private String created_at;
    private String updated_at;
    /**
     * A primitive long, 0 until set, unlike the text timestamps around it.
     */
    private long local_update;
    private String deleted_at;
    private Avatar avatar;
    private String localAvatar;
    private Avatar cover;
    private IntegrationBean currency;
    private IntegrationBean stamps_currency;
    /**
     * Null until filled; readers of its counters must check it first.
     */
    private UserInfoBean.UserInfoExtraBean extra;
    private VerifiedBean verified;
    /**
     * Held as given, not copied; null until set.
     */
    private List<UserTagBean> tags;
    private String im_pwd_hash;
    private int friends_count;
    private int feed_topics_count;
    private boolean initial_password;
    private boolean has_deleted;
    private boolean blacked;
    private int can_pub;
    private NameplateListBean nameplate;
    /**
     * Shares its type with nameplate, and each has its own converter class below.
     */
    private NameplateListBean badge;
    private String invite_code;
    private int inviter;
    private MineVipBean vip;
    private int commodities_count;
    private int comments_likes_count;
    private int collection_count;

    public UserInfoBean() {
    }

    /**
     * Positional: arguments must follow field declaration order. Many neighbours share a type
     * (runs of booleans, ints and Strings), so swapping two compiles silently and stores values in
     * the wrong fields.
     */
    public UserInfoBean(Long user_id, String name, String phone, String email, String intro, int sex, String location, boolean following, boolean follower, String created_at, String updated_at, long local_update, String deleted_at, Avatar avatar, String localAvatar, Avatar cover, IntegrationBean currency, IntegrationBean stamps_currency, UserInfoBean.UserInfoExtraBean extra, VerifiedBean verified, List<UserTagBean> tags, String im_pwd_hash, int friends_count, int feed_topics_count, boolean initial_password, boolean has_deleted, boolean blacked, int can_pub, NameplateListBean nameplate, NameplateListBean badge, String invite_code, int inviter, MineVipBean vip, int commodities_count, int comments_likes_count, int collection_count) {
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.intro = intro;
        this.sex = sex;
        this.location = location;
        this.following = following;
        this.follower = follower;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.local_update = local_update;
        this.deleted_at = deleted_at;
        this.avatar = avatar;
        this.localAvatar = localAvatar;
        this.cover = cover;
        this.currency = currency;
        this.stamps_currency = stamps_currency;
        this.extra = extra;
        this.verified = verified;
        this.tags = tags;
        this.im_pwd_hash = im_pwd_hash;
        this.friends_count = friends_count;
        this.feed_topics_count = feed_topics_count;
        this.initial_password = initial_password;
        this.has_deleted = has_deleted;
        this.blacked = blacked;
        this.can_pub = can_pub;
        this.nameplate = nameplate;
        this.badge = badge;
        this.invite_code = invite_code;
        this.inviter = inviter;
        this.vip = vip;
        this.commodities_count = commodities_count;
        this.comments_likes_count = comments_likes_count;
        this.collection_count = collection_count;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean getFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getLocal_update() {
        return local_update;
    }

    public void setLocal_update(long local_update) {
        this.local_update = local_update;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public Avatar getCover() {
        return cover;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }

    public IntegrationBean getCurrency() {
        return currency;
    }

    public void setCurrency(IntegrationBean currency) {
        this.currency = currency;
    }

    public IntegrationBean getStamps_currency() {
        return stamps_currency;
    }

    public void setStamps_currency(IntegrationBean stamps_currency) {
        this.stamps_currency = stamps_currency;
    }

    public UserInfoBean.UserInfoExtraBean getExtra() {
        return extra;
    }

    public void setExtra(UserInfoBean.UserInfoExtraBean extra) {
        this.extra = extra;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public String getIm_pwd_hash() {
        return im_pwd_hash;
    }

    public void setIm_pwd_hash(String im_pwd_hash) {
        this.im_pwd_hash = im_pwd_hash;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public int getFeed_topics_count() {
        return feed_topics_count;
    }

    public void setFeed_topics_count(int feed_topics_count) {
        this.feed_topics_count = feed_topics_count;
    }

    public boolean getInitial_password() {
        return initial_password;
    }

    public void setInitial_password(boolean initial_password) {
        this.initial_password = initial_password;
    }

    public boolean getHas_deleted() {
        return has_deleted;
    }

    public void setHas_deleted(boolean has_deleted) {
        this.has_deleted = has_deleted;
    }

    public boolean getBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public int getCan_pub() {
        return can_pub;
    }

    public void setCan_pub(int can_pub) {
        this.can_pub = can_pub;
    }

    public NameplateListBean getNameplate() {
        return nameplate;
    }

    public void setNameplate(NameplateListBean nameplate) {
        this.nameplate = nameplate;
    }

    public NameplateListBean getBadge() {
        return badge;
    }

    public void setBadge(NameplateListBean badge) {
        this.badge = badge;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInviter() {
        return inviter;
    }

    public void setInviter(int inviter) {
        this.inviter = inviter;
    }

    public MineVipBean getVip() {
        return vip;
    }

    public void setVip(MineVipBean vip) {
        this.vip = vip;
    }

    public int getCommodities_count() {
        return commodities_count;
    }

    public void setCommodities_count(int commodities_count) {
        this.commodities_count = commodities_count;
    }

    public int getComments_likes_count() {
        return comments_likes_count;
    }

    public void setComments_likes_count(int comments_likes_count) {
        this.comments_likes_count = comments_likes_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }


    /**
     * Returns the same field as getFollowing, so either name sees a change made through
     * setFollowing.
     */
    public boolean isFollowing() {
        return following;
    }

    /**
     * Returns the same field as getFollower.
     */
    public boolean isFollower() {
        return follower;
    }

    /**
     * The city part of location, which the server writes as place names from the widest to the
     * narrowest, separated by spaces.
     */
    public String getCity() {
        // Null and all-blank text return null before splitting. Trimming first keeps a leading
        // space from producing an empty first part.
        if (location == null || location.trim().isEmpty()) {
            return null;
        }
        // For example, "  A  B " trims to "A  B" and splits on runs of whitespace into ["A", "B"],
        // so "B" is returned. A single word such as "A" returns itself.
        String[] parts = location.trim().split("\\s+");
        return parts[parts.length - 1];
    }

    /** The stamps balance for display, 0 when the user has no stamps account. */
    public String getFormatCurrencyStampNum() {
        // With no stamps_currency the result is "0"; otherwise the balance from getSum is
        // converted to text.
        return String.valueOf(stamps_currency == null ? 0 : stamps_currency.getSum());
    }

    /** Counters of the user's activity. */
    public static class UserInfoExtraBean implements Serializable {
        /**
         * Every counter is a primitive int, so an unset one reads 0.
         */
        private static final long serialVersionUID = 1L;

        private int likes_count;
        private int comments_count;
        private int followers_count;
        private int feeds_count;

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public int getFollowers_count() {
            return followers_count;
        }

        public void setFollowers_count(int followers_count) {
            this.followers_count = followers_count;
        }

        public int getFeeds_count() {
            return feeds_count;
        }

        public void setFeeds_count(int feeds_count) {
            this.feeds_count = feeds_count;
        }
    }

    /**
     * The empty body means all behaviour comes from BaseConvert; the subclass only fixes the type
     * argument.
     */
    public static class IntegrationBeanConverter extends BaseConvert<IntegrationBean> {
    }

    public static class ExtraParamsConverter extends BaseConvert<UserInfoExtraBean> {
    }

    public static class VerifiedBeanConverter extends BaseConvert<VerifiedBean> {
    }

    /**
     * Converts the whole tag list as one value, typed by its generic list type.
     */
    public static class UserTagsBeanConverter extends BaseConvert<List<UserTagBean>> {
    }

    public static class NameplateBeanConverter extends BaseConvert<NameplateListBean> {
    }

    /**
     * Same type argument as NameplateBeanConverter, since badge and nameplate share
     * NameplateListBean.
     */
    public static class BadgeBeanConverter extends BaseConvert<NameplateListBean> {
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    /**
     * The whole bean travels as its JSON text, the same form the converters store.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string and ignores flags, so createFromParcel must read exactly one
        // string back. Gson skips static fields, so CREATOR and serialVersionUID are left out of
        // the JSON.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding a UserInfoBean from a
     * parcel.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Reads the single JSON string writeToParcel wrote and lets Gson rebuild the bean and
            // all its nested beans.
            return new Gson().fromJson(source.readString(), UserInfoBean.class);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new UserInfoBean[size];
        }
    };
}
