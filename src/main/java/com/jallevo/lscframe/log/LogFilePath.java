/*
 * Builds the path of the day's log file: the app-specific external files directory if there is
 * one, otherwise internal storage. A null context throws at once.
 */
package com.jallevo.lscframe.log;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class LogFilePath {

    //返回日志文件的全名,文件以应用的Files指定的目录为准
    public static String getLogFilePath(Context context) {
        if (context == null)
            throw new NullPointerException("Not set application context.");

        StringBuilder path = new StringBuilder();
        File dir = context.getExternalFilesDir(null);
        if (dir != null)
            path.append(dir.getAbsolutePath());
        else
            path.append(context.getFilesDir().getAbsolutePath());

        // The file name is the current date as year-month-day plus ".log", so calls on the same
        // day share one file.
        path.append(File.separator).append(String.format(Locale.CHINA, "%1$tF.log", System.currentTimeMillis()));
        return path.toString();

    }
}
