/*
 * Holds an id, an immediately string, a list of store codes, and two SkinBean.BindTemplateBean
 * values, one under bindTemplate and one under unBindTemplate. Every field starts null and is
 * returned as the same reference it was set with.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class SkinSaveRequestBean implements Serializable {

    private SkinBean.BindTemplateBean bindTemplate;
    private String id;
    private String immediately;
    private List<String> storeCodes;
    /**
     * Same type as bindTemplate, so a value meant for one slot compiles just as well in the other;
     * only the field name tells them apart.
     */
    private SkinBean.BindTemplateBean unBindTemplate;

    public SkinBean.BindTemplateBean getBindTemplate() {
        return bindTemplate;
    }

    public String getId() {
        return id;
    }

    public String getImmediately() {
        return immediately;
    }

    public List<String> getStoreCodes() {
        return storeCodes;
    }

    public SkinBean.BindTemplateBean getUnBindTemplate() {
        return unBindTemplate;
    }

    public void setBindTemplate(SkinBean.BindTemplateBean bindTemplate) {
        this.bindTemplate = bindTemplate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImmediately(String immediately) {
        this.immediately = immediately;
    }

    public void setStoreCodes(List<String> storeCodes) {
        this.storeCodes = storeCodes;
    }

    public void setUnBindTemplate(SkinBean.BindTemplateBean unBindTemplate) {
        this.unBindTemplate = unBindTemplate;
    }
}
