/*
 * Drives the main activity's calculate button under Robolectric and compares what the result views
 * show against one expected line per entry. Each test fills the purno, lob and hor fields, or
 * picks decimal mode and fills the single decimal field, then clicks calculate. shown() flattens
 * the visible result views into one string, and text() walks nested containers to do it. A fresh
 * activity is built before every test, and calls within one test reuse it, so a later result
 * replaces an earlier one. For error cases the test checks the latest toast and expects every
 * result view to be hidden.
 */
package com.melrerex.fractionsimplifierreducer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculateTest {

    /**
     * Built anew for each test by start(). Every calculate call in a test overwrites all three
     * fields of this same activity.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Goes through the launcher intent and the rating reset in MainActivityTest, so the screen
        // starts as on a first launch, in fraction mode.
        activity = MainActivityTest.launch().get();
    }

    /**
     * All three fields are set before the click, so an empty string also clears a value left by an
     * earlier call in the same test.
     */
    private void calculate(String purno, String lob, String hor) {
        activity.editText_purno.setText(purno);
        activity.editText_lob.setText(lob);
        activity.editText_hor.setText(hor);
        activity.findViewById(R.id.button_calculate).performClick();
    }

    private void calculateDecimal(String decimal) {
        // The mode switch clears the fields, as the mode-switch test checks, so the decimal text
        // has to be set after this click and not before.
        activity.findViewById(R.id.radioDecimal).performClick();
        activity.editText_singleDecimal.setText(decimal);
        activity.findViewById(R.id.button_calculate).performClick();
    }

    /**
     * What the result views show, visible ones only: "lob/hor or purno lob/hor or decimal = lob/hor
     * GCD is n".
     */
    private String shown() {
        StringBuilder text = new StringBuilder();
        // The views are listed in the order the expected sentence reads. A hidden view is skipped,
        // so an empty result means no result view is visible.
        for (View view : new View[]{activity.result_lobhor, activity.textView_or1, activity.res_mixContainer,
                activity.textView_or2, activity.textView_decimal, activity.textView_equal,
                activity.res_destofrac_container, activity.textView_gcd}) {
            if (view.isShown()) {
                text.append(text.length() == 0 ? "" : " ").append(text(view));
            }
        }
        return text.toString();
    }

    /**
     * Recurses into containers. Any view that is not a TextView is cast to a LinearLayout, so only
     * those two kinds may appear among the result views.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        ViewGroup group = (ViewGroup) view;
        // A vertical container is a stacked fraction, so its children are joined with "/". A
        // horizontal one is joined with spaces, so a whole number 1 beside a vertical 3 over 4
        // reads "1 3/4".
        boolean fraction = ((LinearLayout) group).getOrientation() == LinearLayout.VERTICAL;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isShown()) {
                text.append(text.length() == 0 ? "" : fraction ? "/" : " ").append(text(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void fractionIsReducedWithItsDecimalAndGcd() {
        calculate("", "6", "8");
        // 6/8 divided by its GCD 2 gives 3/4, and 3 ÷ 4 = 0.75. No mixed part shows because the
        // fraction is proper.
        assertEquals("3/4 Or 0.75 GCD is 2", shown());
    }

    @Test
    public void improperFractionShowsTheMixedFormOrTheWholeNumber() {
        calculate("1", "3", "4");
        // 1 and 3/4 becomes (1·4+3)/4 = 7/4. When 6/3 divides exactly, the mixed view holds only
        // the whole number 2.
        assertEquals("7/4 Or 1 3/4 Or 1.75 GCD is 1", shown());
        calculate("", "6", "3");
        assertEquals("2/1 Or 2 Or 2.0 GCD is 3", shown());
    }

    @Test
    public void signsAndDecimalsAreTakenIn() {
        calculate("-1", "1", "2");
        // The minus on purno applies to the whole value: -(1·2+1)/2 = -3/2.
        assertEquals("-3/2 Or -1 1/2 Or -1.5 GCD is 1", shown());
        calculate("-1", "+1", "-2");
        // The three signs cancel out to a positive 3/2.
        assertEquals("3/2 Or 1 1/2 Or 1.5 GCD is 1", shown());
        calculate("", "1.5", "0.25");
        // The two decimals are scaled to integers, 1.5/0.25 → 1500/250. GCD 250 then leaves 6/1.
        assertEquals("6/1 Or 6 Or 6.0 GCD is 250", shown());
    }

    @Test
    public void zeroNumeratorShowsZero() {
        calculate("", "0", "5");
        // With a zero lob, the decimal view is replaced by an "=" line that repeats the entry 0/5.
        // Its GCD is 5.
        assertEquals("0/1 Or 0 = 0/5 GCD is 5", shown());
    }

    @Test
    public void emptyDenominatorIsReadAsOne() {
        calculate("", "2", "");
        // The blank hor field is rewritten to 1 on screen, not only read as 1.
        assertEquals("1", activity.editText_hor.getText().toString());
        assertEquals("2/1 Or 2 Or 2.0 GCD is 1", shown());
    }

    @Test
    public void decimalTurnsIntoAFraction() {
        calculateDecimal("-1.25");
        // -1.25 is read as -125/100, and GCD 25 reduces it to -5/4. The sign carries into the
        // mixed form -1 1/4.
        assertEquals("-5/4 Or -1 1/4 = -125/100 GCD is 25", shown());
        calculateDecimal("0.5");
        // 0.5 → 5/10 → 1/2. A proper result shows no mixed part.
        assertEquals("1/2 = 5/10 GCD is 5", shown());
    }

    @Test
    public void wrongEntriesShowTheirToastAndCalculateNothing() {
        // Each row holds purno, lob, hor and the toast expected for that entry.
        String[][] cases = {
                {"", "", "2", "Enter something in numerator"},
                {"", "3a", "2", "Invalid Entry! Wrong character in the numerator."},
                {"", "3-", "2", "Invalid Entry! This app only simplifies/reduce a fraction."},
                {"", "1.2.3", "2", "You typed wrong! Don't put more than one dot(.) in the numerator"},
                {"", "-", "2", "Type some digits in the numerator!"},
                {"", ".", "2", "Type some digits in the numerator!"},
                {"", "3", "2/", "Invalid character in denominator!"},
                {"", "3", "1..", "Don't put more than one '.' in the denominator"},
                {"", "3", "+", "Type some digits in denominator!"},
                {"", "3", "-.", "Type some digits in denominator!"},
                {"", "3", "0.0", "Nope! You can't divide anything by 0."},
                {"x", "3", "2", "Invalid character!"},
                {"2+", "3", "2", "Invalid Entry! This app only simplifies/reduce a fraction."},
                {".", "3", "2", "Type some digits!"},
        };
        for (String[] entry : cases) {
            calculate(entry[0], entry[1], entry[2]);
            // Only the latest toast is read, so each case has to raise its own toast. Otherwise
            // the text from the previous case would be compared.
            assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
            assertEquals("", shown());
        }
        // Decimal-mode rows hold the single entry and its toast.
        for (String[] entry : new String[][]{{"", "Enter something!"}, {"1,5", "Invalid Entry! Check what you typed."},
                {"+.", "Type some digits!"},
                {"0.5.", "You typed wrong! Don't put more than one '.' in the decimal number."}}) {
            calculateDecimal(entry[0]);
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
            assertEquals("", shown());
        }
    }

    @Test
    public void tooBigHidesTheResultsAndSaysSo() {
        // A valid result is shown first, so the next entry has to replace it with the too-big
        // message.
        calculate("", "6", "8");
        calculate("", "1234567890123456", "0.1");
        assertTrue(shown().startsWith("The number is too big."));
        // Past the range of long, or a product that would wrap round to 1/4294967296
        calculate("", "1", "12345678901234567890");
        assertTrue(shown().startsWith("The number is too big."));
        calculate("4294967296", "1", "4294967296");
        assertTrue(shown().startsWith("The number is too big."));
        // A normal entry afterwards shows every result again, so the too-big state does not stay
        // on screen.
        calculate("", "7", "2");
        assertEquals("7/2 Or 3 1/2 Or 3.5 GCD is 1", shown());
    }
}
