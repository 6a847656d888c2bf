/*
 * Converts between numeric flags and booleans, treating any nonzero int or long as true and
 * mapping true to 1.
 */
package tv.solvinia.androidtvutil;

public class Utils {

    public static boolean IntToBoolean(int value) {
        return value != 0 ? true : false;
    }

    public static boolean LongToBoolean(long value) {
        return value != 0 ? true : false;
    }

    public static int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }
}
