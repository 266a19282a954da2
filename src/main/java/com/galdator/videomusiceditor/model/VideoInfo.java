/*
 * A Parcelable holder for an output video's path, duration, size and uri. The four-argument
 * constructor builds it, and CREATOR rebuilds it from a Parcel. Only path has a getter.
 */
package com.galdator.videomusiceditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A compressed output handed from ConvertScreenActivity to CompressFinalPreviewActivity. path is
 * the output file path.
 */
public class VideoInfo implements Parcelable {
    String path;
    /**
     * duration and size are raw longs in whatever units the creator passed.
     */
    long duration;
    long size;
    String uri;

    public VideoInfo(String path, long duration, long size, String uri) {
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.uri = uri;
    }

    /**
     * Reads in the exact order writeToParcel writes: string, long, long, string. Changing one side
     * without the other shifts every later field.
     */
    protected VideoInfo(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        size = in.readLong();
        uri = in.readString();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeString(uri);
    }

    public String getPath() {
        return path;
    }
}
