/*
 * Holds one process-wide logger that forwards verbose, debug, info, warning and error messages to
 * a backend chosen by init. Until init selects the file or console mode, and again after destory,
 * every level method returns without output. Each message is prefixed with its tag in brackets,
 * and the header set by init is passed to the backend as its tag.
 */
package tv.solvinia.androidtvutil.log;

/**
 * Singleton logger; obtain it through {@link #getInstance()}.
 */
public class Logger {
    public static final int MODE_NONE = 0;
    public static final int MODE_CONSOLE = 1;
    public static final int MODE_FILE = 2;
    private int mode = MODE_NONE;
    private String header = "Log";

    private ILog logInstance = null;

    private Logger() {

    }

    /**
     * The instance is created when this nested class is first initialized, which happens on the
     * first getInstance call.
     */
    static class Singleton {

        static Logger instance = new Logger();
    }

    public static Logger getInstance() {
        return Singleton.instance;
    }

    public void init(int mode, String header) {
        init(mode, header, null);
    }

    /**
     * Tears down the current backend first. In file mode, mainStoragePath must name the parent of
     * the log directory. Any mode other than file or console is stored as MODE_NONE.
     */
    public void init(int mode, String header, String mainStoragePath) {
        destory();
        // Initialize logger according to the mode.
        if (mode == MODE_FILE) {
            logInstance = new LogFile(mainStoragePath);
            logInstance.init();
        } else if (mode == MODE_CONSOLE) {
            logInstance = new LogConsole();
            logInstance.init();
        } else {
            mode = MODE_NONE;
        }
        this.mode = mode;
        this.header = header;
    }

    public void destory() {

        if(logInstance != null) {
            logInstance.destroy();
        }
        logInstance = null;
        mode = MODE_NONE;
        header = null;
    }

    public void v(String tag, String msg) {
        if (mode == MODE_NONE) {
            return;
        }

        if (logInstance != null) {
            logInstance.logV(header, getMessage(tag, msg));
        }
    }

    public void d(String tag, String msg) {
        if (mode == MODE_NONE) {
            return;
        }

        if (logInstance != null) {
            logInstance.logD(header, getMessage(tag, msg));
        }
    }

    public void i(String tag, String msg) {
        if (mode == MODE_NONE) {
            return;
        }

        if (logInstance != null) {
            logInstance.logI(header, getMessage(tag, msg));
        }
    }

    public void e(String tag, String msg) {
        if (mode == MODE_NONE) {
            return;
        }

        if (logInstance != null) {
            logInstance.logE(header, getMessage(tag, msg));
        }
    }

    public void w(String tag, String msg) {
        if (mode == MODE_NONE) {
            return;
        }

        if (logInstance != null) {
            logInstance.logW(header, getMessage(tag, msg));
        }
    }

    /**
     * For tag "Main" and message "start" this yields "[Main] start".
     */
    private String getMessage(String tag, String msg) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(tag);
        buffer.append("] ");
        buffer.append(msg);

        return buffer.toString();
    }
}
