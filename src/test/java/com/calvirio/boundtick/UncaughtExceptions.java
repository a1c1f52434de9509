package com.calvirio.boundtick;

import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener: before any test, gives the JVM a default uncaught-exception handler that
 * prints the exception. The app's crash handler (e/CrashHandler) hands a crash on to the handler it
 * found and ends the process with System.exit only when there is none, which would end the test run.
 */
public class UncaughtExceptions extends RunListener {
    public UncaughtExceptions() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught on " + thread.getName() + ":");
            e.printStackTrace();
        });
    }
}
