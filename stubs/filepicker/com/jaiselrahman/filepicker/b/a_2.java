/*
 * Stand-in for the file picker library com.jaiselrahman:filepicker, which no registry serves:
 * the picker's configuration (a_2) and its builder (a_3), under the names that SignUpActivity
 * uses. Written here from its callers. The stand-in always lists images and hands back the one
 * picked file, so the configuration carries nothing that it reads.
 */
package com.jaiselrahman.filepicker.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaiselrahman.filepicker.c.e;

import java.util.ArrayList;

public class a_2 implements Parcelable {

    /**
     * The builder, with the switches that its caller sets.
     */
    public static class a_3 {
        /** Ask for the storage permission first. */
        public boolean a;
        /** List images. */
        public boolean c;
        /** Offer the camera. */
        public boolean d;
        /** List videos. */
        public boolean e;
        /** Single choice. */
        public boolean j;

        /** Sets the files picked before. */
        public a_3 a(ArrayList<e> selected) {
            return this;
        }

        /** Limits the pick to one file. */
        public a_3 a() {
            return this;
        }

        /** Builds the configuration. */
        public a_2 b() {
            return new a_2();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2();
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
