/*
 * Keeps one shared stack of live activities: callers add and remove them, and clearActivity
 * finishes every tracked activity before emptying the stack.
 */
package com.calvirio.boundtick.common

import android.app.Activity

import java.util.Stack

object ActivityStackManager {

    val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity){
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity){
        activityStack.remove(activity)
    }

    fun clearActivity(){
        activityStack.forEach {
            it.finish()
        }
        activityStack.clear()
    }
}
