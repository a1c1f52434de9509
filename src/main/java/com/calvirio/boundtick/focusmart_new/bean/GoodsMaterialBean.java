/*
 * Describes one goods item with its codes and two lists of media materials, and gives those
 * materials an identity based only on width and height. The nested material type adds two flags,
 * changed and delete, beside the data it carries, and its equals and hashCode use width and height
 * alone. clone builds a fresh item for the same goods with its own copy of the ean list and an
 * empty image list, ready to be filled with new materials.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsMaterialBean implements Serializable {
    private String sku;
    private String itemName;
    private List<String> ean;
    /**
     * Inside this class the simple name MaterialBean means the nested
     * GoodsMaterialBean.MaterialBean below, not the top-level MaterialBean of this package.
     */
    private List<MaterialBean> imageList;
    private List<MaterialBean> videoList;

    public List<String> getEan() {
        return ean;
    }

    public List<MaterialBean> getImageList() {
        return imageList;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSku() {
        return sku;
    }

    public List<MaterialBean> getVideoList() {
        return videoList;
    }

    public void setEan(List<String> ean) {
        this.ean = ean;
    }

    public void setImageList(List<MaterialBean> imageList) {
        this.imageList = imageList;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setVideoList(List<MaterialBean> videoList) {
        this.videoList = videoList;
    }

    // Copies the goods info only: the image list starts empty and the video list is not copied
    @Override
    @NonNull
    public GoodsMaterialBean clone() {
        // Builds the copy with new instead of super.clone(), so the class needs no Cloneable and
        // no CloneNotSupportedException can arise.
        GoodsMaterialBean materialBean = new GoodsMaterialBean();
        // Strings are immutable, so the copy shares the sku and itemName references with the
        // original.
        materialBean.sku = sku;
        materialBean.itemName = itemName;
        // The ean list gets its own ArrayList, so adding or removing codes on the copy leaves the
        // original untouched; ean must be non-null here, because the copy constructor throws
        // NullPointerException on null.
        materialBean.ean = new ArrayList<>(ean);
        // The new list is mutable, so materials can be added to the copy straight away, while
        // videoList stays null on the copy.
        materialBean.imageList = new ArrayList<>();
        return materialBean;
    }

    public static class MaterialBean implements Serializable {
        private long bindTime;
        private String creator;
        private long length;
        private String md5;
        private String name;
        private String preview;
        private String source;
        private String type;
        private String url;
        private long duration;
        private String formats;
        private String height;
        private String level;
        private String materialId;
        private List<String> tagIdList;
        private String width;

        /**
         * Both flags default to false and play no part in equals or hashCode; they are not
         * transient, so Java serialization writes them with the rest of the material.
         */
        private boolean changed = false;
        private boolean delete = false;

        public long getBindTime() {
            return bindTime;
        }

        public String getCreator() {
            return creator;
        }

        public long getDuration() {
            return duration;
        }

        public String getFormats() {
            return formats;
        }

        public String getHeight() {
            return height;
        }

        public long getLength() {
            return length;
        }

        public String getLevel() {
            return level;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public String getPreview() {
            return preview;
        }

        public String getSource() {
            return source;
        }

        public List<String> getTagIdList() {
            return tagIdList;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public void setBindTime(long bindTime) {
            this.bindTime = bindTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFormats(String formats) {
            this.formats = formats;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTagIdList(List<String> tagIdList) {
            this.tagIdList = tagIdList;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public boolean isChanged() {
            return changed;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setChanged(boolean changed) {
            this.changed = changed;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        // Two materials are equal when they have the same resolution
        @Override
        public boolean equals(Object o) {
            // The same instance returns true at once; the getClass() test means an instance of a
            // subclass never equals a MaterialBean.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MaterialBean that = (MaterialBean) o;

            // width and height must be non-null on this object, since equals is called on them;
            // two materials with different urls but width "1920" and height "1080" compare equal,
            // so List.contains or List.remove would match either one.
            return width.equals(that.width) && height.equals(that.height);
        }

        @Override
        public int hashCode() {
            // Adding the two string hashes means equal materials always hash alike; width "1" and
            // height "2" give 49 + 50 = 99, the same as the swapped pair, and large sums wrap in
            // int arithmetic.
            int result = width.hashCode();
            result = result + height.hashCode();
            return result;
        }
    }
}
