/*
 * Holds everything known about one circle, from counts and flags to its category and the current
 * user's membership row. It serves both as a stored row, filled through the long constructor, and
 * as an answer bean filled field by field. Java serialization and the parcel both carry the whole
 * bean. The parcel form is a single Gson JSON string, so the unstored detail fields survive it.
 * getIsJoinIm turns the integer chat flag into a boolean.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A circle (topic group). The greenDAO columns come first; participants, creator_user and
 * userList only travel with the detail answer and are not stored.
 */
public class CircleListBean implements Serializable, Parcelable {

    /**
     * Kept fixed so that serialized beans still read back after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so id and creator_user_id stay null when unset; unboxing a null one throws
     * NullPointerException.
     */
    private Long id;
    private String name;
    /**
     * logo and logoUrl are independent fields, as are bg and bgUrl, and setting one never updates
     * the other.
     */
    private Avatar logo;
    private String logoUrl;
    private String bgUrl;
    private Avatar bg;
    private String desc;
    /**
     * A long, while the other counts are int.
     */
    private long reward_amount_count;
    /**
     * Read through getIsHotTopic rather than an is-prefixed getter.
     */
    private boolean isHotTopic;
    private String created_at;
    private Long creator_user_id;
    private int all_feeds_likes_count;
    private int feeds_count;
    private int followers_count;
    /**
     * false until set, as are the other boolean fields.
     */
    private boolean has_followed;
    /**
     * status and apply_for_status are kept as the strings received, and nothing here checks their
     * values.
     */
    private String status;
    /**
     * Null until set.
     */
    private CircleListBean.Pivot pivot;
    private CircleCategoryBean category;
    private String publish_permission;
    private int expense;
    private String join_mode;
    private String visible;
    private int divide;
    private int invited_audit;
    private String apply_for_status;
    private int logs_count;
    private String en_name;
    private String nickname;
    private int type;
    /**
     * The raw 1 or 0 as sent; getIsJoinIm gives the boolean view.
     */
    private int is_join_im;
    /**
     * Also an int flag, but with no boolean helper, so callers compare it themselves.
     */
    private int is_questionnaire;
    private long questionnaire_id;
    private boolean questionnaire_pass;
    /**
     * Among the constructor's stored fields, unlike creator_user below.
     */
    private UserInfoBean first_log;
    /**
     * participants, creator_user and userList are left null by both constructors and are only set
     * through their setters or by Gson.
     */
    private List<Long> participants;
    private UserInfoBean creator_user;
    private List<UserInfoBean> userList;

    /**
     * Starts every field at its Java default: null objects, 0 numbers and false flags.
     */
    public CircleListBean() {
    }

    /**
     * Takes the 34 stored fields in declaration order. Several neighbours share a type, such as
     * all_feeds_likes_count, feeds_count and followers_count, three ints in a row, so swapped
     * arguments still compile.
     */
    public CircleListBean(Long id, String name, Avatar logo, String logoUrl, String bgUrl, Avatar bg, String desc, long reward_amount_count, boolean isHotTopic, String created_at, Long creator_user_id, int all_feeds_likes_count, int feeds_count, int followers_count, boolean has_followed, String status, CircleListBean.Pivot pivot, CircleCategoryBean category, String publish_permission, int expense, String join_mode, String visible, int divide, int invited_audit, String apply_for_status, int logs_count, String en_name, String nickname, int type, int is_join_im, int is_questionnaire, long questionnaire_id, boolean questionnaire_pass, UserInfoBean first_log) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.logoUrl = logoUrl;
        this.bgUrl = bgUrl;
        this.bg = bg;
        this.desc = desc;
        this.reward_amount_count = reward_amount_count;
        this.isHotTopic = isHotTopic;
        this.created_at = created_at;
        this.creator_user_id = creator_user_id;
        this.all_feeds_likes_count = all_feeds_likes_count;
        this.feeds_count = feeds_count;
        this.followers_count = followers_count;
        this.has_followed = has_followed;
        this.status = status;
        this.pivot = pivot;
        this.category = category;
        this.publish_permission = publish_permission;
        this.expense = expense;
        this.join_mode = join_mode;
        this.visible = visible;
        this.divide = divide;
        this.invited_audit = invited_audit;
        this.apply_for_status = apply_for_status;
        this.logs_count = logs_count;
        this.en_name = en_name;
        this.nickname = nickname;
        this.type = type;
        this.is_join_im = is_join_im;
        this.is_questionnaire = is_questionnaire;
        this.questionnaire_id = questionnaire_id;
        this.questionnaire_pass = questionnaire_pass;
        this.first_log = first_log;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getLogo() {
        return logo;
    }

    public void setLogo(Avatar logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public Avatar getBg() {
        return bg;
    }

    public void setBg(Avatar bg) {
        this.bg = bg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getReward_amount_count() {
        return reward_amount_count;
    }

    public void setReward_amount_count(long reward_amount_count) {
        this.reward_amount_count = reward_amount_count;
    }

    public boolean getIsHotTopic() {
        return isHotTopic;
    }

    public void setIsHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getCreator_user_id() {
        return creator_user_id;
    }

    public void setCreator_user_id(Long creator_user_id) {
        this.creator_user_id = creator_user_id;
    }

    public int getAll_feeds_likes_count() {
        return all_feeds_likes_count;
    }

    public void setAll_feeds_likes_count(int all_feeds_likes_count) {
        this.all_feeds_likes_count = all_feeds_likes_count;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public void setFeeds_count(int feeds_count) {
        this.feeds_count = feeds_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean getHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CircleListBean.Pivot getPivot() {
        return pivot;
    }

    public void setPivot(CircleListBean.Pivot pivot) {
        this.pivot = pivot;
    }

    public CircleCategoryBean getCategory() {
        return category;
    }

    public void setCategory(CircleCategoryBean category) {
        this.category = category;
    }

    public String getPublish_permission() {
        return publish_permission;
    }

    public void setPublish_permission(String publish_permission) {
        this.publish_permission = publish_permission;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public String getJoin_mode() {
        return join_mode;
    }

    public void setJoin_mode(String join_mode) {
        this.join_mode = join_mode;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public int getDivide() {
        return divide;
    }

    public void setDivide(int divide) {
        this.divide = divide;
    }

    public int getInvited_audit() {
        return invited_audit;
    }

    public void setInvited_audit(int invited_audit) {
        this.invited_audit = invited_audit;
    }

    public String getApply_for_status() {
        return apply_for_status;
    }

    public void setApply_for_status(String apply_for_status) {
        this.apply_for_status = apply_for_status;
    }

    public int getLogs_count() {
        return logs_count;
    }

    public void setLogs_count(int logs_count) {
        this.logs_count = logs_count;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_join_im() {
        return is_join_im;
    }

    public void setIs_join_im(int is_join_im) {
        this.is_join_im = is_join_im;
    }

    public int getIs_questionnaire() {
        return is_questionnaire;
    }

    public void setIs_questionnaire(int is_questionnaire) {
        this.is_questionnaire = is_questionnaire;
    }

    public long getQuestionnaire_id() {
        return questionnaire_id;
    }

    public void setQuestionnaire_id(long questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }

    public boolean getQuestionnaire_pass() {
        return questionnaire_pass;
    }

    public void setQuestionnaire_pass(boolean questionnaire_pass) {
        this.questionnaire_pass = questionnaire_pass;
    }

    public UserInfoBean getFirst_log() {
        return first_log;
    }

    public void setFirst_log(UserInfoBean first_log) {
        this.first_log = first_log;
    }


    /**
     * Null unless set, including on beans built by either constructor.
     */
    public List<Long> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Long> participants) {
        this.participants = participants;
    }

    public UserInfoBean getCreator_user() {
        return creator_user;
    }

    public void setCreator_user(UserInfoBean creator_user) {
        this.creator_user = creator_user;
    }

    public List<UserInfoBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfoBean> userList) {
        this.userList = userList;
    }

    /**
     * Whether the circle has a chat group; the server sends is_join_im as 1 or 0.
     */
    public boolean getIsJoinIm() {
        // 1 gives true, while 0 or any other value, such as 2, gives false.
        return is_join_im == 1;
    }

    /**
     * The current user's membership row of this circle.
     */
    public static class Pivot implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both ids are boxed and stay null when unset.
         */
        private Long user_id;
        private Long topic_id;

        public Long getUser_id() {
            return user_id;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }

        public Long getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(Long topic_id) {
            this.topic_id = topic_id;
        }
    }

    /**
     * Empty: all of its behaviour comes from BaseConvert, here bound to Pivot.
     */
    public static class PivotConvert extends BaseConvert<Pivot> {
    }

    @Override
    public int describeContents() {
        // No file descriptors travel in the parcel.
        return 0;
    }

    /**
     * The whole bean travels as its JSON text, the same form the converters store.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-static, non-transient field, so participants, creator_user and
        // userList travel in the parcel even though they are not stored. The static CREATOR and
        // serialVersionUID are left out.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<CircleListBean> CREATOR = new Parcelable.Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel. Gson fills the fields it finds and
            // leaves the rest at their defaults.
            return new Gson().fromJson(source.readString(), CircleListBean.class);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new CircleListBean[size];
        }
    };
}
