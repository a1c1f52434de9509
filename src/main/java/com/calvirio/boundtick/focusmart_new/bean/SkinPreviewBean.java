package com.calvirio.boundtick.focusmart_new.bean;

import com.calvirio.boundtick.bean.EslAreaBean;

import java.io.Serializable;
import java.util.List;

/**
 * A rendered preview of a template with a skin: either its pages, or the label areas and play areas
 * of one page.
 */
public class SkinPreviewBean implements Serializable {
    private List<SkinPreviewBean> renderPageList;
    private List<EslAreaBean> eslAreaList;
    private List<PlayAreaBean> playAreaList;

    public List<SkinPreviewBean> getRenderPageList() {
        return renderPageList;
    }

    public List<EslAreaBean> getEslAreaList() {
        return eslAreaList;
    }

    public List<PlayAreaBean> getPlayAreaList() {
        return playAreaList;
    }

    /**
     * A play area and the contents it shows by default.
     */
    public static class PlayAreaBean implements Serializable {
        private List<ContentBean> defaultContents;

        public List<ContentBean> getDefaultContents() {
            return defaultContents;
        }
    }

    /**
     * An image placed in a play area.
     */
    public static class ContentBean implements Serializable {
        private String url;
        private int startX;
        private int startY;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getStartX() {
            return startX;
        }

        public int getStartY() {
            return startY;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
