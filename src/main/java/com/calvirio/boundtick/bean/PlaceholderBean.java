/*
 * Empty class: it declares no fields or methods and holds no state.
 */
package com.calvirio.boundtick.bean;

public class PlaceholderBean {
}
