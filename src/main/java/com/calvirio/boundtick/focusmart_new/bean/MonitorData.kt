/*
 * Bundles monitoring results into one serializable value; deviceCount and integrationHeartbeat are
 * required, while priceFail and sendTag may be null.
 */
package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

data class MonitorData(
        val deviceCount: DeviceCount,
        val integrationHeartbeat: IntegrationHeartbeat,
        val priceFail: ArrayList<PriceFail>?,
        val sendTag: String?
): Serializable
