package tv.solvinia.androidtvutil.log;

/**
 * Logger's backend. Logger calls init right after constructing one and destroy on teardown
 * or on the next init.
 */
public interface ILog {
    public void init();
    public void destroy();

    public void logD(String tag, String msg);
    public void logE(String tag, String msg);
    public void logE(String tag, String msg, Throwable throwable);
    public void logI(String tag, String msg);
    public void logV(String tag, String msg);
    public void logW(String tag, String msg);
}
