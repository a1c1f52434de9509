/*
 * Pairs a page id with its list of area beans; both pass through unchanged, and eslAreaList stays
 * null until set or read from data.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class RenderPage implements Serializable {
    private String id;
    private List<EslAreaBean> eslAreaList;

    public List<EslAreaBean> getEslAreaList() {
        return eslAreaList;
    }

    public void setEslAreaList(List<EslAreaBean> eslAreaList) {
        this.eslAreaList = eslAreaList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
