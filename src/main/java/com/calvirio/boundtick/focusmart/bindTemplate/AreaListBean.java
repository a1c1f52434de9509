package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;

/**
 * One area of a template page: where it sits, its size in template pixels, its kind (1 is a goods
 * area) and its order on the page.
 */
public class AreaListBean implements Serializable {
    private int x;
    private int y;
    private int width;
    private int height;
    private int type;
    private int areaOrder;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    public int getAreaOrder() {
        return areaOrder;
    }
}
