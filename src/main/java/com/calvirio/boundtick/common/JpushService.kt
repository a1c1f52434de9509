/*
 * Empty subclass of JCommonService that adds no behaviour of its own.
 */
package com.calvirio.boundtick.common

import cn.jpush.android.service.JCommonService

class JpushService:JCommonService() {

}
