/*
 * Writes log lines to log.txt inside a log subdirectory of the path given at construction,
 * appending to any existing file. init opens the output stream and must run before any log call.
 * Each level method formats one line through logToFile, and destroy closes the stream.
 */
package tv.solvinia.androidtvutil.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFile implements ILog {

    private FileOutputStream logOutStream;
    private String logDirPath;

    public LogFile(String mainPath) {
        logDirPath = mainPath + "/log";
    }

    @Override
    public void init() {

        try {
            File logDir = new File(logDirPath);
            if (logDir.exists()) {
                logDir.delete();
            }
            logDir.mkdir();
            String logFilePath = logDir + File.separator + "log.txt";
            File logFile = new File(logFilePath);
            logOutStream = new FileOutputStream(logFile, true);

        } catch (Exception e) {
            Log.e(LogFile.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void destroy() {

        try {
            if (logOutStream != null) {
                logOutStream.close();
            }
            // Clearing the reference after close makes a second destroy call do nothing.
            logOutStream = null;
        }catch (Exception ex) {
            Log.e(LogFile.class.getSimpleName(), ex.toString());
        }
    }

    @Override
    public void logD(String tag, String msg) {
        logToFile("D:", tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        logToFile("E:", tag, msg);
    }

    @Override
    public void logE(String tag, String msg, Throwable throwable) {
        logToFile("E:", tag, msg);
    }
    @Override
    public void logI(String tag, String msg) {
        logToFile("I:", tag, msg);
    }
    @Override
    public void logV(String tag, String msg) {
        logToFile("V:", tag, msg);
    }
    @Override
    public void logW(String tag, String msg) {
        logToFile("W:", tag, msg);
    }

    /**
     * Builds one line from the level, the timestamp, the tag padded to 30 columns and the message,
     * then writes it in the euc-kr charset and flushes it. A null stream or a write failure throws
     * inside the try and is reported to the Android log under the caller's tag instead.
     */
    private void logToFile(String level, String tag, String msg) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String dateStr = dateFormat.format(date);
            dateStr = dateStr.substring(0, "yyyy-MM-dd HH:mm:ss".length());

            msg += "\n";

            // Tags shorter than 30 characters are right-padded with spaces, so "Log" gains 27
            // spaces; longer tags are kept whole.
            String paddedTag = String.format("%-30s", tag);

            String str = level + " " + dateStr + " " + paddedTag + " " + msg;

            logOutStream.write(str.getBytes("euc-kr"));
            logOutStream.flush();
        }catch (Exception ex) {
            Log.e(tag, ex.toString());
        }
    }
}
