/*
 * Calls the calculation classes directly, without any activity. It covers turning typed parts into
 * one unreduced fraction, reducing a fraction, and taking a GCD, in both the int and the long
 * variants. The int paths must throw ArithmeticException on overflow rather than return a wrapped
 * value.
 */
package com.melrerex.fractionsimplifierreducer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationHelpersTest {

    @Test
    public void anEntryBecomesOneFraction() {
        // The three arguments act as numerator, denominator and whole part: 1.5 + 0.25/2 = 1.625.
        // The result is kept unreduced at a scale of 1000, giving 3250/2000.
        assertArrayEquals(new int[]{3250, 2000}, AllCal.turnToFraction("0.25", "2", "1.5"));
        assertArrayEquals(new long[]{3250, 2000}, AllCalLong.turnToFraction("0.25", "2", "1.5"));
        assertArrayEquals(new int[]{9, 4}, DecimalHandler.doubleHandle("1", "4", "2"));
        assertArrayEquals(new int[]{5, 2}, DecimalHandler.doubleHandle("5.", "2", "0"));
        // The trailing zero counts as a decimal place: 2.50 → 250/100, not 5/2.
        assertArrayEquals(new int[]{250, 100}, AllCal.turnToFraction("2.50"));
        // A trailing dot adds no decimal places, so 7. is 7/1.
        assertArrayEquals(new long[]{7, 1}, AllCalLong.turnToFraction("7."));
        // An int that would wrap is an error, not a wrong fraction
        assertThrows(ArithmeticException.class, () -> AllCal.turnToFraction("1.2345", "1.2345", "1.2345"));
        assertThrows(ArithmeticException.class, () -> DecimalHandler.doubleHandle("1.2345", "1.2345", "1.2345"));
        // Ten decimal places need a scale of 10^10, which is past the int range.
        assertThrows(ArithmeticException.class, () -> AllCal.turnToFraction("0.0000000001"));
    }

    @Test
    public void aFractionIsFullyReduced() throws Exception {
        // Each katakuti returns just the reduced pair.
        assertArrayEquals(new int[]{1, 2}, AllCal.katakuti(4, 8));
        assertArrayEquals(new int[]{1, 3}, AllCal.katakuti(3, 9));
        assertArrayEquals(new int[]{3, 1}, AllCal.katakuti(9, 3));
        // MyCal.katakuti gives 2/3 for -12/18, with no minus sign in the result.
        assertArrayEquals(new int[]{2, 3}, MyCal.katakuti(-12, 18));
        // simplify also returns the GCD as a third element: 12/18 over GCD 6 gives 2/3.
        assertArrayEquals(new long[]{2, 3, 6}, AllCalLong.simplify(12, 18));
        // gcd(0, 5) is 5, so zero reduces to 0/1.
        assertArrayEquals(new long[]{0, 1, 5}, AllCalLong.simplify(0, 5));
        // On its own thread, so a gcd that never ends fails the test
        assertArrayEquals(new long[]{-1, 2, 3},
                CompletableFuture.supplyAsync(() -> AllCalLong.simplify(-3, 6)).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void gcdOfTwoValues() {
        assertEquals(6, AllCalLong.gcd(12, 18));
        // A zero second value gives back the first.
        assertEquals(7, AllCalLong.gcd(7, 0));
    }
}
