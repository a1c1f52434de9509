/*
 * The single instance keeps subscribers in a copy-on-write list, so send can iterate while screens
 * register or unregister. Handlers are found by reflection on every send, from the public methods
 * and their EventCode marks.
 */
package com.calvirio.common.mvp.rx;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Screens register themselves; send(code) calls each registered screen's methods marked
 * {@code @EventCode(code)}, on the main thread when the mark says so.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // A repeated registration is ignored, so one send calls each handler once per subscriber.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(int code) {
        for (Object subscriber : subscribers) {
            // getMethods returns only public methods, inherited ones included; a marked method
            // that is not public is never called.
            for (Method method : subscriber.getClass().getMethods()) {
                EventCode event = method.getAnnotation(EventCode.class);
                if (event == null || event.code() != code) {
                    continue;
                }
                // A MAIN handler called off the main thread is posted and runs later; on the main
                // thread, or for other modes, it runs at once on the sender's thread.
                if (event.threadMode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(() -> invoke(subscriber, method));
                } else {
                    invoke(subscriber, method);
                }
            }
        }
    }

    private void invoke(Object subscriber, Method method) {
        // Errors are rethrown unchecked, and a handler's own exception is unwrapped from
        // InvocationTargetException; when the handler runs inline this ends the send loop for the
        // remaining handlers.
        try {
            method.invoke(subscriber);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
