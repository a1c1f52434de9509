package com.calvirio.boundtick.focusmart.device;

/**
 * Request data for renaming a device: its code with the new name, description and producer.
 */
public class RequestUpdateInfoBean {
    private String code;
    private String name;
    private String description;
    private String producer;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }
}
