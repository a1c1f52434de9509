/*
 * Declares no members, so each instance carries no data or behaviour.
 */
package com.calvirio.boundtick.bean;

public class ReservedBean {
}
