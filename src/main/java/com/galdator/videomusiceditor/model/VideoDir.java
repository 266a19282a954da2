/*
 * Groups AllVideo entries under a directory name, with an optional path and a running count. The
 * count starts at 1 and rises only through setCount, so it is kept apart from the list's size.
 */
package com.galdator.videomusiceditor.model;

import java.util.ArrayList;
import java.util.Objects;

public class VideoDir {
    ArrayList<AllVideo> arrayList = new ArrayList<>();
    String dirPath;
    long count=1;
    String  dirName;

    public VideoDir(String dirName) {
        this.dirName = dirName;
    }

    /**
     * The int argument is ignored; the result matches the one-argument constructor.
     */
    public VideoDir(String dirName, int i) {
        this.dirName=dirName;
    }

    /**
     * Stores the given list reference, so later changes to that list show up here.
     */
    public VideoDir(ArrayList<AllVideo> arrayList, String dirPath, String dirName) {
        this.arrayList = arrayList;
        this.dirPath = dirPath;
        this.dirName = dirName;
    }

    public long getCount() {
        return count;
    }

    public void setCount() {
        count++;
    }

    public String getCountS() {
        return ""+count;
    }

    public void addInfoVideo(AllVideo info) {
        arrayList.add(info);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<AllVideo> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<AllVideo> arrayList) {
        this.arrayList = arrayList;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Only dirName is compared, so two instances with the same name are equal even when their
     * paths or lists differ, and a set keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoDir videoDir = (VideoDir) o;
        return Objects.equals(dirName, videoDir.dirName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dirName);
    }
}
