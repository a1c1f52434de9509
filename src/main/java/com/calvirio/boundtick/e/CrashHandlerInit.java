/*
 * Installs the crash handler once per process using the application context, then calls the crash
 * record manager's upload; later calls return at once because isInit is already set.
 */
package com.calvirio.boundtick.e;

import android.content.Context;

import com.calvirio.boundtick.focusmanager.crashrecord.CrashRecordManager;

public class CrashHandlerInit {
    private static boolean isInit;

    private CrashHandlerInit() {

    }

    private static void uploadPendingCrash() {
        CrashRecordManager.getInstance().upLoadCrashRecord();
    }

    public static void init(Context context) {
        if (isInit) {
            return;
        }

        isInit = true;
        CrashHandler.getInstance().init(context.getApplicationContext());
        uploadPendingCrash();


    }
}
