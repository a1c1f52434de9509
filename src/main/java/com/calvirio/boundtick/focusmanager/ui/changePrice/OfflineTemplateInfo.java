/*
 * Parcelable holder for the settings of one offline template, with plain getters and setters. The
 * Parcel constructor and writeToParcel must handle the fields in the same order and with the same
 * types, because a parcel carries values without field names. CREATOR rebuilds instances through
 * that constructor.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineTemplateInfo implements Parcelable {

    private String preview;
    private String name;
    private boolean isVertical;
    private String loadPath;
    private String loadFileName;
    private int maxGoodsCount;
    private int templateType;
    private String resolution;
    private String fontPath;

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both methods.
     */
    protected OfflineTemplateInfo(Parcel in) {
        preview = in.readString();
        name = in.readString();
        // The boolean is carried as a single byte, 1 for true and 0 for false, to match how
        // writeToParcel writes it.
        isVertical = in.readByte() != 0;
        loadPath = in.readString();
        loadFileName = in.readString();
        maxGoodsCount = in.readInt();
        templateType = in.readInt();
        resolution = in.readString();
        fontPath = in.readString();
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getLoadFileName() {
        return loadFileName;
    }

    public void setLoadFileName(String loadFileName) {
        this.loadFileName = loadFileName;
    }

    public String getLoadPath() {
        return loadPath;
    }

    public void setLoadPath(String loadPath) {
        this.loadPath = loadPath;
    }

    public int getMaxGoodsCount() {
        return maxGoodsCount;
    }

    public void setMaxGoodsCount(int maxGoodsCount) {
        this.maxGoodsCount = maxGoodsCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    /**
     * Parcel uses this to rebuild single instances and arrays when the object is unpacked, for
     * example from an Intent extra.
     */
    public static final Creator<OfflineTemplateInfo> CREATOR = new Creator<OfflineTemplateInfo>() {
        @Override
        public OfflineTemplateInfo createFromParcel(Parcel in) {
            return new OfflineTemplateInfo(in);
        }

        @Override
        public OfflineTemplateInfo[] newArray(int size) {
            return new OfflineTemplateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(preview);
        dest.writeString(name);
        dest.writeByte((byte) (isVertical ? 1 : 0));
        dest.writeString(loadPath);
        dest.writeString(loadFileName);
        dest.writeInt(maxGoodsCount);
        dest.writeInt(templateType);
        dest.writeString(resolution);
        dest.writeString(fontPath);
    }
}
