/*
 * Holds one advert entry and turns an advert link into in-app navigation. handleAdervtClick
 * matches a link string against a set of prefixes, parses what follows, and starts the matching
 * detail screen, or a web page for custom and http links. The raw payload in data is converted
 * lazily into a typed AdvertFormat by getAdvertFormat, keyed by the type string, and cached in
 * advertFormat. When parcelled, every field except data is written after the base class's state. A
 * restored instance therefore depends on the cached advertFormat rather than on data.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ImageAdvert;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;

public class RealAdvertListBean extends BaseListBean {

    /**
     * Link prefixes recognised by handleAdervtClick. The text after the prefix is an id for most
     * of them, and a raw string for theme and link.
     */
    public static final String ADVERT_LINK_TYPE_PROTO_QA = "qa:";// 问答
    public static final String ADVERT_LINK_TYPE_PROTO_FEED = "feed:";// 动态
    public static final String ADVERT_LINK_TYPE_PROTO_USER = "user:";// 用户个人主页
    public static final String ADVERT_LINK_TYPE_PROTO_INFO = "info:";// 资讯
    public static final String ADVERT_LINK_TYPE_PROTO_ACTIVITY = "activity:";// 活动
    public static final String ADVERT_LINK_TYPE_PROTO_CIRCLE = "topic:"; // 圈子
    public static final String ADVERT_LINK_TYPE_PROTO_COMMODITY = "commodity:"; // 商品详情
    public static final String ADVERT_LINK_TYPE_PROTO_THEME = "theme:";// 话题
    public static final String ADVERT_LINK_TYPE_PROTO_KNOWLEDGE = "knowledge:";//知识付费
    public static final String ADVERT_LINK_TYPE_PROTO_LINK = "link:";//自定义链接跳转


    private Long id;
    private Long space_id;
    private String title;
    private int sort;
    private String type;
    /**
     * Untyped payload as it arrives; its shape depends on type, and it is only read through a JSON
     * round trip into the matching bean.
     */
    private Object data;
    private String created_at;
    private String updated_at;
    /**
     * Cached typed form of data, filled on the first call to getAdvertFormat or by
     * setAdvertFormat.
     */
    private AdvertFormat advertFormat;

    /**
     * 区域栏广告点击跳转处理
     */
    public static void handleAdervtClick(Context context, String url, String advertTitle) {
        // A null or empty link does nothing, so callers need not check first.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Prefixes are tested in this order and only the first match acts. A link that matches
        // none of them and does not start with http is ignored.
        if (url.startsWith(ADVERT_LINK_TYPE_PROTO_QA)) {
            // 如果是问答类型的话跳转到问答详情页面
            try {
                // For example "qa:12" becomes 12. Question ids are parsed as int, so a value past
                // the int range or a non-numeric rest such as "qa:x" throws NumberFormatException;
                // it is logged and no screen opens.
                int id = Integer.parseInt(url.replace(ADVERT_LINK_TYPE_PROTO_QA, ""));
                QADetailActivity.Companion.startQADetailActivity(context, id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_ACTIVITY)) {
            // 如果是活动类型的话跳转到活动详情页面
            try {
                // Only the id is set on the new bean, and the detail screen receives this
                // otherwise unfilled bean.
                long id = Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_ACTIVITY, ""));
                ActivitiesBean activitiesBean = new ActivitiesBean();
                activitiesBean.setId(id);
                ActivitiesDetailActivity.Companion.startActivitiesDetailActivity(context, activitiesBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_USER)) {
            try {
                UserInfoBean userInfoBean = new UserInfoBean();
                // For example "user:7" yields a user bean whose only set field is user_id 7.
                userInfoBean.setUser_id(Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_USER, "")));
                PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_FEED)) {
            try {
                DynamicDetailActivity.startDynamicDetailActivity(context, Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_FEED, "")));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_THEME)) {
            // Theme links carry no number: the rest of the string after the first prefix is passed
            // on unparsed.
            QATopicDetailActivity.startQATopicDetailActivity(context, url.replaceFirst(ADVERT_LINK_TYPE_PROTO_THEME, ""));
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_CIRCLE)) {
            try {
                CircleDetailActivity.startCircleDetail(context, Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_CIRCLE, "")));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_INFO)) {
            try {
                long id = Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_INFO, ""));
                InfoBean infoBean = new InfoBean();
                infoBean.setId(id);
                InfoDetailActivity.Companion.startInfoDetailActivity(context, infoBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_COMMODITY)) {
            // 如果是商品类型的话跳转到商品详情页面
            try {
                long id = Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_COMMODITY, ""));
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setId(id);
                GoodsDetailActivity.Companion.start(context, goodsBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_KNOWLEDGE)) {
            // 如果是知识付费类型的话跳转到知识的详情页面
            try {
                long id = Long.parseLong(url.replace(ADVERT_LINK_TYPE_PROTO_KNOWLEDGE, ""));
                KownledgeBean knowledgeBean = new KownledgeBean();
                knowledgeBean.setId(id);
                KownledgeDetailActivity.Companion.startKownledgeDetailActivity(context, knowledgeBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith(ADVERT_LINK_TYPE_PROTO_LINK)) {
            // Custom links have the first prefix stripped, and the remainder is opened in the web
            // screen together with the advert title.
            CustomWEBActivity.startToWEBActivity(context, url.replaceFirst(ADVERT_LINK_TYPE_PROTO_LINK, ""), advertTitle);
        } else if (url.startsWith("http")) {
            // Checked last, so any link beginning with http, including https, opens unchanged in
            // the web screen.
            CustomWEBActivity.startToWEBActivity(context, url, advertTitle);
        }
    }

    public AdvertFormat getAdvertFormat() {

        // Return the cached format when present; it is also what a parcelled copy carries, since
        // data is not parcelled.
        if (advertFormat != null) {
            return advertFormat;
        }

        // Without data there is nothing to convert, so null is returned and nothing is cached; a
        // later call will try again.
        if (data == null) {
            return null;
        }

        advertFormat = new AdvertFormat();

        // 通过json 格式封装到 对应得bean 中
        Gson gson = new Gson();

        // Only image and the two analog types fill the format. Any other type still caches an
        // empty AdvertFormat, so later calls return it without converting.
        switch (type) {
            case "image": {
                // Gson turns data into JSON text and then into the target class, which converts
                // whatever object data holds into a typed bean through its JSON form.
                advertFormat.setImage(gson.fromJson(gson.toJson(data), ImageAdvert.class));
            }
            break;
            case "news:analog": {
                advertFormat.setAnalog(gson.fromJson(gson.toJson(data), DynamicListAdvert.class));
            }
            break;
            case "feed:analog": {
                advertFormat.setAnalog(gson.fromJson(gson.toJson(data), DynamicListAdvert.class));
            }
            break;
            default:
                break;
        }

        return advertFormat;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getData() {
        return data;
    }

    public Long getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public Long getSpace_id() {
        return space_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAdvertFormat(AdvertFormat advertFormat) {
        // A non-null argument replaces the cache directly; null instead rebuilds the format from
        // data and type.
        if (advertFormat != null) {
            this.advertFormat = advertFormat;
        } else {
            advertFormat = new AdvertFormat();
            Gson gson = new Gson();
            // Only image and feed:analog are converted here; for other types an empty format is
            // stored.
            switch (this.type) {
                case "image":
                    advertFormat.setImage(gson.fromJson(gson.toJson(data), ImageAdvert.class));
                    break;
                case "feed:analog":
                    advertFormat.setAnalog(gson.fromJson(gson.toJson(data), DynamicListAdvert.class));
                    break;
                default:
                    break;
            }
            this.advertFormat = advertFormat;
        }
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpace_id(Long space_id) {
        this.space_id = space_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


    public RealAdvertListBean() {
    }

    /**
     * Builds an entry without raw data, so getAdvertFormat relies on the given advertFormat; with
     * a null one it returns null.
     */
    public RealAdvertListBean(Long id, Long space_id, String title, int sort, String type, String created_at, String updated_at, AdvertFormat advertFormat) {
        this.id = id;
        this.space_id = space_id;
        this.title = title;
        this.sort = sort;
        this.type = type;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.advertFormat = advertFormat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its state first, and the Parcel constructor calls super(in) first
        // to read it back at the same position.
        super.writeToParcel(dest, flags);
        // Boxed ids use writeValue so a null id survives the round trip; readValue below must read
        // them in this order.
        dest.writeValue(this.id);
        dest.writeValue(this.space_id);
        dest.writeString(this.title);
        dest.writeInt(this.sort);
        dest.writeString(this.type);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // data is not written; only the converted advertFormat is carried, and it is read back
        // with AdvertFormat's class loader.
        dest.writeParcelable(this.advertFormat, flags);
    }


    public RealAdvertListBean(Parcel in) {
        super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.space_id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.sort = in.readInt();
        this.type = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.advertFormat = in.readParcelable(AdvertFormat.class.getClassLoader());
    }

    public static final Parcelable.Creator<RealAdvertListBean> CREATOR = new Parcelable.Creator<RealAdvertListBean>() {
        @Override
        public RealAdvertListBean createFromParcel(Parcel source) {
            return new RealAdvertListBean(source);
        }

        @Override
        public RealAdvertListBean[] newArray(int size) {
            return new RealAdvertListBean[size];
        }
    };
}
