/*
 * Sets every instance long field of do_ by reflection, runs dv or dx once, and reads the fields
 * back. The test requires each step to keep an all-zero state at zero and to change a random
 * state. It also requires bit positions to stay apart: when only bit p differs between two inputs,
 * the outputs may differ only at bit p.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Random;

public class StepsTest {
    /**
     * getDeclaredFields gives no fixed order, but the same array is used to write and to read, so
     * index k always names the same field.
     */
    private static final Field[] F = Arrays.stream(do_.class.getDeclaredFields())
            .filter(f -> !Modifier.isStatic(f.getModifiers())).toArray(Field[]::new);

    private static long[] run(boolean useDx, long[] in) throws Exception {
        do_ s = new do_();
        for (int k = 0; k < F.length; k++) {
            F[k].setLong(s, in[k]);
        }
        (useDx ? new dx(s) : new dv(s)).a(null, null);
        long[] out = new long[F.length];
        for (int k = 0; k < F.length; k++) {
            out[k] = F[k].getLong(s);
        }
        return out;
    }

    @Test
    public void eachBitPositionIsComputedOnItsOwn() throws Exception {
        Random rnd = new Random(42);
        for (boolean useDx : new boolean[] {false, true}) {
            String step = useDx ? "dx" : "dv";
            assertArrayEquals(step, new long[F.length], run(useDx, new long[F.length]));
            for (int trial = 0; trial < 200; trial++) {
                // The first 64 trials cover each bit position once; the remaining 136 pick
                // positions at random.
                int p = trial < 64 ? trial : rnd.nextInt(64);
                long bit = 1L << p;
                long[] s1 = rnd.longs(F.length).toArray();
                long[] s2 = s1.clone();
                for (int k = 0; k < F.length; k++) {
                    // s2 keeps every bit of s1 except bit p, which is drawn again at random in
                    // each word.
                    s2[k] = (s1[k] & ~bit) | (rnd.nextLong() & bit);
                }
                long[] r1 = run(useDx, s1);
                long[] r2 = run(useDx, s2);
                // This check ensures the step did something, so the per-bit check cannot pass on a
                // step that returns its input unchanged.
                assertFalse(step + " changed nothing", Arrays.equals(s1, r1));
                for (int k = 0; k < F.length; k++) {
                    // Masking with ~bit means any difference outside position p fails the test,
                    // naming the field and the bit.
                    assertEquals(step + " " + F[k].getName() + " bit " + p, 0,
                            (r1[k] ^ r2[k]) & ~bit);
                }
            }
        }
    }
}
