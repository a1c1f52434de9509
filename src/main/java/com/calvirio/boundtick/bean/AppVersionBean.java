/*
 * Holds one app version record as strings: identity, name and description, version and upgrade
 * type, creator and reviser, gmtCreate and gmtModified, and a file name and URL each with an MD5
 * string. It only stores values; it downloads nothing, computes no digest and compares no
 * versions.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable {
    /**
     * Java serialization compares this value with the one in a serialized stream; keeping it fixed
     * lets instances written before a field is added still deserialize, with the new field left
     * null, whereas without it the JVM derives an id from the class shape and such a change would
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6669417806178543004L;
    private String creator;
    private String description;
    /**
     * fileMd5 and urlMd5 are plain text; no method here checks either against the downloaded file
     * or the URL.
     */
    private String fileMd5;
    private String fileName;
    /**
     * gmtCreate and gmtModified stay as unparsed strings.
     */
    private String gmtCreate;
    private String gmtModified;
    private String id;
    private String name;
    private String reviser;
    private String scope;
    private String upgradeType;
    private String url;
    private String urlMd5;
    private String version;

    public String getCreator() {
        return this.creator;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getGmtCreate() {
        return this.gmtCreate;
    }

    public String getGmtModified() {
        return this.gmtModified;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getReviser() {
        return this.reviser;
    }

    public String getScope() {
        return this.scope;
    }

    public String getUpgradeType() {
        return this.upgradeType;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUrlMd5() {
        return this.urlMd5;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReviser(String reviser) {
        this.reviser = reviser;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
