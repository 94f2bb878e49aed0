/*
 * Describes one nameplate entry and carries it through a Parcel field by field: identity, display
 * data, binding and wear flags, a user count, timestamps and a list of roles. writeToParcel and
 * the Parcel constructor form a pair in which each field is written and read at the same position.
 * Adding or reordering a field therefore needs the same change on both sides. CREATOR is the entry
 * point the platform uses to rebuild single instances and arrays.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class NameplateBean extends BaseListBean implements Serializable, Parcelable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -6301201225551611225L;

    private long id;
    private int type;
    private String name;
    private Avatar icon;
    private int sort;
    private int is_bind;
    private int user_count;
    private boolean is_wear;
    private String created_at;
    private String updated_at;
    private List<RoleBean> role;

    /**
     * Full constructor; it stores the given role list reference itself, not a copy.
     */
    public NameplateBean(long id, int type, String name, Avatar icon, int sort, int is_bind, int user_count, boolean is_wear, String created_at, String updated_at, List<RoleBean> role) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.sort = sort;
        this.is_bind = is_bind;
        this.user_count = user_count;
        this.is_wear = is_wear;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.role = role;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Avatar getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getIs_bind() {
        return is_bind;
    }

    /**
     * Returns the same field as isIs_wear below; both accessors exist side by side.
     */
    public boolean getIs_wear() {
        return is_wear;
    }

    public String getName() {
        return name;
    }
    public List<RoleBean> getRole() {
        return role;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_count() {
        return user_count;
    }

    public boolean isIs_wear() {
        return is_wear;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIcon(Avatar icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public void setIs_wear(boolean is_wear) {
        this.is_wear = is_wear;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setRole(List<RoleBean> role) {
        this.role = role;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        // The icon is nested as its own Parcelable, so its class name is written too and read back
        // with Avatar's class loader.
        dest.writeParcelable(this.icon, flags);
        dest.writeInt(this.sort);
        dest.writeInt(this.is_bind);
        dest.writeInt(this.user_count);
        // The flag travels as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.is_wear ? (byte) 1 : (byte) 0);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // Roles go last as a typed list and are rebuilt with RoleBean.CREATOR; a null list
        // round-trips as null.
        dest.writeTypedList(this.role);
    }

    public NameplateBean(Parcel in) {
        // Reads must follow the exact order of writeToParcel: long, int, string, parcelable, three
        // ints, byte, two strings, typed list.
        this.id = in.readLong();
        this.type = in.readInt();
        this.name = in.readString();
        this.icon = in.readParcelable(Avatar.class.getClassLoader());
        this.sort = in.readInt();
        this.is_bind = in.readInt();
        this.user_count = in.readInt();
        this.is_wear = in.readByte() != 0;
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.role = in.createTypedArrayList(RoleBean.CREATOR);
    }

    public static final Creator<NameplateBean> CREATOR = new Creator<NameplateBean>() {
        @Override
        public NameplateBean createFromParcel(Parcel source) {
            return new NameplateBean(source);
        }

        @Override
        public NameplateBean[] newArray(int size) {
            return new NameplateBean[size];
        }
    };
}
