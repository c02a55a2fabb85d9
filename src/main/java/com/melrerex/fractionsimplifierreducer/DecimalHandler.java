package com.melrerex.fractionsimplifierreducer;

import android.util.Log;

public class DecimalHandler {

    /**
     * Same result as AllCal.turnToFraction(num_ar_sum, numstr, m_MD): {numerator, denominator} of
     * m_MD + num_ar_sum / numstr. E.g. "1", "4", "2" give {9, 4}.
     */
    public static int[] doubleHandle(String num_ar_sum, String numstr, String m_MD) {



        String  part1Deciaml;

        int dec_num1 = 1;
        int dec_num2 = 1;
        int dec_num3 = 1;
        int res_num;
        int res_denums;
        boolean has_a_decimal = num_ar_sum.contains(".") && !num_ar_sum.endsWith(".");
        if (has_a_decimal) {
            showLog("1");
            part1Deciaml = num_ar_sum.replace(".", "");
            res_num = Integer.parseInt(part1Deciaml);
            //Get Denum integer
            dec_num1 = getDivisor(num_ar_sum);

        } else {
            // A trailing dot such as "5." counts as no decimal part, so it is dropped before parsing.
            res_num = Integer.parseInt(num_ar_sum.endsWith(".") ? num_ar_sum.substring(0, num_ar_sum.length() - 1) : num_ar_sum);
        }

        boolean has_a_decimal2 = numstr.contains(".") && !numstr.endsWith(".");

        if (has_a_decimal2) {
            String part2Deciaml = numstr.replace(".", "");
            res_denums = Integer.parseInt(part2Deciaml);
            //Get Denum integer
            dec_num2 = getDivisor(numstr);

        }else{
            res_denums = Integer.parseInt(numstr.endsWith(".") ? numstr.substring(0, numstr.length() - 1) : numstr);
        }

        boolean has_a_decimal3 = m_MD.contains(".") && !m_MD.endsWith(".");
        int res_m_d;

        if(has_a_decimal3){
            String part3Deciaml = m_MD.replace(".", "");
            res_m_d = Integer.parseInt(part3Deciaml);

            //Get Denum integer
            dec_num3 = getDivisor(m_MD);

        }else{
            res_m_d = Integer.parseInt(m_MD.endsWith(".") ? m_MD.substring(0, m_MD.length() - 1) : m_MD);
        }

        // whole part plus numerator / denominator as a single fraction
        int resultNumarinator = Math.addExact(Math.multiplyExact(Math.multiplyExact(res_m_d, dec_num1), res_denums),
                Math.multiplyExact(Math.multiplyExact(res_num, dec_num3), dec_num2));
        int resultDenumarinator = Math.multiplyExact(Math.multiplyExact(dec_num3, dec_num1), res_denums);
        return new int[]{resultNumarinator, resultDenumarinator};

    }

    /**
     * Needs a '.' in numstr. "0.05" gives 100.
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
    private static void showLog(String meassage) {
        final String TAG = "MainActivity";
        Log.d(TAG, meassage);
    }
}
