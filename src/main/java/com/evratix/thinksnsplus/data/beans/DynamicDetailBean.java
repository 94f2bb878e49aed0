/*
 * Holds one dynamic as a bean carried by greenDAO, Java serialization and Android parcels, with
 * nested beans for what the dynamic can attach or point to. The nested converters fix BaseConvert
 * to the concrete types of the list and object fields. The parcel form is the whole bean as a
 * single Gson string. handleData derives img_count and video_count from images and video; nothing
 * else keeps them in step, so it must run after those fields change. ImagesBean and Video describe
 * the media, and ImagesBean can test for a tall picture and build the Glide request URL.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.bumptech.glide.load.model.GlideUrl;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A dynamic (feed post). feed_mark is the local key made when the dynamic is written, so a post
 * still being sent has a row before the server gives it an id. Comments are held with the bean but
 * live in their own table.
 */
public class DynamicDetailBean implements Serializable, Parcelable {

    /**
     * Kept fixed so Java serialization uses this id instead of one computed from the shape of the
     * class; the nested classes fix their own.
     */
    private static final long serialVersionUID = 1L;

    /** Values of state: the send failed, is under way, or is done. */
    public static final int SEND_ERROR = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_SUCCESS = 2;

    /**
     * Boxed, so a dynamic without an id holds null rather than 0.
     */
    private Long id;
    private String created_at;
    private String recommended_at;
    private String updated_at;
    private String deleted_at;
    /**
     * A boxed Long here, unlike the primitive user_id of DynamicCommentBean, so it can be null.
     */
    private Long user_id;
    private String feed_content;
    private int feed_from;
    /**
     * These counters are plain ints that start at 0, and nothing in the bean keeps them in step
     * with likes, diggs or comments.
     */
    private int feed_digg_count;
    private int feed_view_count;
    private int feed_share_count;
    private int feed_comment_count;
    /**
     * Latitude and longitude are kept as strings exactly as given; nothing here parses them.
     */
    private String feed_latitude;
    private String feed_longtitude;
    private String feed_geohash;
    private int audit_status;
    private Long feed_mark;
    private boolean has_digg;
    private boolean has_collect;
    private long amount;
    private List<DynamicLikeBean> likes;
    /**
     * A null list and an empty list both give img_count 0 through handleData.
     */
    private boolean paid;
    private List<DynamicDetailBean.ImagesBean> images;
    private List<Integer> diggs;
    private PaidNote paid_node;
    private UserInfoBean userInfoBean;
    /**
     * Boxed, so null is kept apart from 0.
     */
    private Integer hot;
    private boolean isFollowed;
    /**
     * One of the SEND_* constants; an int starts at 0, so a bean from the no-argument constructor
     * counts as SEND_ERROR until setState is called. sendFailMessage holds the text of a failed
     * send.
     */
    private int state;
    private String sendFailMessage;
    private int top;
    private List<DynamicDigListBean> digUserInfoList;
    private RewardsCountBean reward;
    private DynamicDetailBean.Video video;
    private int index;
    private List<CircleListBean> topics;
    private List<FeedTypeBean> categories;
    private String repostable_type;
    /**
     * A boxed Long that is null when unset, unlike qaTopicId, which is primitive and reads 0 when
     * unset.
     */
    private Long repostable_id;
    private Letter mLetter;
    private GoodsBean commodity;
    private long qaTopicId;
    private QATopicListBean qATopicListBean;
    private KownledgeBean knowledge;
    private InfoBean infoBean;
    private ActivitiesBean activitiesBean;
    private QABean qaBean;
    private boolean adoption;
    private String full_paper;
    private String full_paper_title;
    /**
     * Derived by handleData from images; the setter and the constructor accept any value, so after
     * images changes the count stays stale until handleData runs.
     */
    private int img_count;
    /**
     * Set by handleData to 0 or 1, since there is a single video field.
     */
    private int video_count;
    /**
     * Not a constructor argument, so a bean built through the full constructor has null comments
     * until setComments is called; Gson still puts the list into the parcel JSON.
     */
    private List<DynamicCommentBean> comments;

    /** Session of the DAO that loaded this entity; null for beans made in code. */
    private transient DaoSession daoSession;

    public DynamicDetailBean() {
    }

    /**
     * Takes every field except comments and daoSession, as 52 arguments by position, so a swapped
     * pair of same-typed arguments goes unnoticed. img_count and video_count are taken as given
     * rather than derived, so call handleData afterwards if they may not match images and video.
     */
    public DynamicDetailBean(Long id, String created_at, String recommended_at, String updated_at, String deleted_at, Long user_id, String feed_content, int feed_from, int feed_digg_count, int feed_view_count, int feed_share_count, int feed_comment_count, String feed_latitude, String feed_longtitude, String feed_geohash, int audit_status, Long feed_mark, boolean has_digg, boolean has_collect, long amount, List<DynamicLikeBean> likes, boolean paid, List<DynamicDetailBean.ImagesBean> images, List<Integer> diggs, PaidNote paid_node, UserInfoBean userInfoBean, Integer hot, boolean isFollowed, int state, String sendFailMessage, int top, List<DynamicDigListBean> digUserInfoList, RewardsCountBean reward, DynamicDetailBean.Video video, int index, List<CircleListBean> topics, List<FeedTypeBean> categories, String repostable_type, Long repostable_id, Letter mLetter, GoodsBean commodity, long qaTopicId, QATopicListBean qATopicListBean, KownledgeBean knowledge, InfoBean infoBean, ActivitiesBean activitiesBean, QABean qaBean, boolean adoption, String full_paper, String full_paper_title, int img_count, int video_count) {
        this.id = id;
        this.created_at = created_at;
        this.recommended_at = recommended_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.user_id = user_id;
        this.feed_content = feed_content;
        this.feed_from = feed_from;
        this.feed_digg_count = feed_digg_count;
        this.feed_view_count = feed_view_count;
        this.feed_share_count = feed_share_count;
        this.feed_comment_count = feed_comment_count;
        this.feed_latitude = feed_latitude;
        this.feed_longtitude = feed_longtitude;
        this.feed_geohash = feed_geohash;
        this.audit_status = audit_status;
        this.feed_mark = feed_mark;
        this.has_digg = has_digg;
        this.has_collect = has_collect;
        this.amount = amount;
        this.likes = likes;
        this.paid = paid;
        // Lists are kept by reference, not copied, so the caller and the bean share one list.
        this.images = images;
        this.diggs = diggs;
        this.paid_node = paid_node;
        this.userInfoBean = userInfoBean;
        this.hot = hot;
        this.isFollowed = isFollowed;
        this.state = state;
        this.sendFailMessage = sendFailMessage;
        this.top = top;
        this.digUserInfoList = digUserInfoList;
        this.reward = reward;
        this.video = video;
        this.index = index;
        this.topics = topics;
        this.categories = categories;
        this.repostable_type = repostable_type;
        this.repostable_id = repostable_id;
        this.mLetter = mLetter;
        this.commodity = commodity;
        this.qaTopicId = qaTopicId;
        this.qATopicListBean = qATopicListBean;
        this.knowledge = knowledge;
        this.infoBean = infoBean;
        this.activitiesBean = activitiesBean;
        this.qaBean = qaBean;
        this.adoption = adoption;
        this.full_paper = full_paper;
        this.full_paper_title = full_paper_title;
        this.img_count = img_count;
        this.video_count = video_count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getRecommended_at() {
        return recommended_at;
    }

    public void setRecommended_at(String recommended_at) {
        this.recommended_at = recommended_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_view_count() {
        return feed_view_count;
    }

    public void setFeed_view_count(int feed_view_count) {
        this.feed_view_count = feed_view_count;
    }

    public int getFeed_share_count() {
        return feed_share_count;
    }

    public void setFeed_share_count(int feed_share_count) {
        this.feed_share_count = feed_share_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public String getFeed_latitude() {
        return feed_latitude;
    }

    public void setFeed_latitude(String feed_latitude) {
        this.feed_latitude = feed_latitude;
    }

    public String getFeed_longtitude() {
        return feed_longtitude;
    }

    public void setFeed_longtitude(String feed_longtitude) {
        this.feed_longtitude = feed_longtitude;
    }

    public String getFeed_geohash() {
        return feed_geohash;
    }

    public void setFeed_geohash(String feed_geohash) {
        this.feed_geohash = feed_geohash;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public boolean getHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public boolean getHas_collect() {
        return has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public List<DynamicLikeBean> getLikes() {
        return likes;
    }

    public void setLikes(List<DynamicLikeBean> likes) {
        this.likes = likes;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<DynamicDetailBean.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<DynamicDetailBean.ImagesBean> images) {
        this.images = images;
    }

    public List<Integer> getDiggs() {
        return diggs;
    }

    public void setDiggs(List<Integer> diggs) {
        this.diggs = diggs;
    }

    public PaidNote getPaid_node() {
        return paid_node;
    }

    public void setPaid_node(PaidNote paid_node) {
        this.paid_node = paid_node;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSendFailMessage() {
        return sendFailMessage;
    }

    public void setSendFailMessage(String sendFailMessage) {
        this.sendFailMessage = sendFailMessage;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public List<DynamicDigListBean> getDigUserInfoList() {
        return digUserInfoList;
    }

    public void setDigUserInfoList(List<DynamicDigListBean> digUserInfoList) {
        this.digUserInfoList = digUserInfoList;
    }

    public RewardsCountBean getReward() {
        return reward;
    }

    public void setReward(RewardsCountBean reward) {
        this.reward = reward;
    }

    public DynamicDetailBean.Video getVideo() {
        return video;
    }

    public void setVideo(DynamicDetailBean.Video video) {
        this.video = video;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<CircleListBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleListBean> topics) {
        this.topics = topics;
    }

    public List<FeedTypeBean> getCategories() {
        return categories;
    }

    public void setCategories(List<FeedTypeBean> categories) {
        this.categories = categories;
    }

    public String getRepostable_type() {
        return repostable_type;
    }

    public void setRepostable_type(String repostable_type) {
        this.repostable_type = repostable_type;
    }

    public Long getRepostable_id() {
        return repostable_id;
    }

    public void setRepostable_id(Long repostable_id) {
        this.repostable_id = repostable_id;
    }

    public Letter getMLetter() {
        return mLetter;
    }

    public void setMLetter(Letter mLetter) {
        this.mLetter = mLetter;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public long getQaTopicId() {
        return qaTopicId;
    }

    public void setQaTopicId(long qaTopicId) {
        this.qaTopicId = qaTopicId;
    }

    public QATopicListBean getQATopicListBean() {
        return qATopicListBean;
    }

    public void setQATopicListBean(QATopicListBean qATopicListBean) {
        this.qATopicListBean = qATopicListBean;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(KownledgeBean knowledge) {
        this.knowledge = knowledge;
    }

    public InfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public ActivitiesBean getActivitiesBean() {
        return activitiesBean;
    }

    public void setActivitiesBean(ActivitiesBean activitiesBean) {
        this.activitiesBean = activitiesBean;
    }

    public QABean getQaBean() {
        return qaBean;
    }

    public void setQaBean(QABean qaBean) {
        this.qaBean = qaBean;
    }

    public boolean getAdoption() {
        return adoption;
    }

    public void setAdoption(boolean adoption) {
        this.adoption = adoption;
    }

    public String getFull_paper() {
        return full_paper;
    }

    public void setFull_paper(String full_paper) {
        this.full_paper = full_paper;
    }

    public String getFull_paper_title() {
        return full_paper_title;
    }

    public void setFull_paper_title(String full_paper_title) {
        this.full_paper_title = full_paper_title;
    }

    public int getImg_count() {
        return img_count;
    }

    public void setImg_count(int img_count) {
        this.img_count = img_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }


    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        // Keeps the given list rather than a copy, so changes made through either reference show
        // in both.
        this.comments = comments;
    }

    /**
     * Brings the counters shown in the lists in line with the images and video the bean holds,
     * before the bean is stored or shown.
     */
    public void handleData() {
        // A null images list gives 0, and otherwise the list size, so an empty list also gives 0;
        // for example, three pictures give img_count 3.
        img_count = images == null ? 0 : images.size();
        // There is one video field, so the count is 1 when video is set and 0 when it is null.
        video_count = video == null ? 0 : 1;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The field is transient, so Java serialization skips it and Gson leaves it out of the
        // parcel JSON by default; a bean rebuilt from a parcel has a null session.
        this.daoSession = daoSession;
    }

    /**
     * A picture of a dynamic. imgUrl is the local file of a picture the user has just posted;
     * pictures from the server come by url.
     */
    public static class ImagesBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * getGlideUrl builds the request from this field alone and ignores imgUrl.
         */
        private String url;
        private String imgUrl;
        /**
         * Stored in the field mime but read and written through getImgMimeType and setImgMimeType;
         * Gson uses field names, so the JSON key is mime.
         */
        private String mime;
        private int width;
        private int height;
        private int imageViewWidth;
        private int imageViewHeight;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgMimeType() {
            return mime;
        }

        public void setImgMimeType(String mime) {
            this.mime = mime;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getImageViewWidth() {
            return imageViewWidth;
        }

        public void setImageViewWidth(int imageViewWidth) {
            this.imageViewWidth = imageViewWidth;
        }

        public int getImageViewHeight() {
            return imageViewHeight;
        }

        public void setImageViewHeight(int imageViewHeight) {
            this.imageViewHeight = imageViewHeight;
        }

        /** A picture more than three times as tall as it is wide. */
        public boolean hasLongImage() {
            // A width of 0 or less never counts as long; for example, 100 by 301 is long, while
            // 100 by 300 is not.
            return width > 0 && height > 3 * width;
        }

        public GlideUrl getGlideUrl() {
            // Returns null for a null or empty url, so callers must check for null rather than
            // expect a GlideUrl built on no address.
            return url == null || url.isEmpty() ? null : new GlideUrl(url);
        }
    }

    /** The short video of a dynamic and its cover picture. */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 1L;

        private long video_id;
        private long cover_id;
        /**
         * The address of the video; cover holds the address of its cover picture. Both are kept as
         * strings and nothing here checks them.
         */
        private String url;
        private String cover;
        private int width;
        private int height;

        public long getVideo_id() {
            return video_id;
        }

        public void setVideo_id(long video_id) {
            this.video_id = video_id;
        }

        public long getCover_id() {
            return cover_id;
        }

        public void setCover_id(long cover_id) {
            this.cover_id = cover_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Adds no code; it only binds BaseConvert's type argument to List<DynamicLikeBean>, the type
     * of likes.
     */
    public static class LikeBeanConvert extends BaseConvert<List<DynamicLikeBean>> {
    }

    /**
     * Binds BaseConvert to List<ImagesBean>, the type of images.
     */
    public static class ImagesBeansVonvert extends BaseConvert<List<ImagesBean>> {
    }

    /**
     * Binds BaseConvert to List<Integer>, the type of diggs.
     */
    public static class IntegerParamsConverter extends BaseConvert<List<Integer>> {
    }

    /**
     * Binds BaseConvert to List<DynamicDigListBean>, the type of digUserInfoList.
     */
    public static class DynamicDigListBeanConverter extends BaseConvert<List<DynamicDigListBean>> {
    }

    /**
     * Binds BaseConvert to RewardsCountBean, the type of reward.
     */
    public static class RewardCountBeanConverter extends BaseConvert<RewardsCountBean> {
    }

    /**
     * Binds BaseConvert to Video, the type of video.
     */
    public static class VideoConverter extends BaseConvert<Video> {
    }

    @Override
    public int describeContents() {
        // 0, because the parcel carries one string and no file descriptors.
        return 0;
    }

    /**
     * The whole bean travels as its JSON text, the same form the converters store.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson walks every non-transient field, nested beans and lists included, so a dynamic with
        // many images or comments makes a long parcel string; createFromParcel must read back
        // exactly this one string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<DynamicDetailBean> CREATOR = new Parcelable.Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {
            // Builds a new bean from that string; daoSession stays null, and img_count and
            // video_count keep the values that were written rather than being derived again.
            return new Gson().fromJson(source.readString(), DynamicDetailBean.class);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };
}
