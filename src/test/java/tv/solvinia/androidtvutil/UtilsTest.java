/*
 * Checks that any nonzero value maps to true, including -5 and 1L << 32, whose low 32 bits are all
 * zero.
 */
package tv.solvinia.androidtvutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void convertsBetweenNumbersAndBooleans() {
        assertFalse(Utils.IntToBoolean(0));
        assertTrue(Utils.IntToBoolean(-5));
        assertFalse(Utils.LongToBoolean(0L));
        assertTrue(Utils.LongToBoolean(1L << 32));
        assertEquals(1, Utils.booleanToInt(true));
        assertEquals(0, Utils.booleanToInt(false));
    }
}
