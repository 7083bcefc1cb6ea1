package com.jallevo.lscframe.log;

public final class DebugLog {

    public static void logDebug(String msg) {
        LSCLog.logDebug(msg);
    }
}
