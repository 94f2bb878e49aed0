/*
 * Pairs one image string with one video string, either of which may be null, and carries them by
 * Java serialization or by Parcel. writeToParcel writes image then video, the Parcel constructor
 * reads them in that order, and CREATOR delegates to that constructor.
 */
package com.evratix.thinksnsplus.data.beans.infomation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PostDataBean implements Serializable, Parcelable {

    private String image;
    private String video;

    /**
     * Besides the Parcel constructor this is the only constructor, so callers supply both values
     * at once; null is accepted for either.
     */
    public PostDataBean(String image,String video) {
        this.image = image;
        this.video = video;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.video);
    }

    /**
     * Both values are plain strings, so swapping these two reads would silently put the video
     * string into image and the image string into video.
     */
    public PostDataBean(Parcel in) {
        this.image = in.readString();
        this.video = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild PostDataBean instances; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<PostDataBean> CREATOR = new Creator<PostDataBean>() {
        @Override
        public PostDataBean createFromParcel(Parcel source) {
            return new PostDataBean(source);
        }

        @Override
        public PostDataBean[] newArray(int size) {
            return new PostDataBean[size];
        }
    };
}
