/*
 * Pairs two templates, one under bindTemplate and one under unBindTemplate, each holding an id and
 * a list of skin entries. Each entry keeps its current material (bindKey, url, name, materialName,
 * resolution) next to a chosen replacement in checkUrl, checkName and checkPreview, plus a check
 * flag. Reading a check value before anything was chosen yields the current material's value, so
 * one getter serves whether or not a choice was made.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class SkinBean implements Serializable {

    private BindTemplateBean bindTemplate;
    private BindTemplateBean unBindTemplate;

    public BindTemplateBean getBindTemplate() {
        return bindTemplate;
    }

    public BindTemplateBean getUnBindTemplate() {
        return unBindTemplate;
    }

    public void setBindTemplate(BindTemplateBean bindTemplate) {
        this.bindTemplate = bindTemplate;
    }

    public void setUnBindTemplate(BindTemplateBean unBindTemplate) {
        this.unBindTemplate = unBindTemplate;
    }

    public static class BindTemplateBean implements Serializable {
        private String id;//  索引
        private List<SkinListBean> skinList;

        public String getId() {
            return id;
        }

        public List<SkinListBean> getSkinList() {
            return skinList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSkinList(List<SkinListBean> skinList) {
            this.skinList = skinList;
        }

        public static class SkinListBean implements Serializable {
            private String bindKey;// 绑定key
            private String url;// 上传的材料地址
            private String name;// 材料名称
            private String materialName;// 材料名称
            private String resolution;// 分辨率

            /**
             * Null means no choice yet; setting one of these back to null restores the fallback in
             * its getter.
             */
            private String checkUrl;
            private String checkPreview;
            private String checkName;
            /**
             * check starts false and is independent of the check strings; setting a checkUrl does
             * not set it.
             */
            private boolean check;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            // The check* getters fall back to the current material when nothing else was chosen
            public String getCheckUrl() {
                // With url "a.png" and checkUrl null this returns "a.png"; after
                // setCheckUrl("b.png") it returns "b.png" while getUrl still gives "a.png".
                if (checkUrl == null)
                    return url;
                return checkUrl;
            }

            public String getCheckName() {
                // Falls back to materialName, not name; if materialName is also null, the result
                // is null.
                if (checkName == null)
                    return materialName;
                return checkName;
            }

            public String getCheckPreview() {
                // There is no preview field, so the fallback is url, the same value getCheckUrl
                // falls back to.
                if (checkPreview == null)
                    return url;
                return checkPreview;
            }

            public void setCheckUrl(String checkUrl) {
                this.checkUrl = checkUrl;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName;
            }

            public void setCheckPreview(String checkPreview) {
                this.checkPreview = checkPreview;
            }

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
}
