/*
 * Declares one startScan entry point for components that can start a scan.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

interface ScanController {
    fun startScan();
}
