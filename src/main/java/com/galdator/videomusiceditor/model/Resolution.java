/*
 * Holds one video size (width, height and a percent) plus a selection flag, and turns them into
 * display text and an icon background. The icon methods look only at height and match it against
 * seven fixed values.
 */
package com.galdator.videomusiceditor.model;

import com.galdator.videomusiceditor.R;

public class Resolution {
    private int width;
    private int height;
    private int percent;
    /**
     * Package-private and false until setSelected is called.
     */
    boolean isSelected;

    public Resolution(int width, int height, int percent) {
        this.width = width;
        this.height = height;
        this.percent = percent;
    }

    /**
     * Leaves width, height and percent at zero; percent has no setter, so it stays zero for
     * instances built this way.
     */
    public Resolution() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * True only for heights 2160, 1440, 1080, 720, 480, 360 or 240; width plays no part, so
     * 1920x1080 and 1440x1080 both give true.
     */
    public boolean showIcon() {
        if (height == 2160)
            return true;
        else if (height == 1440)
            return true;
        else if (height == 1080)
            return true;
        else if (height == 720)
            return true;
        else if (height == 480)
            return true;
        else if (height == 360)
            return true;
        else if (height == 240)
            return true;
        else return false;

    }
    /**
     * Every branch, including the fallback, returns the height as digits, so a height of 1080
     * gives "1080" and 1000 gives "1000".
     */
    public String getIconFormatText() {
        if (height == 2160)
            return 2160+"";
        else if (height == 1440)
            return 1440+"";
        else if (height == 1080)
            return 1080+"";
        else if (height == 720)
            return 720+"";
        else if (height == 480)
            return 480+"";
        else if (height == 360)
            return 360+"";
        else if (height == 240)
            return 240+"";
        else return height +"";
    }

    /**
     * Every branch returns the same drawable, whatever the height.
     */
    public int getIconFormatBG() {
        if (height == 2160)
            return R.drawable.rect_240;
        else if (height == 1440)
            return R.drawable.rect_240;
        else if (height == 1080)
            return R.drawable.rect_240;
        else if (height == 720)
            return R.drawable.rect_240;
        else if (height == 480)
            return R.drawable.rect_240;
        else if (height == 360)
            return R.drawable.rect_240;
        else if (height == 240)
            return R.drawable.rect_240;
        else return R.drawable.rect_240;
    }

    /**
     * A percent of 50 yields "50%".
     */
    public String getFormatPercent() {
        return (percent + "%");
    }

    /**
     * Width 1280 and height 720 yield "1280x720".
     */
    public String getFormatResolution() {
        return (width + "x" + height);
    }
}
