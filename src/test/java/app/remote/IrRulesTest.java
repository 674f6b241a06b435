/*
 * Checks two IR rules under Robolectric: how one IR code becomes a pattern for each adapter type,
 * and that CommandSender rejects a plain word but transmits a string of hexadecimal groups.
 * Transmissions are counted in ShadowConsumerIrManager, a static record that outlives each test.
 */
package app.remote;

import static org.junit.Assert.*;

import android.app.Activity;

import ircode.IrCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sender.CommandSender;
import shadows.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class IrRulesTest {
    /**
     * The same code feeds every converter below: frequency 40000 and the cycle counts 40, 20 and
     * 4.
     */
    final IrCode code = new IrCode(40000, new int[]{40, 20, 4});

    @Before
    public void clearIrRecord() {
        // The transmit record is static, so without this reset sends from earlier tests would
        // break the size check below.
        ShadowConsumerIrManager.reset();
    }

    @Test
    public void patternConversionPerAdapterType() {
        assertArrayEquals(new int[]{40, 20, 4}, (int[]) new IrPatternConverter(1).buildPattern(code).pattern);
        // Type 2 turns cycles into microseconds at 40000 per second: 40 cycles become 1000, 20
        // become 500, 4 become 100.
        assertArrayEquals(new int[]{1000, 500, 100}, (int[]) new IrPatternConverter(2).buildPattern(code).pattern);
        // Type 3 joins the frequency and the cycles into one comma-separated string, passed as the
        // first argument.
        assertEquals("40000,40,20,4", new IrPatternConverter(3).buildPattern(code).arguments[0]);
        // HTC's cycles are padded to an even count
        assertArrayEquals(new int[]{40, 20, 4, 10}, (int[]) new IrPatternConverter(4).buildPattern(code).pattern);
        // the default type of a device that is not HTC is intervals
        assertEquals(2, new IrPatternConverter().type);
        try {
            // Type 7 matches no pattern type, so buildPattern must throw, and the message names
            // the type as null.
            new IrPatternConverter(7).buildPattern(code);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("PatternAdapterType null not supported", e.getMessage());
        }
    }

    @Test
    public void textThatIsNotProntoIsNotSent() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        assertFalse(CommandSender.send(a, "POWER", null));
        assertTrue(CommandSender.send(a, "0000 0068 0000 0001 0010 0020", null));
        // Only the second call transmitted, so exactly one entry is recorded.
        assertEquals(1, ShadowConsumerIrManager.transmits.size());
    }
}
