/*
 * Carries one guide page's description and image resource id, and can be written to and rebuilt
 * from a Parcel so it can travel in a fragment's argument bundle.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import android.os.Parcel;
import android.os.Parcelable;

public class GuideStep implements Parcelable {

    String description;
    int imageResId;

    GuideStep(String description, int imageResId) {
        this.description = description;
        this.imageResId = imageResId;
    }

    /**
     * Must read fields in the same order writeToParcel writes them: the string first, then the
     * int.
     */
    private GuideStep(Parcel in) {
        description = in.readString();
        imageResId = in.readInt();
    }

    public static final Creator<GuideStep> CREATOR = new Creator<GuideStep>() {
        @Override
        public GuideStep createFromParcel(Parcel in) {
            return new GuideStep(in);
        }

        @Override
        public GuideStep[] newArray(int size) {
            return new GuideStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeInt(imageResId);
    }
}
