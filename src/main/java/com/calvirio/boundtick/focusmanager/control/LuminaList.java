/*
 * Holds a list of Lumina items behind a plain getter and setter, keeping the reference as given.
 */
package com.calvirio.boundtick.focusmanager.control;

import java.util.List;

public class LuminaList {

    private List<Lumina> items;

    public List<Lumina> getList() {
        return items;
    }

    public void setList(List<Lumina> list) {
        this.items = list;
    }
}
