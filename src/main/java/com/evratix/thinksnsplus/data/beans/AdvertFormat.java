/*
 * Holds one advert's content in one of two forms, image or analog. It can pass between screens
 * either through Java serialization or parcelled as JSON text.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.ImageAdvert;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The typed payload of an advert: an image advert or an item-like advert.
 */
public class AdvertFormat implements Serializable, Parcelable {

    /**
     * Kept fixed so that instances serialized before a field change still read back.
     */
    private static final long serialVersionUID = 1L;

    private ImageAdvert image;
    private DynamicListAdvert analog;

    public ImageAdvert getImage() {
        return image;
    }

    public void setImage(ImageAdvert image) {
        this.image = image;
    }

    public DynamicListAdvert getAnalog() {
        return analog;
    }

    public void setAnalog(DynamicListAdvert analog) {
        this.analog = analog;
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
        // Gson writes image and analog as nested objects and leaves out a null one, which reads
        // back as null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<AdvertFormat> CREATOR = new Parcelable.Creator<AdvertFormat>() {
        @Override
        public AdvertFormat createFromParcel(Parcel source) {
            // Reads the single string written by writeToParcel, so the two must stay paired.
            return new Gson().fromJson(source.readString(), AdvertFormat.class);
        }

        @Override
        public AdvertFormat[] newArray(int size) {
            return new AdvertFormat[size];
        }
    };
}
