/*
 * Groups one ESL template id, an immediately string and a type string with a list of skin changes
 * and a list of store codes. Every field starts null, and the accessors store and hand back the
 * same references without copying or checking them, so a caller that changes a returned list
 * changes this object. Each skin change is a nested SkinChangeBean made only of strings.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class SkinPreviewRequestBean implements Serializable {

    private String eslTemplateId;
    /**
     * Kept as a String rather than a boolean, so any text, including null, passes through
     * unconverted; readers must compare the text themselves.
     */
    private String immediately;
    private String type;

    private List<SkinChangeBean> skinChangeList;
    private List<String> storeCodes;

    public String getEslTemplateId() {
        return eslTemplateId;
    }

    public String getImmediately() {
        return immediately;
    }

    public List<SkinChangeBean> getSkinChangeList() {
        return skinChangeList;
    }

    public List<String> getStoreCodes() {
        return storeCodes;
    }

    public String getType() {
        return type;
    }

    public void setEslTemplateId(String eslTemplateId) {
        this.eslTemplateId = eslTemplateId;
    }

    public void setImmediately(String immediately) {
        this.immediately = immediately;
    }

    public void setSkinChangeList(List<SkinChangeBean> skinChangeList) {
        this.skinChangeList = skinChangeList;
    }

    public void setStoreCodes(List<String> storeCodes) {
        this.storeCodes = storeCodes;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One entry of skinChangeList; all five fields are plain strings, so resolution and url are
     * neither parsed nor validated here.
     */
    public static class SkinChangeBean implements Serializable {
        private String bindKey;
        private String materialName;
        private String name;
        private String resolution;
        private String url;

        public String getBindKey() {
            return bindKey;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getName() {
            return name;
        }

        public String getResolution() {
            return resolution;
        }

        public String getUrl() {
            return url;
        }

        public void setBindKey(String bindKey) {
            this.bindKey = bindKey;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
