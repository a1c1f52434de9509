/*
 * A second EventBus subscriber to the same AckSystemPair events, holding Lumina records in an
 * unordered HashMap keyed by device ID. Each event creates or updates a record and posts a
 * LuminaUpdate that says whether the device is new. A newDevice flag remembers whether any device
 * has appeared since the last getAll or clear. getAll returns a snapshot together with that flag
 * and resets the flag.
 */
package com.calvirio.boundtick.focusmanager.control;

import android.util.Pair;

import com.calvirio.boundtick.focusmanager.model.AckSystemPair;
import com.calvirio.boundtick.focusmanager.model.LuminaUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 设备数据管理
 */

public class LuminaStore {
    static class StoreHolder {
        static LuminaStore instance = new LuminaStore();
    }

    public static LuminaStore getInstance() {
        return StoreHolder.instance;
    }

    private Map<String, Lumina> luminas = new HashMap<>(500);
    private boolean newDevice = false;
    private Lock lock = new ReentrantLock();

    public void clear() {
        lock.lock();
        try {
            luminas.clear();
            newDevice = false;
        } finally {
            lock.unlock();
        }
    }

    public Lumina get(String id) {
        lock.lock();
        try {
            return luminas.get(id);
        } finally {
            lock.unlock();
        }
    }

    public Pair<List<Lumina>, Boolean> getAll() {
        lock.lock();
        try {
            List<Lumina> all = new ArrayList<>(luminas.values());
            return new Pair<>(all, newDevice);
        } finally {
            // The flag is reset after the pair is built, so each new arrival is reported once: two
            // new devices then getAll gives true, and a following getAll with no new device gives
            // false.
            newDevice = false;
            lock.unlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDevice(AckSystemPair aps) {
        lock.lock();
        try {
            String id = aps.getSystem().getDevice().getID();
            Lumina l = luminas.get(id);
            boolean nd = false;

            if (l == null) {
                l = new Lumina(aps.getAck(), aps.getSystem());
                luminas.put(id, l);

                nd = true;
            } else {
                l.update(aps.getAck(), aps.getSystem());
            }

            if (nd) {
                newDevice = true;
            }

            // An update is posted for every event, new or not; nd tells subscribers whether this
            // device was seen for the first time.
            EventBus.getDefault().post(new LuminaUpdate(l, nd));
        } finally {
            lock.unlock();
        }
    }

    private LuminaStore() {
        // Registration happens on the first getInstance call, so the store receives no events
        // until then.
        EventBus.getDefault().register(this);
    }
}
