/*
 * Stand-in for the file picker library com.jaiselrahman:filepicker, which no registry serves:
 * a picked media file, under the name that SignUpActivity uses. Written here from its callers.
 */
package com.jaiselrahman.filepicker.c;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class e implements Parcelable {
    /**
     * The picked file's Uri.
     */
    public Uri h;

    public e(Uri h) {
        this.h = h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(h, flags);
    }

    public static final Creator<e> CREATOR = new Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };
}
