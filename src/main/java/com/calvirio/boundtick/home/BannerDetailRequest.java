/*
 * Serializable request body that carries a customer code and a numeric notice id for the
 * notice-detail endpoint.
 */
package com.calvirio.boundtick.home;

import java.io.Serializable;

public class BannerDetailRequest implements Serializable {

    /**
     * A fixed version id, so serialized instances stay readable while the class keeps this value.
     */
    private static final long serialVersionUID = 5709467880753679123L;

    private String customer;
    /**
     * A primitive long that defaults to 0 when no id is set.
     */
    private long id;

    public String getCustomer() {
        return customer;
    }

    public long getId() {
        return id;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setId(long id) {
        this.id = id;
    }
}
