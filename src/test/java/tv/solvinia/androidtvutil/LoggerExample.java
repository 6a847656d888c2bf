/*
 * Drives the shared Logger once in console mode and once in file mode under Robolectric, then
 * prints the file's lines to read by eye; nothing is asserted. Each mode is ended with destory
 * before the next init, and the file is read only after the last one.
 */
package tv.solvinia.androidtvutil;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import tv.solvinia.androidtvutil.log.Logger;

/**
 * Example: logs to logcat, then to a file, and prints the file.
 * Run with: mvn -q test -Dtest=LoggerExample
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerExample {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's recorded logcat output to standard out so the console-mode lines
        // show up in the run.
        ShadowLog.stream = System.out;
        Logger logger = Logger.getInstance();

        logger.init(Logger.MODE_CONSOLE, "Example");
        logger.i("Main", "console mode");
        logger.w("Main", "enabled: " + Utils.IntToBoolean(1));
        logger.destory();

        Path dir = Files.createTempDirectory("androidtvutil");
        logger.init(Logger.MODE_FILE, "Example", dir.toString());
        logger.d("Main", "file mode");
        logger.e("Main", "flag: " + Utils.booleanToInt(true));
        logger.destory();

        // File mode puts log.txt inside a log subfolder of the directory passed to init.
        System.out.println("--- " + dir.resolve("log/log.txt"));
        Files.readAllLines(dir.resolve("log/log.txt"), Charset.forName("EUC-KR"))
                .forEach(System.out::println);
    }
}
