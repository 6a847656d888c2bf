/*
 * Tests the singleton Logger under Robolectric, whose ShadowLog records logcat calls by tag so
 * each test can read them back. Console output is checked through ShadowLog; file output is
 * checked by reading log/log.txt from a temporary folder as EUC-KR.
 */
package tv.solvinia.androidtvutil.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Logger logger = Logger.getInstance();

    @After
    public void tearDown() {
        // Every test shares one instance, so this resets it after each test, even a failing one.
        logger.destory();
    }

    private void logEachLevel() {
        logger.v("Net", "v");
        logger.d("Net", "d");
        logger.i("Net", "i");
        logger.w("Net", "w");
        logger.e("Net", "e");
    }

    @Test
    public void consoleModeLogsEachCallAtItsPriority() {
        logger.init(Logger.MODE_CONSOLE, "App");
        logEachLevel();

        List<LogItem> logs = ShadowLog.getLogsForTag("App");
        int[] types = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        assertEquals(5, logs.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(types[i], logs.get(i).type);
            // Each entry carries the init tag App, and the per-call tag becomes a prefix: v("Net",
            // "v") logs "[Net] v".
            assertEquals("[Net] " + "vdiwe".charAt(i), logs.get(i).msg);
        }
    }

    @Test
    public void fileModeAppendsEucKrLinesAcrossInits() throws Exception {
        String path = tmp.getRoot().getPath();
        logger.init(Logger.MODE_FILE, "App", path);
        // Non-ASCII text checks that the file round-trips through EUC-KR.
        logger.i("Net", "연결됨");
        logger.destory();
        // Two lines survive the reopen only if init appends rather than truncating.
        logger.init(Logger.MODE_FILE, "App", path);
        logger.w("Net", "up");
        logger.destory();

        List<String> lines = Files.readAllLines(new File(path, "log/log.txt").toPath(),
                Charset.forName("EUC-KR"));
        // The stamp is date, time and a space; the init tag is left-justified to 30 characters, so
        // App is followed by 27 spaces.
        String stamp = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d ";
        String header = String.format("%-30s", "App");
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("I: " + stamp + header + " \\[Net\\] 연결됨"));
        assertTrue(lines.get(1), lines.get(1).matches("W: " + stamp + header + " \\[Net\\] up"));
        assertTrue(ShadowLog.getLogsForTag("App").isEmpty());
    }

    @Test
    public void initAgainClosesThePreviousLogFile() throws Exception {
        String path = tmp.getRoot().getPath();
        logger.init(Logger.MODE_FILE, "App", path);
        logger.init(Logger.MODE_FILE, "App", path);

        // toRealPath resolves symlinks so the path compares equal to the targets read from
        // /proc/self/fd.
        Path log = new File(path, "log/log.txt").toPath().toRealPath();
        long open;
        // Each open descriptor of this process is a link there; any that can't be read counts as a
        // non-match.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            open = fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(log);
                } catch (Exception e) {
                    return false;
                }
            }).count();
        }
        // One descriptor means the first init's file was released when init ran again.
        assertEquals(1, open);
    }

    @Test
    public void fileModeReportsAnUnmakeableFolderToLogcat() {
        File missing = new File(tmp.getRoot(), "missing");
        // The folder is never created, so the test expects an ERROR entry under LogFile, and the
        // first App entry also at ERROR priority.
        logger.init(Logger.MODE_FILE, "App", missing.getPath());
        logger.i("Net", "lost");

        assertFalse(missing.exists());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("LogFile").get(0).type);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("App").get(0).type);
    }

    @Test
    public void nothingIsLoggedBeforeInitInModeNoneOrAnUnknownMode() {
        logEachLevel();
        logger.init(Logger.MODE_NONE, "App");
        logEachLevel();
        logger.init(Logger.MODE_CONSOLE, "App");
        // Mode 7 matches no defined mode and must silence the logger, even right after console
        // mode was set.
        logger.init(7, "App");
        logEachLevel();

        assertTrue(ShadowLog.getLogsForTag("App").isEmpty());
    }

    @Test
    public void nothingIsLoggedAfterTeardownUntilInitAgain() throws Exception {
        File log = new File(tmp.getRoot(), "log/log.txt");
        logger.init(Logger.MODE_FILE, "App", tmp.getRoot().getPath());
        logger.destory();
        logEachLevel();
        // File.length returns 0 for a missing file too, so this holds whether or not the file was
        // created.
        assertEquals(0, log.length());
        assertTrue(ShadowLog.getLogsForTag("App").isEmpty());

        logger.init(Logger.MODE_CONSOLE, "App");
        logger.i("Net", "back");
        assertEquals(1, ShadowLog.getLogsForTag("App").size());
    }
}
