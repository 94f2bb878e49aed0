/*
 * Describes one mall goods item as received in JSON: pricing, order-quantity bounds, purchase
 * limits, options, media, per-level prices and purchase conditions. The outer bean crosses Android
 * component boundaries as one Gson JSON string in a Parcel, so the nested lists and beans ride
 * inside that string rather than through their own Parcelable code. MediaBean is the only nested
 * class with its own field-by-field Parcel path. ExtraBean and BuyConditionsBean are only
 * Serializable and travel inside the outer bean, through Gson or Java serialization.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the mall. Prices are in the smallest currency unit.
 */
public class GoodsBean extends BaseListBean implements Serializable, Parcelable {

    /**
     * Covers the outer class only; each nested class carries its own serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String type;
    private int category_id;
    private int is_limited;
    private int score;
    private int stamps;
    /**
     * The bean only stores these three prices; no method here compares them or chooses among them.
     */
    private long discount_price;
    private long price;
    private long market_price;
    private long freight;
    /**
     * Bounds on one order's quantity, kept as received; nothing here checks that the minimum does
     * not exceed the maximum, or that a quantity falls between them.
     */
    private int order_min_qty;
    private int order_max_qty;
    private int buy_limit_days;
    private int buy_limit_qty;
    /**
     * No default value: a key missing from the JSON leaves this null, as with sku and photos.
     */
    private List<String> remote_areas;
    private String buying_read;
    /**
     * Kept as the raw text from JSON; a non-null value is not parsed here.
     */
    private String deleted_at;
    private List<GoodsOptionBean> sku;
    private List<MediaBean> photos;
    private ExtraBean extra;
    /**
     * Only Serializable, so in a Parcel it appears solely inside the outer JSON string.
     */
    private BuyConditionsBean buy_conditions;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getIs_limited() {
        return is_limited;
    }

    public void setIs_limited(int is_limited) {
        this.is_limited = is_limited;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStamps() {
        return stamps;
    }

    public void setStamps(int stamps) {
        this.stamps = stamps;
    }

    public long getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(long discount_price) {
        this.discount_price = discount_price;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public long getFreight() {
        return freight;
    }

    public void setFreight(long freight) {
        this.freight = freight;
    }

    public int getOrder_min_qty() {
        return order_min_qty;
    }

    public void setOrder_min_qty(int order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    public int getOrder_max_qty() {
        return order_max_qty;
    }

    public void setOrder_max_qty(int order_max_qty) {
        this.order_max_qty = order_max_qty;
    }

    public int getBuy_limit_days() {
        return buy_limit_days;
    }

    public void setBuy_limit_days(int buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public int getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public void setBuy_limit_qty(int buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public void setRemote_areas(List<String> remote_areas) {
        this.remote_areas = remote_areas;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public List<GoodsOptionBean> getSku() {
        return sku;
    }

    public void setSku(List<GoodsOptionBean> sku) {
        this.sku = sku;
    }

    public List<MediaBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<MediaBean> photos) {
        this.photos = photos;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public BuyConditionsBean getBuy_conditions() {
        return buy_conditions;
    }

    public void setBuy_conditions(BuyConditionsBean buy_conditions) {
        this.buy_conditions = buy_conditions;
    }

    /** A picture or video of a goods item or an info. */
    public static class MediaBean implements Serializable, Parcelable {
        private static final long serialVersionUID = 1L;

        /**
         * Either field may be null: writeParcelable writes a null marker, and readParcelable
         * returns null for it.
         */
        private Avatar image;
        private Avatar video;

        public Avatar getImage() {
            return image;
        }

        public void setImage(Avatar image) {
            this.image = image;
        }

        public Avatar getVideo() {
            return video;
        }

        public void setVideo(Avatar video) {
            this.video = video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order matters: image is written before video, and the Parcel constructor reads them
            // back in the same order, so reordering only one side swaps or corrupts them.
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.video, flags);
        }

        protected MediaBean(Parcel in) {
            // Avatar's class loader is passed so that the reader can resolve the Avatar type named
            // in the Parcel.
            this.image = in.readParcelable(Avatar.class.getClassLoader());
            this.video = in.readParcelable(Avatar.class.getClassLoader());
        }

        /**
         * The public no-argument constructor, used for every build outside Parcel reads; both
         * fields start null.
         */
        public MediaBean() {
        }

        public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {
                return new MediaBean(source);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }

    /** Prices by member level: mine is the current user's, low and middle those of the lower levels. */
    public static class ExtraBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A primitive, so a missing mine key reads as 0. Low and middle are Integer and stay null
         * when absent, so only those two can tell 0 apart from missing.
         */
        private int mine;
        private Integer low;
        private Integer middle;

        public int getMine() {
            return mine;
        }

        public void setMine(int mine) {
            this.mine = mine;
        }

        public Integer getLow() {
            return low;
        }

        public void setLow(Integer low) {
            this.low = low;
        }

        public Integer getMiddle() {
            return middle;
        }

        public void setMiddle(Integer middle) {
            this.middle = middle;
        }
    }

    /** What a user must have done before buying; each entry is null when it is not required. */
    public static class BuyConditionsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Typed Object because no JSON shape for a condition is fixed here; Gson fills each with
         * whatever structure it meets, such as a map, a list, a Double or a String.
         */
        private Object checkin;
        private Object comments;
        private Object invite_users;
        private Object share_commodities;
        private Object share_topics;
        private Object topic_feeds;
        private Object topics;

        /**
         * There are no setters, so these fields are filled only by deserialization.
         */
        public Object getCheckin() {
            return checkin;
        }

        public Object getComments() {
            return comments;
        }

        public Object getInvite_users() {
            return invite_users;
        }

        public Object getShare_commodities() {
            return share_commodities;
        }

        public Object getShare_topics() {
            return share_topics;
        }

        public Object getTopic_feeds() {
            return topic_feeds;
        }

        public Object getTopics() {
            return topics;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole bean travels as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh Gson is built on each call; MediaBean entries in photos are written by Gson as
        // plain fields, not through MediaBean.writeToParcel.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            // Reads exactly the one string that writeToParcel wrote; if that string is null, Gson
            // returns null.
            return new Gson().fromJson(source.readString(), GoodsBean.class);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
