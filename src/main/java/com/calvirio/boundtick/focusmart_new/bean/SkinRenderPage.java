/*
 * Wraps a single list of SkinPreviewBean entries; the getter returns the stored list itself, so
 * changes made through it reach this object.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class SkinRenderPage implements Serializable {

    private List<SkinPreviewBean> renderPageList;

    public List<SkinPreviewBean> getRenderPageList() {
        return renderPageList;
    }

    public void setRenderPageList(List<SkinPreviewBean> renderPageList) {
        this.renderPageList = renderPageList;
    }
}
