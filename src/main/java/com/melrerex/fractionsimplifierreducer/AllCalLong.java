package com.melrerex.fractionsimplifierreducer;

import android.util.Log;

public class AllCalLong {
    /**
     * Same as the int version but with long arithmetic: returns {numerator, denominator} of whole +
     * numerator / denominator, not reduced. Larger inputs parse, and a result past long throws
     * ArithmeticException.
     */
    public static long[] turnToFraction(String numerator, String denominator, String whole) {

        String  part1Decimal = "";
        boolean numerator_has_a_decimal = numerator.contains(".") && !numerator.endsWith(".");
        long dec_num1 = 1;
        long res_num;
        long res_denums;
        if (numerator_has_a_decimal) {
            showLog("k1");
            part1Decimal = numerator.replace(".", "");
            res_num = Long.parseLong(part1Decimal);
            //Get Denum integer
            dec_num1 = getDivisor(numerator);

        } else {
            String numerator_str = numerator;
            if ( numerator.endsWith(".")) {
                numerator_str = numerator.substring(0, numerator.length() - 1);
            }
            res_num = Long.parseLong(numerator_str);
        }
        long dec_num2= 1;
        boolean denominator_has_a_decimal = denominator.contains(".") && !denominator.endsWith(".");

        if (denominator_has_a_decimal) {
            String part2Decimal = denominator.replace(".", "");
            res_denums = Long.parseLong(part2Decimal);
            //Get Denum integer
            dec_num2 = getDivisor(denominator);

        }else{
            String denominator_str = denominator;

            if ( denominator.endsWith(".")) {
                denominator_str = denominator.substring(0, denominator.length() - 1);
            }

            res_denums = Long.parseLong(denominator_str);
        }
        long dec_num3 = 1;

        boolean whole_has_a_decimal = whole.contains(".") && !whole.endsWith(".");
        long res_whole;
        if(whole_has_a_decimal){

            String part3Decimal = whole.replace(".", "");
            res_whole = Long.parseLong(part3Decimal);

            //Get Denum integer
            dec_num3 = getDivisor(whole);

        }else{
            String whole_str = whole;
            if ( whole.endsWith(".")) {
                whole_str = whole.substring(0, whole.length() - 1);
            }
            res_whole = Long.parseLong(whole_str);
        }
        // whole part plus numerator / denominator as a single fraction
        long resultNumerator = Math.addExact(Math.multiplyExact(Math.multiplyExact(res_whole, dec_num1), res_denums),
                Math.multiplyExact(Math.multiplyExact(res_num, dec_num3), dec_num2));
        long resultDenominator = Math.multiplyExact(Math.multiplyExact(dec_num3, dec_num1), res_denums);
        return new long[]{resultNumerator, resultDenominator};

    }

    /**
     * Returns {digits without the dot, 10^decimals}. "0.75" parses "075" as 75 and gives {75,
     * 100}.
     */
    public static long[] turnToFraction(String number ) {
        String part1Decimal = "";
        long dec_num1 = 1;
        boolean number_has_a_decimal = number.contains(".") && !number.endsWith(".");
        long res_num;
        if (number_has_a_decimal) {
            part1Decimal = number.replace(".", "");
            res_num = Long.parseLong(part1Decimal);
            //Get Denum integer
            dec_num1 = getDivisor(number);

        } else {
            String number_str = number;
            if ( number.endsWith(".")) {
                number_str = number.substring(0, number.length() - 1);
            }
            res_num = Long.parseLong(number_str);
        }

        return new long[]{res_num, dec_num1};

    }

    /**
     * Requires a '.' in numstr. 10^19 exceeds long, so more than 18 decimal digits throw
     * ArithmeticException.
     */
    public static long getDivisor(String numstr) {
        int len = numstr.length();
        int pindex = numstr.indexOf('.');
        // digits after the decimal point
        int decimal_digit = len - pindex - 1;
        long divisor = 1;

        for (int i = 1; i <= decimal_digit; i++) {
            divisor = Math.multiplyExact(divisor, 10L);
        }
        return divisor;
    }


    /**
     * Returns {numerator / g, denominator / g, g}. E.g. 12, 18 gives {2, 3, 6}, and a zero
     * numerator gives {0, 1, denominator}. When both are 0, g is 0 and the division throws
     * ArithmeticException.
     */
    public static long[] simplify(long hugenumerator, long hugedenominator){
        long gcd = gcd(hugenumerator, hugedenominator);
        return new long[]{hugenumerator / gcd, hugedenominator / gcd, gcd};
    }
    // Binary GCD algorithm
    static long gcd(long first, long second)
    {
        // Example gcd(12, 18): one shared 2 gives 6, 9 with shift 1. 6 becomes 3, subtracting odd
        // values ends at 3, and 3 << 1 = 6. loopCount only feeds the log line.
        long loopCount = 0;
        // Signs are dropped: with a negative value the subtraction below would never reach 0.
        long u = Math.abs(first);
        long v = Math.abs(second);
        // GCD(0,v) == v; GCD(u,0) == u, GCD(0,0) == 0
        if (u == 0) return v;
        if (v == 0) return u;

        // Count common factors of 2, gcd(2u, 2v) = 2·gcd(u, v)
        long shift;
        for (shift = 0; ((u | v) & 1) == 0; ++shift) {
            loopCount++;
            u >>= 1;
            v >>= 1;
        }

        // u is made odd once here. After this only v is halved, and the swap keeps u the smaller
        // odd value.
        while ((u & 1) == 0) {
            loopCount++;
            u >>= 1;
        }
        do {
            loopCount++;
            while ((v & 1) == 0) { // gcd(2u, v) = gcd(u, v) if gcd(2, v) == 1
                loopCount++;
                v >>= 1;
            }

            // Swap(&u, &v) if u > v, So both are odds now
            long temp_to_swap;
            if (u > v) {
                temp_to_swap = u;
                u = v;
                v = temp_to_swap;
            }

            // The difference of two odd values is even, so the next pass halves it again.
            v = v - u; // Here v >= u

        } while (v != 0);

        showLog("GCD_LoopCount : " + loopCount);
        // Puts back the common powers of two removed at the start.
        return u << shift;
    }

    private static void showLog(String message) {
        Log.d("MainActivity", message);
    }

}
