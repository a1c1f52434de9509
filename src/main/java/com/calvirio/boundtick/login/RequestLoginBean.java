/*
 * Holds the login name, merchant id and password for a login request as plain fields, with no
 * checks. All three are null until set.
 */
package com.calvirio.boundtick.login;

import java.io.Serializable;

public class RequestLoginBean implements Serializable {
    private String loginName;
    private String merchantId;
    private String password;

    public String getLoginName() {
        return loginName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPassword() {
        return password;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
