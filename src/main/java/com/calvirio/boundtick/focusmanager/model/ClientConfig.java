package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Settings for the device. String and number fields start with defaults, so a JSON object missing
 * a key keeps these values. A key sent as null still overwrites them with null. Written, it holds
 * only the values that differ from these defaults, so a screen keeps its own settings for what the
 * app does not set (its NTP server, agent address, log port ...).
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class ClientConfig implements Serializable {

    @JsonProperty("merchant_id")
    private String merchantID = "";

    @JsonProperty("store_code")
    private String storeCode = "";

    @JsonProperty("ntp_server")
    private String ntpServer = "";

    @JsonProperty("agent_url")
    private String agentUrl = "";

    /**
     * Used when the key is absent. This class fixes no unit and checks no range.
     */
    @JsonProperty("heartbeat_interval")
    private int heartbeatInterval = 300;

    /**
     * WIFI and mqtt have no default, so they stay null when the key is absent. Callers must check
     * for null before using them.
     */
    @JsonProperty("wifi")
    private WIFISettings WIFI;

    @JsonProperty("mqtt_broker")
    private MQTTBroker mqtt;


    @JsonProperty("log_level")
    private String logLevel = "INFO";



    /**
     * Defaults to 2 when absent. Values are not checked.
     */
    @JsonProperty("log_ttl")
    private int logTTL = 2;

    /**
     * Defaults to 0 when absent.
     */
    @JsonProperty("log_port")
    private int logPort = 0;

    public String getAgentUrl() {
        return agentUrl;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public int getLogPort() {
        return logPort;
    }

    public int getLogTTL() {
        return logTTL;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public MQTTBroker getMqtt() {
        return mqtt;
    }

    public String getNtpServer() {
        return ntpServer;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public WIFISettings getWIFI() {
        return WIFI;
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogPort(int logPort) {
        this.logPort = logPort;
    }

    public void setLogTTL(int logTTL) {
        this.logTTL = logTTL;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setMqtt(MQTTBroker mqtt) {
        this.mqtt = mqtt;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setWIFI(WIFISettings WIFI) {
        this.WIFI = WIFI;
    }

    // Copies nothing; kept as a no-op.
    public void cloneData(ClientConfig clientConfig){
    }
}
