package com.melrerex.fractionsimplifierreducer;

import android.util.Log;

public class AllCalLong {
    /**
     * Same as the int version but with long arithmetic: returns {numerator, denominator} of m_MD +
     * num_ar_sum / numstr, not reduced. Larger inputs parse, and a result past long throws
     * ArithmeticException.
     */
    public static long[] turnToFraction(String num_ar_sum, String numstr, String m_MD) {

        String  part1Deciaml_3 = "";
        boolean num_ar_sum_num_has_a_decimal = num_ar_sum.contains(".") && !num_ar_sum.endsWith(".");
        long numdecimalDivaider_num_ar_sum = 1;
        long res_num;
        long res_denums;
        if (num_ar_sum_num_has_a_decimal) {
            showLog("k1");
            part1Deciaml_3 = num_ar_sum.replace(".", "");
            res_num = Long.parseLong(part1Deciaml_3);
            //Get Denum integer
            numdecimalDivaider_num_ar_sum = getDivisor(num_ar_sum);

        } else {
            String mum_ar_sum_str = num_ar_sum;
            if ( num_ar_sum.endsWith(".")) {
                mum_ar_sum_str = num_ar_sum.substring(0, num_ar_sum.length() - 1);
            }
            res_num = Long.parseLong(mum_ar_sum_str);
        }
        long dec_num2= 1;
        boolean denum_has_a_decimal = numstr.contains(".") && !numstr.endsWith(".");

        if (denum_has_a_decimal) {
            String part2Deciaml_3 = numstr.replace(".", "");
            res_denums = Long.parseLong(part2Deciaml_3);
            //Get Denum integer
            dec_num2 = getDivisor(numstr);

        }else{
            String mum_ar_sum_str = numstr;

            if ( numstr.endsWith(".")) {
                mum_ar_sum_str = numstr.substring(0, numstr.length() - 1);
            }

            res_denums = Long.parseLong(mum_ar_sum_str);
        }
        long dec_num3 = 1;

        boolean sum_m_d_denum_has_a_decimal = m_MD.contains(".") && !m_MD.endsWith(".");
        long res_m_d;
        if(sum_m_d_denum_has_a_decimal){

            String part3Deciaml_3 = m_MD.replace(".", "");
            res_m_d = Long.parseLong(part3Deciaml_3);

            //Get Denum integer
            dec_num3 = getDivisor(m_MD);

        }else{
            String m_MD_str = m_MD;
            if ( m_MD.endsWith(".")) {
                m_MD_str = m_MD.substring(0, m_MD.length() - 1);
            }
            res_m_d = Long.parseLong(m_MD_str);
        }
        // whole part plus numerator / denominator as a single fraction
        long resultNumarinator = Math.addExact(Math.multiplyExact(Math.multiplyExact(res_m_d, numdecimalDivaider_num_ar_sum), res_denums),
                Math.multiplyExact(Math.multiplyExact(res_num, dec_num3), dec_num2));
        long resultDenumarinator = Math.multiplyExact(Math.multiplyExact(dec_num3, numdecimalDivaider_num_ar_sum), res_denums);
        return new long[]{resultNumarinator, resultDenumarinator};

    }

    /**
     * Returns {digits without the dot, 10^decimals}. "0.75" parses "075" as 75 and gives {75,
     * 100}.
     */
    public static long[] turnToFraction(String resStrin ) {
        String part1Deciaml_3 = "";
        long numdecimalDivaider_num_ar_sum = 1;
        boolean resStrin_number_has_a_decimal = resStrin.contains(".") && !resStrin.endsWith(".");
        long res_num;
        if (resStrin_number_has_a_decimal) {
            part1Deciaml_3 = resStrin.replace(".", "");
            res_num = Long.parseLong(part1Deciaml_3);
            //Get Denum integer
            numdecimalDivaider_num_ar_sum = getDivisor(resStrin);

        } else {
            String mum_ar_sum_str = resStrin;
            if ( resStrin.endsWith(".")) {
                mum_ar_sum_str = resStrin.substring(0, resStrin.length() - 1);
            }
            res_num = Long.parseLong(mum_ar_sum_str);
        }

        return new long[]{res_num, numdecimalDivaider_num_ar_sum};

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
        long divaiderfordecimal = 1;

        for (int i = 1; i <= decimal_digit; i++) {
            divaiderfordecimal = Math.multiplyExact(divaiderfordecimal, 10L);
        }
        return divaiderfordecimal;
    }


    /**
     * Returns {numerator / g, denominator / g, g}. E.g. 12, 18 gives {2, 3, 6}, and a zero
     * numerator gives {0, 1, denominator}. When both are 0, g is 0 and the division throws
     * ArithmeticException.
     */
    public static long[] simplify(long hugenumerator, long hugedenominator){
        long gd_fom_hehh = gcd(hugenumerator, hugedenominator);
        long numerator_helper_processed = hugenumerator / gd_fom_hehh;
        long denominator_helper_processed = hugedenominator / gd_fom_hehh;
        return new long[]{numerator_helper_processed, denominator_helper_processed, gd_fom_hehh};
    }
    // Binary GCD algorithm
    static long gcd(long firsthelp, long secondhelp)
    {
        // Example gcd(12, 18): one shared 2 gives 6, 9 with shift 1. 6 becomes 3, subtracting odd
        // values ends at 3, and 3 << 1 = 6. looppercount only feeds the log line.
        long looppercount = 0;
        // Signs are dropped: with a negative value the subtraction below would never reach 0.
        long uvar = Math.abs(firsthelp);
        long vvar = Math.abs(secondhelp);
        // GCD(0,v) == v; GCD(u,0) == u, GCD(0,0) == 0
        if (uvar == 0) return vvar;
        if (vvar == 0) return uvar;

        // Count common factors of 2, gcd(2u, 2v) = 2·gcd(u, v)
        long shift;
        for (shift = 0; ((uvar | vvar) & 1) == 0; ++shift) {
            looppercount++;
            uvar >>= 1;
            vvar >>= 1;
        }

        // u is made odd once here. After this only v is halved, and the swap keeps u the smaller
        // odd value.
        while ((uvar & 1) == 0) {
            looppercount++;
            uvar >>= 1;
        }
        do {
            looppercount++;
            while ((vvar & 1) == 0) { // gcd(2u, v) = gcd(u, v) if gcd(2, v) == 1
                looppercount++;
                vvar >>= 1;
            }

            // Swap(&u, &v) if u > v, So both are odds now
            long temp_to_swap;
            if (uvar > vvar) {
                temp_to_swap = uvar;
                uvar = vvar;
                vvar = temp_to_swap;
            }

            // The difference of two odd values is even, so the next pass halves it again.
            vvar = vvar - uvar; // Here vvar >= uvar

        } while (vvar != 0);

        showLog("GCD_LoopCount : " + looppercount);
        // Puts back the common powers of two removed at the start.
        return uvar << shift;
    }

    private static void showLog(String meassage) {
        final String TAG = "MainActivity";
        Log.d(TAG, meassage);
    }

}
