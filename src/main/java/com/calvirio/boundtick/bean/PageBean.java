package com.calvirio.boundtick.bean;

import java.io.Serializable;

/**
 * One page of a render template, named by the template file it is rendered with.
 */
public class PageBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
