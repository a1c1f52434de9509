/*
 * Holds a login response: access and refresh tokens, token type, system address and type, and two
 * account status strings, all kept as text with no parsing or expiry check here. Gson reads the
 * three token fields from the snake_case keys access_token, refresh_token and token_type through
 * SerializedName, while the others match JSON keys by field name.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllStarLoginBean implements Serializable {
    /**
     * Renaming these fields leaves JSON reading intact, but changing an annotation value would
     * leave the token null after parsing.
     */
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Kept as a string; nothing here parses it as a date or number.
     */
    private String passwordModifyExpires;
    @SerializedName("refresh_token")
    private String refreshToken;
    private String systemAddress;
    private String systemType;
    @SerializedName("token_type")
    private String tokenType;
    private String userFirstLogin;


    public String getAccessToken() {
        return this.accessToken;
    }

    public String getPasswordModifyExpires() {
        return this.passwordModifyExpires;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getSystemAddress() {
        return this.systemAddress;
    }

    public String getSystemType() {
        return this.systemType;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public String getUserFirstLogin() {
        return this.userFirstLogin;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPasswordModifyExpires(String passwordModifyExpires) {
        this.passwordModifyExpires = passwordModifyExpires;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSystemAddress(String systemAddress) {
        this.systemAddress = systemAddress;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserFirstLogin(String userFirstLogin) {
        this.userFirstLogin = userFirstLogin;
    }
}
