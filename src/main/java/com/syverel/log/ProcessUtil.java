/*
 * Finds the current process name by matching this process's id against the running app processes
 * that ActivityManager reports.
 */
package com.syverel.log;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {

    public static String getProcessName(Context context) {
        String currentProcessName = null;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // If several entries match, the last one wins; with no match or any exception, null is
            // returned.
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    currentProcessName = processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcessName;
    }
}
