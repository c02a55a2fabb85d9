/*
 * Turns a numerator, denominator and whole part, each typed as plain or decimal text, into one
 * unreduced fraction using int arithmetic. Each decimal string loses its dot and is scaled by the
 * power of ten that getDivisor returns, and the three scales are then combined over a common
 * denominator.
 */
package com.melrerex.fractionsimplifierreducer;

import android.util.Log;

public class DecimalHandler {

    /**
     * Same result as AllCal.turnToFraction(numerator, denominator, whole): {numerator,
     * denominator} of whole + numerator / denominator. E.g. "1", "4", "2" give {9, 4}.
     */
    public static int[] doubleHandle(String numerator, String denominator, String whole) {



        String  part1Decimal;

        int dec_num1 = 1;
        int dec_num2 = 1;
        int dec_num3 = 1;
        int res_num;
        int res_denums;
        // A dot counts only with digits after it, so "1.5" is decimal while "5." is not; a lone
        // "." becomes an empty string and parseInt throws NumberFormatException.
        boolean has_a_decimal = numerator.contains(".") && !numerator.endsWith(".");
        if (has_a_decimal) {
            showLog("1");
            part1Decimal = numerator.replace(".", "");
            res_num = Integer.parseInt(part1Decimal);
            //Get Denum integer
            dec_num1 = getDivisor(numerator);

        } else {
            // A trailing dot such as "5." counts as no decimal part, so it is dropped before parsing.
            res_num = Integer.parseInt(numerator.endsWith(".") ? numerator.substring(0, numerator.length() - 1) : numerator);
        }

        boolean has_a_decimal2 = denominator.contains(".") && !denominator.endsWith(".");

        if (has_a_decimal2) {
            String part2Decimal = denominator.replace(".", "");
            res_denums = Integer.parseInt(part2Decimal);
            //Get Denum integer
            dec_num2 = getDivisor(denominator);

        }else{
            res_denums = Integer.parseInt(denominator.endsWith(".") ? denominator.substring(0, denominator.length() - 1) : denominator);
        }

        boolean has_a_decimal3 = whole.contains(".") && !whole.endsWith(".");
        int res_whole;

        if(has_a_decimal3){
            String part3Decimal = whole.replace(".", "");
            res_whole = Integer.parseInt(part3Decimal);

            //Get Denum integer
            dec_num3 = getDivisor(whole);

        }else{
            res_whole = Integer.parseInt(whole.endsWith(".") ? whole.substring(0, whole.length() - 1) : whole);
        }

        // whole part plus numerator / denominator as a single fraction
        int resultNumerator = Math.addExact(Math.multiplyExact(Math.multiplyExact(res_whole, dec_num1), res_denums),
                Math.multiplyExact(Math.multiplyExact(res_num, dec_num3), dec_num2));
        // Example: "0.5", "2", "1" give res_num 5, dec_num1 10 and res_denums 2, so 1*10*2 + 5*1*1
        // = 25 over 1*10*2 = 20, which is 1.25. Overflow throws ArithmeticException, and a zero
        // denominator passes through as 0.
        int resultDenominator = Math.multiplyExact(Math.multiplyExact(dec_num3, dec_num1), res_denums);
        return new int[]{resultNumerator, resultDenominator};

    }

    /**
     * Counts the characters after the first dot and returns 10 to that power, e.g. "3.125" gives
     * 1000; ten or more digits overflow and throw.
     */
    public static int getDivisor(String numstr) {
        int len = numstr.length();
        int pindex = numstr.indexOf('.');
        // digits after the decimal point
        int decimal_digit = len - pindex - 1;
        int divisor = 1;

        for (int i = 1; i <= decimal_digit; i++) {
            divisor = Math.multiplyExact(divisor, 10);
        }
        return divisor;
    }
    private static void showLog(String message) {
        Log.d("MainActivity", message);
    }
}
