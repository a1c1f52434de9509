/*
 * Singleton that registers with EventBus in its constructor and handles each AckSystemPair on a
 * background thread. For each event it creates or updates the Lumina stored under the device ID,
 * then rebuilds its list from the map and passes it to its single listener. clear and removeDevice
 * change only the map, so the list the listener holds reflects them at the next event.
 */
package com.calvirio.boundtick.focusmanager.control;

import com.calvirio.boundtick.focusmanager.model.AckSystemPair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 设备数据管理
 */

public class LuminaManager {
    private static class ManagerHolder {
        private static final LuminaManager instance = new LuminaManager();
    }

    public static LuminaManager getInstance() {
        return ManagerHolder.instance;
    }

    private final List<Lumina> luminas = new ArrayList<>();
    private final Lock lock = new ReentrantLock();

    /**
     * A LinkedHashMap keeps devices in first-seen order; updating a device keeps its place, while
     * a device that is removed and seen again goes to the end.
     */
    private final LinkedHashMap<String, Lumina> luminasById = new LinkedHashMap<>(500);
    private FocusController.LuminaListChangeListener listener;

    public void clear() {
        lock.lock();
        try {
            luminasById.clear();
        } finally {
            lock.unlock();
        }
    }

    public Lumina get(String id) {
        lock.lock();
        try {
            return luminasById.get(id);
        } finally {
            lock.unlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDevice(AckSystemPair aps) {

        lock.lock();
        try {
            String id = aps.getSystem().getDevice().getID();
            Lumina lum = luminasById.get(id);

            if (lum == null) {
                lum = new Lumina(aps.getAck(), aps.getSystem());
                luminasById.put(id, lum);
            } else {
                lum.update(aps.getAck(), aps.getSystem());
            }

            // The list is refilled in place, so the listener gets the same instance each time,
            // while the lock is still held.
            luminas.clear();
            Set<Map.Entry<String, Lumina>> list = luminasById.entrySet();
            for (Map.Entry<String, Lumina> lll : list) {
                luminas.add(lll.getValue());
            }

            if (listener != null) {
                listener.listChangeListener(luminas);
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void registerLuminaListChangeListener(FocusController.LuminaListChangeListener l) {
        listener = l;
    }

    /**
     * Removes by the device ID key that onDevice uses, and does not notify the listener.
     */
    public void removeDevice(String macAddress) {

        lock.lock();
        try {
            luminasById.remove(macAddress);
        } finally {
            lock.unlock();
        }
    }


    private LuminaManager() {
        // Events posted before the first getInstance call are not received, because registration
        // happens here.
        EventBus.getDefault().register(this);
    }
}
