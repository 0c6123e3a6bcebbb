/*
 * Stand-in for the file picker library com.jaiselrahman:filepicker, which no registry serves:
 * the picker's configuration (a_2) and its builder (a_3), under the names that SignUpActivity
 * uses. Written here from its callers.
 */
package com.jaiselrahman.filepicker.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaiselrahman.filepicker.c.e;

import java.util.ArrayList;

public class a_2 implements Parcelable {
    /** Images are listed. */
    public final boolean showImages;
    /** Only one file may be picked. */
    public final boolean singleChoice;
    /** Files picked before, passed back in. */
    public final ArrayList<e> selected;

    a_2(boolean showImages, boolean singleChoice, ArrayList<e> selected) {
        this.showImages = showImages;
        this.singleChoice = singleChoice;
        this.selected = selected;
    }

    /**
     * The builder. The stand-in lists images and hands back one picked file; it keeps the other
     * switches that its caller sets without acting on them.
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
        private ArrayList<e> selected = new ArrayList<>();
        private int maxSelection = -1;

        /** Sets the files picked before. */
        public a_3 a(ArrayList<e> selected) {
            this.selected = selected;
            return this;
        }

        /** Limits the pick to one file. */
        public a_3 a() {
            maxSelection = 1;
            return this;
        }

        /** Builds the configuration. */
        public a_2 b() {
            return new a_2(c, j || maxSelection == 1, selected);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showImages ? 1 : 0);
        dest.writeInt(singleChoice ? 1 : 0);
        dest.writeTypedList(selected);
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readInt() == 1, in.readInt() == 1, in.createTypedArrayList(e.CREATOR));
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
