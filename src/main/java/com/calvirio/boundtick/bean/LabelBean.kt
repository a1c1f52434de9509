/*
 * Serializable label identified by id alone.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class LabelBean(val id: String, val name: String) : Serializable {
    /**
     * Declared in the body, so it is left out of copy and toString, and equals and hashCode ignore
     * both it and name.
     */
    var count: Int = 0

    override fun equals(other: Any?): Boolean {
        return if (other is LabelBean) {
            other.id == id
        } else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
