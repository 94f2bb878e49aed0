/*
 * Carries one activity record's data through getters and setters and moves it between components
 * either by Java serialization or by Parcel. writeToParcel lets the superclass write its own state
 * first, then writes every field of this class in a fixed order. The Parcel constructor calls the
 * superclass constructor and reads the fields back in that same order. CREATOR is how Android
 * rebuilds instances, and it delegates to that constructor, so the write order and the read order
 * form one format that must change together.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * @Describe 活动
 */


public class ActivitiesBean extends BaseListBean implements Serializable {

    /**
     * Pins the Java serialization version; changing it makes streams written with the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5368398669127456578L;
    private long id;
    private String title;
    private ActivitiesCategoryBean category;
    private long user_id;
    private UserInfoBean creator;
    private Avatar avatar;
    /**
     * Both flags travel through the Parcel as a single byte each, 1 for true and 0 for false.
     */
    private boolean wantJoin;
    private boolean interested;
    private int want_joins_count;
    private int interesteds_count;
    private String date;
    private String area;
    private String address;
    private String content;
    private int expense;
    private int validate;// 审核状态
    /**
     * Coordinates are kept as strings exactly as received; nothing in this class parses or
     * range-checks them, so any numeric use must handle null or malformed text.
     */
    private String latitude;
    private String longitude;
    private int comments_count;
    private String delete_at;
    private String status_remark;//	申请失败的时候的提示语句
    private int status;//     活动当前状态


    /**
     * Leaves every field at its Java default: object and string fields null, ids and counts 0,
     * flags false.
     */
    public ActivitiesBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public ActivitiesCategoryBean getCategory() {
        return category;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public UserInfoBean getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public String getDelete_at() {
        return delete_at;
    }

    public int getExpense() {
        return expense;
    }

    public long getId() {
        return id;
    }

    public int getInteresteds_count() {
        return interesteds_count;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_remark() {
        return status_remark;
    }

    public String getTitle() {
        return title;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getValidate() {
        return validate;
    }

    public int getWant_joins_count() {
        return want_joins_count;
    }

    public boolean isInterested() {
        return interested;
    }

    public boolean isWantJoin() {
        return wantJoin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setCategory(ActivitiesCategoryBean category) {
        this.category = category;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(UserInfoBean creator) {
        this.creator = creator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelete_at(String delete_at) {
        this.delete_at = delete_at;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterested(boolean interested) {
        this.interested = interested;
    }

    public void setInteresteds_count(int interesteds_count) {
        this.interesteds_count = interesteds_count;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_remark(String status_remark) {
        this.status_remark = status_remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }

    public void setWantJoin(boolean wantJoin) {
        this.wantJoin = wantJoin;
    }

    public void setWant_joins_count(int want_joins_count) {
        this.want_joins_count = want_joins_count;
    }

    /**
     * The write order differs from the declaration order in three places: creator comes before
     * user_id, content comes before area and address, and status comes before status_remark. A new
     * field must be appended here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // writeParcelable records the nested object's class name before its data; a null category,
        // creator or avatar is written as a null marker and comes back as null.
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.creator, flags);
        dest.writeLong(this.user_id);
        dest.writeParcelable(this.avatar, flags);
        dest.writeByte(this.wantJoin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.interested ? (byte) 1 : (byte) 0);
        dest.writeInt(this.want_joins_count);
        dest.writeInt(this.interesteds_count);
        dest.writeString(this.date);
        dest.writeString(this.content);
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeInt(this.expense);
        dest.writeInt(this.validate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.comments_count);
        dest.writeString(this.delete_at);
        dest.writeInt(this.status);
        dest.writeString(this.status_remark);
    }

    /**
     * Reads must match writeToParcel step for step, because a Parcel carries no field names and
     * one read out of place shifts every later value; for example, reading status_remark before
     * status would make readString consume the bytes written by writeInt(status).
     */
    public ActivitiesBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.title = in.readString();
        // The class loader of the field's own type is passed so the class name recorded by
        // writeParcelable can be resolved.
        this.category = in.readParcelable(ActivitiesCategoryBean.class.getClassLoader());
        this.creator = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.user_id = in.readLong();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        // Any nonzero byte counts as true, which matches the 1/0 encoding used when writing.
        this.wantJoin = in.readByte() != 0;
        this.interested = in.readByte() != 0;
        this.want_joins_count = in.readInt();
        this.interesteds_count = in.readInt();
        this.date = in.readString();
        this.content = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.expense = in.readInt();
        this.validate = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.comments_count = in.readInt();
        this.delete_at = in.readString();
        this.status = in.readInt();
        this.status_remark = in.readString();
    }

    /**
     * Zero declares that the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it rebuilds an ActivitiesBean from a
     * Parcel; createFromParcel defers to the Parcel constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ActivitiesBean> CREATOR = new Parcelable.Creator<ActivitiesBean>() {
        @Override
        public ActivitiesBean createFromParcel(Parcel source) {
            return new ActivitiesBean(source);
        }

        @Override
        public ActivitiesBean[] newArray(int size) {
            return new ActivitiesBean[size];
        }
    };
}
