package com.calvirio.common.mvp.rx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public no-argument method that {@link RxBus#send(int)} calls for this code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventCode {
    int code();

    ThreadMode threadMode() default ThreadMode.POSTING;
}
