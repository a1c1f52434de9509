/*
 * Account profile with identity and contact strings, permission, role, organisation and terminal
 * lists, timestamps, status and nested objects for plugin status, web roots and configuration.
 * Gson maps JSON into it; the static nested classes let @SerializedName match keys that are not
 * valid Java names, and they form the chain config → Config → ExtendConfig → PDA that carries the
 * device settings. Absent keys leave references null and numbers 0, so any step of that chain may
 * be null and has to be checked before going further.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 用户信息，包括各项配置信息和账号信息
 */

public class UserAndDeviceInfo implements Serializable {
    private String id;
    private String username;
    private String phoneNumber;
    private String email;
    private List<String> permissions;
    private List<String> roles;
    /**
     * orgs and terminals hold plain strings and are stored by reference, so callers see and can
     * change the same list.
     */
    private List<String> orgs;
    /**
     * terminals holds strings while terminal below holds Terminal objects; they come from separate
     * JSON keys, and nothing here keeps them in step.
     */
    private List<String> terminals;
    /**
     * Terminal is itself Serializable, which Java serialization of this bean needs for the
     * elements of this list.
     */
    private List<Terminal> terminal;
    /**
     * createTime, updateTime and lastLoginTime are raw longs with no unit conversion here.
     */
    private long createTime;
    private long updateTime;
    private int status;
    private long lastLoginTime;
    private String remark;
    /**
     * Held as one String; this class does no splitting of its contents.
     */
    private String domains;
    /**
     * weChatType and googleType are plain ints; this class attaches no meaning to their values.
     */
    private int weChatType;
    private int googleType;
    /**
     * Each nested type below implements Serializable; without that, serializing a bean with these
     * fields set would throw NotSerializableException.
     */
    private PluginStatus pluginStatus;
    private Webroots webroots;
    private Config config;

    public Config getConfig() {
        return config;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDomains() {
        return domains;
    }

    public String getEmail() {
        return email;
    }

    public int getGoogleType() {
        return googleType;
    }

    public String getId() {
        return id;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public List<String> getOrgs() {
        return orgs;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PluginStatus getPluginStatus() {
        return pluginStatus;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRoles() {
        return roles;
    }

    public int getStatus() {
        return status;
    }

    public List<Terminal> getTerminal() {
        return terminal;
    }

    public List<String> getTerminals() {
        return terminals;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUsername() {
        return username;
    }

    public int getWeChatType() {
        return weChatType;
    }

    public Webroots getWebroots() {
        return webroots;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDomains(String domains) {
        this.domains = domains;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleType(int googleType) {
        this.googleType = googleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setOrgs(List<String> orgs) {
        this.orgs = orgs;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPluginStatus(PluginStatus pluginStatus) {
        this.pluginStatus = pluginStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminal(List<Terminal> terminal) {
        this.terminal = terminal;
    }

    public void setTerminals(List<String> terminals) {
        this.terminals = terminals;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeChatType(int weChatType) {
        this.weChatType = weChatType;
    }

    public void setWebroots(Webroots webroots) {
        this.webroots = webroots;
    }

    public static class Webroots implements Serializable {
        @SerializedName("All-Star")
        private String allStar;
        @SerializedName("Aurora")
        private String aurora;
        @SerializedName("Phoenix")
        private String phoenix;
        @SerializedName("PriSmart")
        private String priSmart;

        public String getAllStar() {
            return allStar;
        }

        public String getAurora() {
            return aurora;
        }

        public String getPhoenix() {
            return phoenix;
        }

        public String getPriSmart() {
            return priSmart;
        }

        public void setAllStar(String allStar) {
            this.allStar = allStar;
        }

        public void setAurora(String aurora) {
            this.aurora = aurora;
        }

        public void setPhoenix(String phoenix) {
            this.phoenix = phoenix;
        }

        public void setPriSmart(String priSmart) {
            this.priSmart = priSmart;
        }
    }

    /**
     * Its field is named PDA, the same as its type, so with no annotation the JSON key is PDA in
     * capitals, while the accessors are spelled getPda and setPda.
     */
    public static class ExtendConfig implements Serializable {
        private PDA PDA;

        public PDA getPda() {
            return PDA;
        }

        public void setPda(PDA PDA) {
            this.PDA = PDA;
        }
    }

    public static class PluginStatus implements Serializable {
        /**
         * The hyphenated key needs the annotation; a missing key leaves the flag false.
         */
        @SerializedName("saas-subscribe")
        private boolean saasSubscribe;

        public boolean isSaasSubscribe() {
            return saasSubscribe;
        }

        public void setSaasSubscribe(boolean saasSubscribe) {
            this.saasSubscribe = saasSubscribe;
        }
    }

    /**
     * Only the extendConfig key is read; the device settings are reached through
     * getConfig().getExtendConfig().getPda(), and each step can return null.
     */
    public static class Config implements Serializable {
        private ExtendConfig extendConfig;

        public ExtendConfig getExtendConfig() {
            return extendConfig;
        }

        public void setExtendConfig(ExtendConfig extendConfig) {
            this.extendConfig = extendConfig;
        }
    }

    /**
     * Both settings are kept as raw Strings; this class does not parse their contents.
     */
    public static class PDA implements Serializable {
        private String mqttConfig;
        private String luminaConfig;

        public String getLuminaConfig() {
            return luminaConfig;
        }

        public String getMqttConfig() {
            return mqttConfig;
        }

        public void setLuminaConfig(String luminaConfig) {
            this.luminaConfig = luminaConfig;
        }

        public void setMqttConfig(String mqttConfig) {
            this.mqttConfig = mqttConfig;
        }
    }
}
