/*
 * Holds the configuration the server sends at start as a tree of plain serializable holders. The
 * outer bean keeps one holder per area, and each nested class carries that area's values behind a
 * getter and setter. Nothing here computes or checks anything, so callers reading a branch through
 * the outer getters must expect null wherever that branch was never filled. Every holder down to
 * the leaves implements Serializable: writing the outer bean walks into each non-null field and
 * throws NotSerializableException at the first one that doesn't.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;
import java.util.List;

/**
 * The site settings the server hands the app at start (its bootstrappers).
 */
public class SystemConfigBean implements Serializable {

    /**
     * Fixing the version at 1 keeps already serialized copies readable after compatible changes
     * such as an added field. Changing it makes those copies fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private SiteBean site;
    private MallBean mall;
    private FictitiousBean fictitious;
    private CurrencyBean currency;
    private FeedBean feed;
    /**
     * Its type is declared outside this file; for the outer bean to serialize while this field is
     * non-null, that type must be serializable too.
     */
    private CircleConfigBean circle;

    public SiteBean getSite() {
        return site;
    }

    public void setSite(SiteBean site) {
        this.site = site;
    }

    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    public FictitiousBean getFictitious() {
        return fictitious;
    }

    public void setFictitious(FictitiousBean fictitious) {
        this.fictitious = fictitious;
    }

    public CurrencyBean getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyBean currency) {
        this.currency = currency;
    }

    public FeedBean getFeed() {
        return feed;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
    }

    public CircleConfigBean getCircle() {
        return circle;
    }

    public void setCircle(CircleConfigBean circle) {
        this.circle = circle;
    }

    /** Site-wide settings: the currency's name and whether rewards are on. */
    public static class SiteBean implements Serializable {
        /**
         * Each nested class carries its own version number, because Java checks the version per
         * class found in the stream.
         */
        private static final long serialVersionUID = 1L;

        private GoldNameBean gold_name;
        private RewardBean reward;

        public GoldNameBean getGold_name() {
            return gold_name;
        }

        public void setGold_name(GoldNameBean gold_name) {
            this.gold_name = gold_name;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }
    }

    public static class GoldNameBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public static class RewardBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A primitive, so it reads false, not null, when the value was never set.
         */
        private boolean status;
        /** the gifts a reward can be given with */
        private List<GiftBean> gifts;

        public boolean hasStatus() {
            return status;
        }

        /**
         * Returns the held list itself, not a copy, so a caller that changes it changes this bean.
         * It is null when never filled, and nothing in this class assigns it.
         */
        public List<GiftBean> getGifts() {
            return gifts;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class MallBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Like the other fields here, this Avatar must be serializable for the holder to be
         * written while it holds a value.
         */
        private Avatar all_categories_icon;

        public Avatar getAll_categories_icon() {
            return all_categories_icon;
        }

        public void setAll_categories_icon(Avatar all_categories_icon) {
            this.all_categories_icon = all_categories_icon;
        }
    }

    /** The point coupons (the site's second, virtual currency). */
    public static class FictitiousBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String rule;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

    public static class CurrencyBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private CurrencySettingsBean settings;

        public CurrencySettingsBean getSettings() {
            return settings;
        }

        public void setSettings(CurrencySettingsBean settings) {
            this.settings = settings;
        }
    }

    public static class CurrencySettingsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** The recharge amounts offered, separated by commas. */
        private String rechargeoptions;

        public String getRechargeoptions() {
            return rechargeoptions;
        }

        public void setRechargeoptions(String rechargeoptions) {
            this.rechargeoptions = rechargeoptions;
        }
    }

    public static class FeedBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Least number of words a paid dynamic must have. */
        private int limit;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
