/*
 * Serializable tag node whose accessors come from Lombok, except pName, which has hand-written
 * getpName/setpName instead. Each node holds an id, a name, a parent id, a list of child tags and
 * selection and count state. Equality and hashing use only id, name and pid.
 */
package com.calvirio.boundtick.focusmart_new.material.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ContentTagBean implements Serializable {

    private String id;
    private String name;
    private boolean isSelectAll;
    private String pid;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String pName;
    private List<ContentTagBean> list = new ArrayList<>();
    private boolean check;
    private int count;

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentTagBean that = (ContentTagBean) o;
        // A tag with a null id, name or pid is never equal to another instance; it is equal only
        // to itself through the identity check above.
        if (id == null || name == null || pid == null) {
            return false;
        }
        return id.equals(that.id) && name.equals(that.name) && pid.equals(that.pid);
    }

    @Override
    public int hashCode() {
        // Each hash is divided by four before the sum, so equal id, name and pid still give equal
        // hashes.
        return Objects.hashCode(name) / 4 + Objects.hashCode(id) / 4 + Objects.hashCode(pid) / 4;
    }
}
