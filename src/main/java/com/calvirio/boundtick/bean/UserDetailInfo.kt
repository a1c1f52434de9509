/*
 * Serializable user details holding a nullable organisation name and a nullable two-level string
 * map.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable
import java.util.HashMap

data class UserDetailInfo(
    val extend: HashMap<String, HashMap<String, String>>?,
    val orgName: String?
) : Serializable {

}
