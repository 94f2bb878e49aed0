/*
 * Holds everything a dynamic needs to be sent: text, place, repost target, price, images, video,
 * circle ids and attached items such as goods, knowledge, info, activity or QA beans.
 * DynamicDetailBean2SendDynamicDataBeanV2 builds one from a dynamic already in a list, copying its
 * fields and converting images to ImageBean and circles to integer ids, while the nested Video
 * holds storage ids of an uploaded video. The three Convert subclasses fix BaseConvert to the
 * list-of-ImageBean, Video and VideoInfo types. Most fields are nullable and nothing is checked on
 * set.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;
import com.zycx.shortvideo.media.VideoInfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic waiting to be sent, kept until the server has it. feed_mark is the same local key the
 * DynamicDetailBean shown in the lists carries, so the sent result can be matched to it.
 */
public class SendDynamicDataBeanV2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Local id; the conversion below leaves it null.
     */
    private Long id;
    private String feed_title;
    private String feed_content;
    private String feed_from;
    /**
     * Text form of the dynamic's local mark; the conversion keeps it null when the source mark is
     * null.
     */
    private String feed_mark;
    private String feed_latitude;
    /**
     * Coordinates are kept as text exactly as received; nothing here parses or validates them.
     */
    private String feed_longtitude;
    private String feed_geohash;
    private String repostable_type;
    private Long repostable_id;
    /**
     * Nullable price, copied from the source dynamic; null and 0 are distinct values here.
     */
    private Long amount;
    /**
     * images holds strings and photos holds ImageBean entries; the conversion fills only photos,
     * leaving images null.
     */
    private List<String> images;
    private List<ImageBean> photos;
    /**
     * video holds uploaded storage ids while mVideoInfo is a VideoInfo object; the conversion sets
     * neither.
     */
    private SendDynamicDataBeanV2.Video video;
    private VideoInfo mVideoInfo;
    /**
     * Integer ids of the circles the dynamic goes to, taken from the source dynamic's topics in
     * the conversion.
     */
    private List<Integer> topics;
    private QATopicListBean qATopicListBean;
    /**
     * Attached items are held by reference to the beans passed in; none of them is required.
     */
    private GoodsBean mGoodsBean;
    private KownledgeBean knowledge;
    private InfoBean infoBean;
    private ActivitiesBean activitiesBean;
    private QABean qaBean;
    private Long mall_order_id;
    private Long knowledge_order_id;
    private Long theme;
    private String full_paper;
    private String full_paper_title;
    /**
     * Primitive counts, 0 when unset, copied as they are from the source dynamic.
     */
    private int img_count;
    private int video_count;
    /**
     * Not a constructor argument, so it is set only through its setter or by the conversion.
     */
    private List<CircleListBean> circleListBeans;

    public SendDynamicDataBeanV2() {
    }

    /**
     * Takes every field but circleListBeans, in declaration order; lists and beans are stored as
     * given, not copied.
     */
    public SendDynamicDataBeanV2(Long id, String feed_title, String feed_content, String feed_from, String feed_mark, String feed_latitude, String feed_longtitude, String feed_geohash, String repostable_type, Long repostable_id, Long amount, List<String> images, List<ImageBean> photos, SendDynamicDataBeanV2.Video video, VideoInfo mVideoInfo, List<Integer> topics, QATopicListBean qATopicListBean, GoodsBean mGoodsBean, KownledgeBean knowledge, InfoBean infoBean, ActivitiesBean activitiesBean, QABean qaBean, Long mall_order_id, Long knowledge_order_id, Long theme, String full_paper, String full_paper_title, int img_count, int video_count) {
        this.id = id;
        this.feed_title = feed_title;
        this.feed_content = feed_content;
        this.feed_from = feed_from;
        this.feed_mark = feed_mark;
        this.feed_latitude = feed_latitude;
        this.feed_longtitude = feed_longtitude;
        this.feed_geohash = feed_geohash;
        this.repostable_type = repostable_type;
        this.repostable_id = repostable_id;
        this.amount = amount;
        this.images = images;
        this.photos = photos;
        this.video = video;
        this.mVideoInfo = mVideoInfo;
        this.topics = topics;
        this.qATopicListBean = qATopicListBean;
        this.mGoodsBean = mGoodsBean;
        this.knowledge = knowledge;
        this.infoBean = infoBean;
        this.activitiesBean = activitiesBean;
        this.qaBean = qaBean;
        this.mall_order_id = mall_order_id;
        this.knowledge_order_id = knowledge_order_id;
        this.theme = theme;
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

    public String getFeed_title() {
        return feed_title;
    }

    public void setFeed_title(String feed_title) {
        this.feed_title = feed_title;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(String feed_from) {
        this.feed_from = feed_from;
    }

    public String getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(String feed_mark) {
        this.feed_mark = feed_mark;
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

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ImageBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageBean> photos) {
        this.photos = photos;
    }

    public SendDynamicDataBeanV2.Video getVideo() {
        return video;
    }

    public void setVideo(SendDynamicDataBeanV2.Video video) {
        this.video = video;
    }

    public VideoInfo getMVideoInfo() {
        return mVideoInfo;
    }

    public void setMVideoInfo(VideoInfo mVideoInfo) {
        this.mVideoInfo = mVideoInfo;
    }

    public List<Integer> getTopics() {
        return topics;
    }

    public void setTopics(List<Integer> topics) {
        this.topics = topics;
    }

    public QATopicListBean getQATopicListBean() {
        return qATopicListBean;
    }

    public void setQATopicListBean(QATopicListBean qATopicListBean) {
        this.qATopicListBean = qATopicListBean;
    }

    public GoodsBean getMGoodsBean() {
        return mGoodsBean;
    }

    public void setMGoodsBean(GoodsBean mGoodsBean) {
        this.mGoodsBean = mGoodsBean;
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

    public Long getMall_order_id() {
        return mall_order_id;
    }

    public void setMall_order_id(Long mall_order_id) {
        this.mall_order_id = mall_order_id;
    }

    public Long getKnowledge_order_id() {
        return knowledge_order_id;
    }

    public void setKnowledge_order_id(Long knowledge_order_id) {
        this.knowledge_order_id = knowledge_order_id;
    }

    public Long getTheme() {
        return theme;
    }

    public void setTheme(Long theme) {
        this.theme = theme;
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


    public List<CircleListBean> getCircleListBeans() {
        return circleListBeans;
    }

    public void setCircleListBeans(List<CircleListBean> circleListBeans) {
        this.circleListBeans = circleListBeans;
    }

    /**
     * The send form of a dynamic written on the device: its text, place, attachments and the ids of
     * the circles it goes to.
     */
    public static SendDynamicDataBeanV2 DynamicDetailBean2SendDynamicDataBeanV2(DynamicDetailBean dynamic) {
        // Starts from an empty bean, so every field not set below (id, feed_title, images, video,
        // mVideoInfo, mall_order_id, knowledge_order_id, theme) stays null.
        SendDynamicDataBeanV2 bean = new SendDynamicDataBeanV2();
        bean.setFeed_content(dynamic.getFeed_content());
        // feed_from is stored as the String.valueOf text of the source value.
        bean.setFeed_from(String.valueOf(dynamic.getFeed_from()));
        // The null check keeps a missing mark null instead of the text "null" that String.valueOf
        // gives for a null object.
        bean.setFeed_mark(dynamic.getFeed_mark() == null ? null : String.valueOf(dynamic.getFeed_mark()));
        // Latitude, longitude and geohash are copied as strings with no conversion.
        bean.setFeed_latitude(dynamic.getFeed_latitude());
        bean.setFeed_longtitude(dynamic.getFeed_longtitude());
        bean.setFeed_geohash(dynamic.getFeed_geohash());
        // Repost target type and id are copied as they are, null included.
        bean.setRepostable_type(dynamic.getRepostable_type());
        bean.setRepostable_id(dynamic.getRepostable_id());
        bean.setAmount(dynamic.getAmount());
        // A null image list leaves photos null and an empty one gives an empty list; each image is
        // copied, in order, into a new ImageBean with its url, mime type, width and height.
        if (dynamic.getImages() != null) {
            List<ImageBean> photos = new ArrayList<>();
            for (DynamicDetailBean.ImagesBean image : dynamic.getImages()) {
                ImageBean photo = new ImageBean();
                photo.setImgUrl(image.getImgUrl());
                photo.setImgMimeType(image.getImgMimeType());
                photo.setWidth(image.getWidth());
                photo.setHeight(image.getHeight());
                photos.add(photo);
            }
            bean.setPhotos(photos);
        }
        // Circles without an id are skipped in topics but still kept in circleListBeans: for
        // circles with ids 5, null and 9, topics becomes [5, 9] while circleListBeans holds all
        // three.
        if (dynamic.getTopics() != null) {
            List<Integer> topics = new ArrayList<>();
            for (CircleListBean circle : dynamic.getTopics()) {
                if (circle.getId() != null) {
                    // intValue narrows the Long id, so ids above Integer.MAX_VALUE wrap; for
                    // example 2147483648 becomes -2147483648.
                    topics.add(circle.getId().intValue());
                }
            }
            bean.setTopics(topics);
            // Stores the list returned by dynamic.getTopics() itself, not a copy.
            bean.setCircleListBeans(dynamic.getTopics());
        }
        // Attached items are passed by reference; the source's commodity becomes mGoodsBean.
        bean.setQATopicListBean(dynamic.getQATopicListBean());
        bean.setMGoodsBean(dynamic.getCommodity());
        bean.setKnowledge(dynamic.getKnowledge());
        bean.setInfoBean(dynamic.getInfoBean());
        bean.setActivitiesBean(dynamic.getActivitiesBean());
        bean.setQaBean(dynamic.getQaBean());
        bean.setFull_paper(dynamic.getFull_paper());
        bean.setFull_paper_title(dynamic.getFull_paper_title());
        // Counts are taken from the source as stored, not recomputed from photos.
        bean.setImg_count(dynamic.getImg_count());
        bean.setVideo_count(dynamic.getVideo_count());
        return bean;
    }

    /** The uploaded video of a dynamic to send: its file and cover storage ids. */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Primitive ids and size, so an unset field reads 0 rather than null.
         */
        private long video_id;
        private long cover_id;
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
     * Typed subclass with no members of its own: it only fixes BaseConvert's type parameter to
     * List<ImageBean>, so all conversion behaviour comes from BaseConvert.
     */
    public static class ImageBeanConvert extends BaseConvert<List<ImageBean>> {
    }

    /**
     * Fixes BaseConvert's type to the nested Video class; like the others it adds nothing.
     */
    public static class VideoConvert extends BaseConvert<Video> {
    }

    /**
     * Fixes BaseConvert's type to VideoInfo, the type of mVideoInfo.
     */
    public static class VideoInfoConvert extends BaseConvert<VideoInfo> {
    }
}
