package com.melrerex.fractionsimplifierreducer;

import android.util.Log;

public class AllCal {

    /**
     * Returns {numerator, denominator} for m_MD + num_ar_sum / numstr, each a plain or decimal
     * number, not reduced. E.g. "0.25", "2", "1.5" give {3250, 2000}, which is 1.5 + 0.125.
     */
    public static int[] turnToFraction(String num_ar_sum, String numstr, String m_MD) {

        String  part1Deciaml_3 = "";
        // A trailing dot counts as no decimal part, so "5." is read as 5. A lone "." or an empty
        // string makes parseInt throw NumberFormatException.
        boolean num_ar_sum_num_has_a_decimal = num_ar_sum.contains(".") && !num_ar_sum.endsWith(".");
        int numdecimalDivaider_num_ar_sum = 1;
        int res_num;
        int res_denums;
        if (num_ar_sum_num_has_a_decimal) {
            showLog("k1");
            part1Deciaml_3 = num_ar_sum.replace(".", "");
            res_num = Integer.parseInt(part1Deciaml_3);
            //Get Denum integer
            numdecimalDivaider_num_ar_sum = getDivisor(num_ar_sum);

        } else {
            String mum_ar_sum_str = num_ar_sum;
            if ( num_ar_sum.endsWith(".")) {
                mum_ar_sum_str = num_ar_sum.substring(0, num_ar_sum.length() - 1);
            }
            res_num = Integer.parseInt(mum_ar_sum_str);
        }
        showLog("k2");
        boolean denum_has_a_decimal = numstr.contains(".") && !numstr.endsWith(".");
        int dec_num2= 1;

        if (denum_has_a_decimal) {
            String part2Deciaml_3 = numstr.replace(".", "");
            res_denums = Integer.parseInt(part2Deciaml_3);
            //Get Denum integer
            dec_num2 = getDivisor(numstr);

        }else{
            String mum_ar_sum_str = numstr;

            if ( numstr.endsWith(".")) {
                mum_ar_sum_str = numstr.substring(0, numstr.length() - 1);
            }

            res_denums = Integer.parseInt(mum_ar_sum_str);
        }

        showLog("k3");
        boolean  sum_m_d_denum_has_a_decimal = m_MD.contains(".") && !m_MD.endsWith(".");
        int dec_num3 = 1;
        int res_m_d;

        if(sum_m_d_denum_has_a_decimal){
            String part3Deciaml_3 = m_MD.replace(".", "");
            res_m_d = Integer.parseInt(part3Deciaml_3);

            //Get Denum integer
            dec_num3 = getDivisor(m_MD);

        }else{

            showLog("k33");
            String m_MD_str = m_MD;
            if ( m_MD.endsWith(".")) {
                m_MD_str = m_MD.substring(0, m_MD.length() - 1);
            }
            showLog("k34");

            res_m_d = Integer.parseInt(m_MD_str);


        }
        // The common denominator is dec_num3 * numdecimalDivaider_num_ar_sum * res_denums. A result
        // past int throws ArithmeticException. A numstr of 0 gives denominator 0 with no exception.
        showLog("k4");


        // whole part plus numerator / denominator as a single fraction
        int resultNumarinator = Math.addExact(Math.multiplyExact(Math.multiplyExact(res_m_d, numdecimalDivaider_num_ar_sum), res_denums),
                Math.multiplyExact(Math.multiplyExact(res_num, dec_num3), dec_num2));
        int resultDenumarinator = Math.multiplyExact(Math.multiplyExact(dec_num3, numdecimalDivaider_num_ar_sum), res_denums);
        return new int[]{resultNumarinator, resultDenumarinator};

    }

    /**
     * Returns {digits without the dot, 10^decimals}, not reduced: "2.50" gives {250, 100} and "7."
     * gives {7, 1}.
     */
    public static int[] turnToFraction(String resStrin ) {
        String part1Deciaml_3 = "";
        int numdecimalDivaider_num_ar_sum = 1;
        boolean resStrin_number_has_a_decimal = resStrin.contains(".") && !resStrin.endsWith(".");
        int res_num;
        if (resStrin_number_has_a_decimal) {
            part1Deciaml_3 = resStrin.replace(".", "");
            showLog("Number is: " + part1Deciaml_3);
            res_num = Integer.parseInt(part1Deciaml_3);
            //Get Denum integer
            numdecimalDivaider_num_ar_sum = getDivisor(resStrin);

        } else {
            String mum_ar_sum_str = resStrin;
            if ( resStrin.endsWith(".")) {
                mum_ar_sum_str = resStrin.substring(0, resStrin.length() - 1);
            }
            res_num = Integer.parseInt(mum_ar_sum_str);
        }

        return new int[]{res_num, numdecimalDivaider_num_ar_sum};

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
        int divaiderfordecimal = 1;

        for (int i = 1; i <= decimal_digit; i++) {
            divaiderfordecimal = Math.multiplyExact(divaiderfordecimal, 10);
        }
        return divaiderfordecimal;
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

    private static void showLog(String meassage) {
        final String TAG = "MainActivity";
        Log.d(TAG, meassage);
    }
}
