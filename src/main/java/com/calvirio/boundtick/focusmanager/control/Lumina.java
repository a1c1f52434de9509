/*
 * Per-device record kept up to date from acknowledgement messages. It holds the latest FocusSystem
 * and ack, a rolling history of at most 100 messages, the last update time, an authenticated flag
 * and an updated flag. One ReentrantLock guards most reads and all of update; getAck and setAck do
 * not take it. update sets the updated flag each time, and clearUpdated resets it, so a reader can
 * tell whether new data has arrived since it last looked.
 */
package com.calvirio.boundtick.focusmanager.control;

import com.calvirio.boundtick.focusmanager.model.FocusMessage;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Lumina implements Serializable {
    private FocusSystem system;
    private FocusMessage ack;
    private long timestamp;
    private LinkedList<FocusMessage> history = new LinkedList<>();
    private long lastUpdated;
    private boolean authenticated;
    private boolean updated;
    private Lock lock = new ReentrantLock();

    /**
     * timestamp is set only here, so it keeps the time of first contact, while lastUpdated follows
     * every later message.
     */
    public Lumina(FocusMessage ack, FocusSystem system) {
        timestamp = ack.getTimestamp();
        authenticated = false;
        update(ack, system);
    }

    public void clearUpdated() {
        lock.lock();
        try {
            updated = false;
        } finally {
            lock.unlock();
        }
    }


    public FocusMessage getAck() {
        return ack;
    }

    /**
     * Returns a copy so callers can iterate after the lock is released.
     */
    public Collection<FocusMessage> getHistory() {
        lock.lock();
        try {
            return new ArrayList<>(history);
        } finally {
            lock.unlock();
        }
    }

    public long getLastUpdated() {
        lock.lock();
        try {
            return lastUpdated;
        } finally {
            lock.unlock();
        }
    }


    public FocusSystem getSystem() {
        lock.lock();
        try {
            return system;
        } finally {
            lock.unlock();
        }
    }

    public long getTimestamp() {
        lock.lock();
        try {
            return timestamp;
        } finally {
            lock.unlock();
        }
    }

    //设备唯一标识（识别设备）
    public String id() {
        lock.lock();
        try {
            // This ID is the key that LuminaManager and LuminaStore use to store the record.
            return system.getDevice().getID();
        } finally {
            lock.unlock();
        }
    }

    public boolean isAuthenticated() {
        lock.lock();
        try {
            return authenticated;
        } finally {
            lock.unlock();
        }
    }

    public boolean isUpdated() {
        lock.lock();
        try {
            return updated;
        } finally {
            lock.unlock();
        }
    }

    public void setAck(FocusMessage ack) {
        this.ack = ack;
    }

    public void update(FocusMessage msg, FocusSystem system) {
        lock.lock();

        try {
            this.system = system;
            ack = msg;

            //只保留最近100条记录
            history.add(msg);
            // After the 101st message is added, poll drops the oldest entry from the head, keeping
            // the newest 100.
            while (history.size() > 100) {
                history.poll();
            }
            lastUpdated = msg.getTimestamp();
            updated = true;

            //类型2为认证结果，状态0表示认证通过
            if (msg.getType() == 2) {
                // Only type 2 messages change the flag, and a nonzero status on a later type 2
                // message clears it again.
                authenticated = msg.getStatus() == 0;
            }
        } finally {
            lock.unlock();
        }
    }
}
