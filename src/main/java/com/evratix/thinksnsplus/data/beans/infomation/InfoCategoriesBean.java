/*
 * Describes one information category, with its name, icon, sort value, publish and trash counters
 * and timestamps, plus an is_select value that stays in memory only. The class is both Parcelable
 * and Serializable and has no superclass state to parcel. writeToParcel and the Parcel constructor
 * handle the same fifteen fields in the same order and both skip is_select, so after a Parcel
 * round trip is_select is always 0.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;

public class InfoCategoriesBean implements Parcelable, Serializable {
    /**
     * Pins the Java serialization version; changing it stops previously serialized categories from
     * being read back.
     */
    private static final long serialVersionUID = 5185039385450825117L;

    /**
     * Boxed and parceled with writeValue/readValue, so a null id survives the round trip; unboxing
     * the result of getId when it is null throws NullPointerException.
     */
    private Long id;
    private String name;
    /**
     * 是否选中，不写入 Parcel
     */
    private int is_select;


    private int published_count;
    private int trashed_count;
    private int infos_count;
    private int fixed;
    private int author_published_count;
    private int author_trashed_count;
    private int author_infos_count;
    private int count_by_author_id;

    private String created_at;
    private String updated_at;
    private String deleted_at;


    /**
     * Parceled right after name, with sort immediately after it, so both come ahead of the
     * counters that are declared before them.
     */
    private Avatar icon;
    private int sort;

    /**
     * Leaves id, name, icon and the timestamps null and every int field, including is_select, 0.
     */
    public InfoCategoriesBean() {
    }

    public int getAuthor_infos_count() {
        return author_infos_count;
    }

    public int getAuthor_published_count() {
        return author_published_count;
    }

    public int getAuthor_trashed_count() {
        return author_trashed_count;
    }

    public int getCount_by_author_id() {
        return count_by_author_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getFixed() {
        return fixed;
    }

    public Avatar getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public int getInfos_count() {
        return infos_count;
    }

    /**
     * is_select is still written by Java serialization because it is not transient; for example, a
     * category with is_select 1 keeps 1 through serialization but reads back as 0 from a Parcel.
     */
    public int getIs_select() {
        return is_select;
    }

    public String getName() {
        return name;
    }

    public int getPublished_count() {
        return published_count;
    }

    public int getSort() {
        return sort;
    }

    public int getTrashed_count() {
        return trashed_count;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAuthor_infos_count(int author_infos_count) {
        this.author_infos_count = author_infos_count;
    }

    public void setAuthor_published_count(int author_published_count) {
        this.author_published_count = author_published_count;
    }

    public void setAuthor_trashed_count(int author_trashed_count) {
        this.author_trashed_count = author_trashed_count;
    }

    public void setCount_by_author_id(int count_by_author_id) {
        this.count_by_author_id = count_by_author_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public void setIcon(Avatar icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfos_count(int infos_count) {
        this.infos_count = infos_count;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublished_count(int published_count) {
        this.published_count = published_count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTrashed_count(int trashed_count) {
        this.trashed_count = trashed_count;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Zero declares that the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, icon and sort, then eight int fields from published_count through
     * count_by_author_id, then the three timestamps; a new field must be added here and at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag ahead of the value, which is what lets a null id be read
        // back by readValue.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // The icon is written with its class name; a null icon is written as a marker and read
        // back as null.
        dest.writeParcelable(this.icon, flags);
        dest.writeInt(this.sort);
        dest.writeInt(this.published_count);
        dest.writeInt(this.trashed_count);
        dest.writeInt(this.infos_count);
        dest.writeInt(this.fixed);
        dest.writeInt(this.author_published_count);
        dest.writeInt(this.author_trashed_count);
        dest.writeInt(this.author_infos_count);
        dest.writeInt(this.count_by_author_id);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.deleted_at);
    }

    /**
     * Reads in writeToParcel's exact order, since a read out of place shifts all later fields;
     * is_select is not read and stays 0.
     */
    public InfoCategoriesBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // The Avatar class loader lets readParcelable resolve the class name written for the icon.
        this.icon = in.readParcelable(Avatar.class.getClassLoader());
        this.sort = in.readInt();
        this.published_count = in.readInt();
        this.trashed_count = in.readInt();
        this.infos_count = in.readInt();
        this.fixed = in.readInt();
        this.author_published_count = in.readInt();
        this.author_trashed_count = in.readInt();
        this.author_infos_count = in.readInt();
        this.count_by_author_id = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.deleted_at = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild categories; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls.
     */
    public static final Creator<InfoCategoriesBean> CREATOR = new Creator<InfoCategoriesBean>() {
        @Override
        public InfoCategoriesBean createFromParcel(Parcel source) {
            return new InfoCategoriesBean(source);
        }

        @Override
        public InfoCategoriesBean[] newArray(int size) {
            return new InfoCategoriesBean[size];
        }
    };
}
