package com.galdator.videomusiceditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video as the lists show it and the screens pass it on under "SelectedVodeoModle". All values
 * are display-ready strings. path is a file path, or a content Uri string on Android 10 and later
 * for My Studio entries.
 */
public class AllVideo implements Parcelable {
    String path;
    String size;
    String duration;
    String uri;
    String name;

    public AllVideo() {
    }

    public AllVideo(String path, String size, String duration, String uri) {
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.uri = uri;
    }

    protected AllVideo(Parcel in) {
        path = in.readString();
        size = in.readString();
        duration = in.readString();
        uri = in.readString();
        name = in.readString();
    }

    public static final Creator<AllVideo> CREATOR = new Creator<AllVideo>() {
        @Override
        public AllVideo createFromParcel(Parcel in) {
            return new AllVideo(in);
        }

        @Override
        public AllVideo[] newArray(int size) {
            return new AllVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(path);
        dest.writeString(size);
        dest.writeString(duration);
        dest.writeString(uri);
        dest.writeString(name);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
