/*
 * A static logger that can send each message to the Android log, to a daily file, or to both, and
 * it tags each message with the calling file, method and line. Call init first to set the context
 * and the file switch, and setDebugEnabled to set the console switch; each logX method does
 * nothing unless one of the two is on. Each logX method first records its caller into the shared
 * static fields, then builds the "[method:line]" prefix from them, then calls printLog and
 * writeToFile in turn. Each of those two checks its own switch, so one call can reach one output
 * or both.
 */
package com.jallevo.lscframe.log;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public final class LSCLog {

    //Application Context
    private static Context appContext = null;
    //是否开启在控制台打印日志
    private static boolean debugEnabled = false;
    //是否开启记录日志到文件
    private static boolean fileEnabled = false;
    //调用日志的文件名
    private static String fileName;
    //调用日志的方法名
    private static String methodName;
    //调用日志的行数
    private static int lineNumber;

    /**
     * Maps an Android priority constant to the lowercase word written in the file; any value
     * outside VERBOSE..ASSERT gives "unknown".
     */
    private static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "verbose";
            case Log.DEBUG:
                return "debug";
            case Log.INFO:
                return "info";
            case Log.WARN:
                return "warn";
            case Log.ERROR:
                return "error";
            case Log.ASSERT:
                return "assert";
            default:
                return "unknown";
        }
    }

    /**
     * Used only for file output. The line is the current time as year-month-day and
     * hours:minutes:seconds, a tab, the level word, a tab, the tag, then the message and the stack
     * trace on their own lines. With no throwable the trace part is empty, so the record ends with
     * a blank line.
     */
    private static String formatLogLine(int level, String tag, String msg, Throwable throwable) {
        String strThrowable = "";
        if (throwable != null) {
            strThrowable = Log.getStackTraceString(throwable);
        }
        return String.format(Locale.CHINA, "%1$tF %1$tT\t%2$s\t%3$s\n%4$s\n%5$s", System.currentTimeMillis(), levelName(level), tag, msg, strThrowable);
    }

    //记录调用日志的类和各函数名称，和调用的代码行数
    private static void recordCaller(StackTraceElement elements[]) {
        // The stack comes from a Throwable built inside a logX method, so index 0 is that logX
        // frame and index 1 is the code that called it. recordCaller must be called directly from
        // logX, because any extra frame in between would shift index 1 to the wrong place.
        fileName = elements[1].getFileName();
        methodName = elements[1].getMethodName();
        lineNumber = elements[1].getLineNumber();
    }

    //定制日志格式
    private static String buildMessage(String msg) {
        return "[" + methodName + ":" + lineNumber + "]" + msg;
    }

    private static void printLog(int level, String tag, String msg, Throwable throwable) {
        if (debugEnabled) {
            if (throwable != null) {
                // If there is a throwable, its stack trace goes after the message, and the
                // throwable's own message takes the place of a null msg.
                String strExceptionMsg = msg;
                if (strExceptionMsg == null)
                    strExceptionMsg = throwable.getMessage();
                String strThrowable = Log.getStackTraceString(throwable);

                msg = String.format("%1$s\n%2$s", strExceptionMsg, strThrowable);
            }

            // Goes to logcat at the given priority, tagged with the caller's file name.
            Log.println(level, tag, msg);
        }
    }

    private static void writeToFile(int level, String tag, String msg, Throwable throwable) {
        if (fileEnabled) {
            // File output is silently dropped until init has supplied a context, and that context
            // is needed to resolve the path.
            if (appContext == null)
                return;

            File fileInfo = new File(LogFilePath.getLogFilePath(appContext));
            // A failed create is only warned about; the append below still runs and reports its
            // own IOException if the file can't be opened.
            if (!fileInfo.exists()) {
                try {
                    boolean create = fileInfo.createNewFile();
                    if (!create) {
                        Log.w("LSCLog.java", "Create log file error in toLogFile method.");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                String logLine = formatLogLine(level, tag, msg, throwable);
                // Opens in append mode so each call adds to that day's file; try-with-resources
                // closes the file after every single line.
                try (BufferedWriter writer = new BufferedWriter(new FileWriter(fileInfo, true))) {
                    writer.append(logLine);
                    writer.newLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param context    Application context object
     * @param saveToFile save logs to file
     */
    public static void init(Context context, boolean saveToFile) {
        // Holds the context statically for the process lifetime; pass the application context so
        // no shorter-lived object is kept.
        LSCLog.fileEnabled = saveToFile;
        LSCLog.appContext = context;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logVerbose(String msg) {
        // Skips the stack capture and formatting entirely when both outputs are off.
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.VERBOSE, fileName, buildMessage(msg), null);
            writeToFile(Log.VERBOSE, fileName, buildMessage(msg), null);
        }
    }

    public static void logDebug(String msg) {
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.DEBUG, fileName, buildMessage(msg), null);
            writeToFile(Log.DEBUG, fileName, buildMessage(msg), null);
        }
    }

    public static void logInfo(String msg) {
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.INFO, fileName, buildMessage(msg), null);
            writeToFile(Log.INFO, fileName, buildMessage(msg), null);
        }
    }

    public static void logWarn(String msg) {
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.WARN, fileName, buildMessage(msg), null);
            writeToFile(Log.WARN, fileName, buildMessage(msg), null);
        }
    }

    public static void logWarnWithThrowable(String msg, Throwable throwable) {
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.WARN, fileName, buildMessage(msg), throwable);
            writeToFile(Log.WARN, fileName, buildMessage(msg), throwable);
        }
    }

    public static void logError(String msg) {
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.ERROR, fileName, buildMessage(msg), null);
            writeToFile(Log.ERROR, fileName, buildMessage(msg), null);
        }
    }

    public static void logErrorWithThrowable(String msg, Throwable throwable) {
        if (debugEnabled || fileEnabled) {
            recordCaller(new Throwable().getStackTrace());
            printLog(Log.ERROR, fileName, buildMessage(msg), throwable);
            writeToFile(Log.ERROR, fileName, buildMessage(msg), throwable);
        }
    }

}
