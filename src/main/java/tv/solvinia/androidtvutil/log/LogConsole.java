/*
 * Hands each call straight to android.util.Log at the matching priority, passing the tag and
 * message unchanged. The three-argument error call also passes the throwable, so logcat prints its
 * stack trace after the message.
 */
package tv.solvinia.androidtvutil.log;

import android.util.Log;

/**
 * Logs to logcat. Nothing needs to be opened or closed, so init and destroy do nothing.
 */
public class LogConsole implements ILog {

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void logE(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
    @Override
    public void logI(String tag, String msg) {
        Log.i(tag, msg);
    }
    @Override
    public void logV(String tag, String msg) {
        Log.v(tag, msg);
    }
    @Override
    public void logW(String tag, String msg) {
        Log.w(tag, msg);
    }
}
