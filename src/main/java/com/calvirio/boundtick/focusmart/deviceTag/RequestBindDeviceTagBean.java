/*
 * Serializable holder for one map from string keys to lists of strings, the same shape as the
 * selection map both adapters look up by group id.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RequestBindDeviceTagBean implements Serializable {

    private Map<String, List<String>> deviceTagMap;

    public Map<String, List<String>> getDeviceTagMap() {
        return deviceTagMap;
    }

    public void setDeviceTagMap(Map<String, List<String>> deviceTagMap) {
        this.deviceTagMap = deviceTagMap;
    }
}
