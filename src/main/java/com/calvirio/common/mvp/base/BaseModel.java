package com.calvirio.common.mvp.base;

/**
 * Marker for the data side of a contract.
 */
public interface BaseModel {
}
