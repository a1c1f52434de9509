package com.calvirio.boundtick.bean;

import java.io.Serializable;

/**
 * One image area of a label page: where it sits, its size and its image. Areas sort by level, the
 * order they are drawn in.
 */
public class EslAreaBean implements Serializable, Comparable<EslAreaBean> {
    /**
     * The image as Base64 text of gzip-compressed bytes.
     */
    private String eslImage;
    private String md5;
    /**
     * Set instead of eslImage when the image is fetched by address.
     */
    private String url;
    private int type;
    /**
     * Drawing order: higher levels are drawn over lower ones.
     */
    private int level;
    private int startX;
    private int startY;
    private int width;
    private int height;

    public String getEslImage() {
        return eslImage;
    }

    public void setEslImage(String eslImage) {
        this.eslImage = eslImage;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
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

    @Override
    public int compareTo(EslAreaBean other) {
        return Integer.compare(level, other.level);
    }
}
