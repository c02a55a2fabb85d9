package com.melrerex.fractionsimplifierreducer;

import android.util.Log;

public class AllCal {

    /**
     * Returns {numerator, denominator} for whole + numerator / denominator, each a plain or
     * decimal number, not reduced. E.g. "0.25", "2", "1.5" give {3250, 2000}, which is 1.5 + 0.125.
     */
    public static int[] turnToFraction(String numerator, String denominator, String whole) {

        String  part1Decimal = "";
        // A trailing dot counts as no decimal part, so "5." is read as 5. A lone "." or an empty
        // string makes parseInt throw NumberFormatException.
        boolean numerator_has_a_decimal = numerator.contains(".") && !numerator.endsWith(".");
        int dec_num1 = 1;
        int res_num;
        int res_denums;
        if (numerator_has_a_decimal) {
            showLog("k1");
            part1Decimal = numerator.replace(".", "");
            res_num = Integer.parseInt(part1Decimal);
            //Get Denum integer
            dec_num1 = getDivisor(numerator);

        } else {
            String numerator_str = numerator;
            if ( numerator.endsWith(".")) {
                numerator_str = numerator.substring(0, numerator.length() - 1);
            }
            res_num = Integer.parseInt(numerator_str);
        }
        showLog("k2");
        boolean denominator_has_a_decimal = denominator.contains(".") && !denominator.endsWith(".");
        int dec_num2= 1;

        if (denominator_has_a_decimal) {
            String part2Decimal = denominator.replace(".", "");
            res_denums = Integer.parseInt(part2Decimal);
            //Get Denum integer
            dec_num2 = getDivisor(denominator);

        }else{
            String denominator_str = denominator;

            if ( denominator.endsWith(".")) {
                denominator_str = denominator.substring(0, denominator.length() - 1);
            }

            res_denums = Integer.parseInt(denominator_str);
        }

        showLog("k3");
        boolean  whole_has_a_decimal = whole.contains(".") && !whole.endsWith(".");
        int dec_num3 = 1;
        int res_whole;

        if(whole_has_a_decimal){
            String part3Decimal = whole.replace(".", "");
            res_whole = Integer.parseInt(part3Decimal);

            //Get Denum integer
            dec_num3 = getDivisor(whole);

        }else{

            showLog("k33");
            String whole_str = whole;
            if ( whole.endsWith(".")) {
                whole_str = whole.substring(0, whole.length() - 1);
            }
            showLog("k34");

            res_whole = Integer.parseInt(whole_str);


        }
        // The common denominator is dec_num3 * dec_num1 * res_denums. A result past int throws
        // ArithmeticException. A denominator of 0 gives a result denominator of 0, with no
        // exception.
        showLog("k4");


        // whole part plus numerator / denominator as a single fraction
        int resultNumerator = Math.addExact(Math.multiplyExact(Math.multiplyExact(res_whole, dec_num1), res_denums),
                Math.multiplyExact(Math.multiplyExact(res_num, dec_num3), dec_num2));
        int resultDenominator = Math.multiplyExact(Math.multiplyExact(dec_num3, dec_num1), res_denums);
        return new int[]{resultNumerator, resultDenominator};

    }

    /**
     * Returns {digits without the dot, 10^decimals}, not reduced: "2.50" gives {250, 100} and "7."
     * gives {7, 1}.
     */
    public static int[] turnToFraction(String number ) {
        String part1Decimal = "";
        int dec_num1 = 1;
        boolean number_has_a_decimal = number.contains(".") && !number.endsWith(".");
        int res_num;
        if (number_has_a_decimal) {
            part1Decimal = number.replace(".", "");
            showLog("Number is: " + part1Decimal);
            res_num = Integer.parseInt(part1Decimal);
            //Get Denum integer
            dec_num1 = getDivisor(number);

        } else {
            String number_str = number;
            if ( number.endsWith(".")) {
                number_str = number.substring(0, number.length() - 1);
            }
            res_num = Integer.parseInt(number_str);
        }

        return new int[]{res_num, dec_num1};

    }

    /**
     * Precondition: numstr contains '.'. Without one, indexOf is -1 and the result is 10^length.
     * "3.125" gives 1000. Only up to 9 decimal digits fit in an int; more throw
     * ArithmeticException.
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

    /**
     * Divides both by the first shared factor found, then restarts the search at 2 so repeated
     * factors come out: 12/18 gives 6/9, then 2/3. The search goes up to the smaller value itself,
     * so 4/8 gives 1/2.
     */
    public static int[] katakuti(int numerator, int denominator){
        // Simplify by dividing out common factors
        int i = 2;
        if (numerator <= denominator) {
            while (i <= numerator) {
                if (numerator % i == 0 && denominator % i == 0) {
                    numerator /= i;
                    denominator /= i;
                    // Set to 1 so the i++ below restarts the search at 2.
                    i = 1;
                }
                i++;
            }
        }else {
            while (i <= denominator) {

                if (numerator % i == 0 && denominator % i == 0) {
                    numerator /= i;
                    denominator /= i;
                    i = 1;
                }
                i++;
            }
        }
        return  new int[]{numerator,denominator};
    }

    private static void showLog(String message) {
        Log.d("MainActivity", message);
    }
}
