/*
 * Empty class with no fields or methods beyond the implicit default constructor.
 */
package com.calvirio.boundtick.bean;

public class SpareBean {
}
