/*
 * Runs the Robolectric main looper in a loop until a condition holds or ten seconds pass, so
 * results posted from NetworkTask's worker threads get delivered.
 */
package com.nornefen.player;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: network answers arrive there. */
public final class Wait {
    private Wait() {
    }

    /**
     * The condition is checked before each idle, so a condition that already holds returns at
     * once; past the deadline fail throws an AssertionError.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idle runs everything posted to the main looper so far; the short sleep gives
            // background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps going until the condition or
                // the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
