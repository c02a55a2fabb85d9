/*
 * Runs a single screen that reduces either a fraction (lob over hor, with an optional whole part
 * purno) or one decimal number, and shows the result as a reduced fraction, a decimal, a mixed
 * number and a GCD. A tap on the calculate button calls calButtonClicked, which passes the raw
 * field text to calculateWithLong. That method validates the text with isValidEntry, strips signs
 * with calSignsAndMakeAllPositive, converts and reduces through AllCalLong, and returns nine
 * strings that calButtonClicked copies into views it shows or hides. The isFractionEntry flag, set
 * by the radio buttons, picks the validator, the parser and which result rows appear; isImproper
 * carries the mixed-number case from the calculation back to the display. The screen also sets up
 * a banner ad and a rating prompt, and its menu opens store pages.
 */
package com.melrerex.fractionsimplifierreducer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import hotchemi.android.rate.AppRate;

public class MainActivity extends AppCompatActivity {

    private AdView adView;
    TextView textView_destofrac_lob,textView_destofrac_hor;
    EditText editText_lob,editText_hor,editText_purno,editText_singleDecimal;
    TextView textView_lob,textView_hor,textView_mixLob,textView_mixHor,textView_mixPurno,textView_decimal,
    textView_or1,textView_or2,textView_equal,textView_gcd;
    ConstraintLayout mixContainer,decimal_Container;
    LinearLayout result_lobhor,res_destofrac_container,purno_lobhor,res_mixContainer;
    /**
     * isFractionEntry picks the fraction or decimal path in the calculation and display methods,
     * and only radioButtonClick changes it. isImproper is only ever set to true by the
     * calculation, so calButtonClicked and buttonClearClick reset it before it is read again.
     */
    boolean isFractionEntry=true,isImproper=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up and hidden right after the layout is set, because every
        // later handler uses these fields without null checks.
        setContentView(R.layout.activity_main);

        allFindViewByIds();
        makeResultViewsInvisible();

        // The soft keyboard is forced open only when focus actually lands on the lob field.
        if(editText_lob.requestFocus()){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        rateThisApp();

        facebookAds();

    }

    /**
     * Initialises the ad SDK before building the banner, then adds the banner to the
     * banner_container layout and starts loading it; onDestroy releases the same adView.
     */
    private void facebookAds() {

            AudienceNetworkAds.initialize(this);
            adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();


    }



    public void rateThisApp() {

                // Sets the thresholds on the rating library (1 install day, 10 launches, a 3-day
                // remind interval) through monitor(), then asks it to show the dialog only if
                // those thresholds are met.
                AppRate.with(this)
                        .setInstallDays(1)
                        .setLaunchTimes(10)
                        .setRemindInterval(3)
                        .setShowLaterButton(true)
                        .monitor();

                // Show a dialog if criteria is satisfied
                AppRate.showRateDialogIfMeetsConditions(this);

    }

    /**
     * Binds every view field from the layout; any handler that runs before this call would
     * dereference null fields.
     */
    private void allFindViewByIds() {

        editText_lob=findViewById(R.id.editText_lob);
        editText_hor=findViewById(R.id.editText_hor);
        editText_purno=findViewById(R.id.editText_purno);
        editText_singleDecimal=findViewById(R.id.editText_singleDecimal);

        textView_destofrac_lob=findViewById(R.id.textView_destofrac_lob);//destofrac mane decimal to fraction
        textView_destofrac_hor=findViewById(R.id.textView_destofrac_hor);
        textView_mixLob=findViewById(R.id.textView_mixLob);//mixLob mane mixed fraction er lob
        textView_mixHor=findViewById(R.id.textView_mixHor);//mixPurno mane mixed fraction er purno
        textView_mixPurno=findViewById(R.id.textView_mixPurno);

        textView_lob=findViewById(R.id.textView_lob);
        textView_hor=findViewById(R.id.textView_hor);
        textView_decimal=findViewById(R.id.textView_decimal);

        textView_gcd=findViewById(R.id.textView_gcd);

        mixContainer=findViewById(R.id.mix_container);
        decimal_Container=findViewById(R.id.decimal_container);

        result_lobhor=findViewById(R.id.result_lobhor);
        res_destofrac_container=findViewById(R.id.result_desToFrac_container);
        textView_equal=findViewById(R.id.textView_equal);
        textView_or1=findViewById(R.id.textView_or1);
        res_mixContainer=findViewById(R.id.result_mixContainer);
        textView_or2=findViewById(R.id.textView_or2);
        purno_lobhor=findViewById(R.id.purno_lobhor);

    }

    /**
     * Hides every result row and label, which returns the screen to its empty state; used at
     * start-up, on clear, on mode change and when a number is too large.
     */
    private void makeResultViewsInvisible() {
        res_destofrac_container.setVisibility(View.GONE);
        textView_equal.setVisibility(View.GONE);
        result_lobhor.setVisibility(View.GONE);
        textView_or1.setVisibility(View.GONE);
        res_mixContainer.setVisibility(View.GONE);
        textView_or2.setVisibility(View.GONE);
        textView_decimal.setVisibility(View.GONE);
        textView_gcd.setVisibility(View.GONE);

    }


        /**
         * Handler for the calculate button. It shows the reduced fraction in every case, then
         * either the decimal (fraction entry) or the source fraction after an equals sign (decimal
         * entry). The mixed-number row appears only when isImproper is set, and the zero block at
         * the end overrides the earlier choices. A null result from calculateWithLong means a
         * message was already shown, so nothing is updated.
         */
        public void calButtonClicked(View view) {

        String lob,hor,purno,singleDecimal;
        lob=editText_lob.getText().toString();
        hor=editText_hor.getText().toString();
        purno=editText_purno.getText().toString();
        singleDecimal=editText_singleDecimal.getText().toString();

        String lob_result,hor_result,decimal_result,mixLob_result,mixHor_result,mixPurno_result;
        String destofracLob_result,destofracHor_result,gcd;

        // Reset before calculating, because calculateWithLong only ever sets it to true, so a
        // mixed result from the previous tap would otherwise stay.
        isImproper=false;

        String result_string[]=calculateWithLong(lob,hor,purno,singleDecimal);

        if(result_string==null)
            return;
        else {
            // The order of this array is fixed by the return statement of calculateWithLong; both
            // sides must change together.
            lob_result=result_string[0];
            hor_result=result_string[1];
            decimal_result=result_string[2];
            mixLob_result=result_string[3];
            mixHor_result=result_string[4];
            mixPurno_result=result_string[5];
            destofracLob_result=result_string[6];
            destofracHor_result=result_string[7];
            gcd=result_string[8];
        }

            result_lobhor.setVisibility(View.VISIBLE);
            textView_lob.setText(lob_result);
            textView_hor.setText(hor_result);

            if(isFractionEntry) {
                res_destofrac_container.setVisibility(View.GONE);
                textView_equal.setVisibility(View.GONE);
                textView_or2.setVisibility(View.VISIBLE);
                textView_decimal.setVisibility(View.VISIBLE);
                textView_decimal.setText(decimal_result);
            }
            else {
                textView_or2.setVisibility(View.GONE);
                textView_decimal.setVisibility(View.GONE);
                res_destofrac_container.setVisibility(View.VISIBLE);
                textView_equal.setVisibility(View.VISIBLE);

                textView_destofrac_lob.setText(destofracLob_result);
                textView_destofrac_hor.setText(destofracHor_result);
            }


            textView_or1.setText("Or");

            if (isImproper) {
                textView_or1.setVisibility(View.VISIBLE);
                res_mixContainer.setVisibility(View.VISIBLE);
                // When the reduced hor is 1 the remainder is always 0, so only the whole part is
                // shown. For example, 6/3 reduces to 2/1, giving mixPurno 2, mixLob 0, mixHor 1,
                // and only "2" appears.
                if(mixHor_result.equals("1"))
                    purno_lobhor.setVisibility(View.GONE);
                else
                    purno_lobhor.setVisibility(View.VISIBLE);

                textView_mixPurno.setText(mixPurno_result);
                textView_mixLob.setText(mixLob_result);
                textView_mixHor.setText(mixHor_result);
            } else {
                textView_or1.setVisibility(View.GONE);
                res_mixContainer.setVisibility(View.GONE);
            }

            textView_gcd.setVisibility(View.VISIBLE);
            textView_gcd.setText("GCD is "+gcd);

        // A zero value (for example lob "0") has no useful decimal, so this overrides the earlier
        // branch: it shows the source fraction and a bare whole-part row holding "0", and hides
        // the decimal.
        if(destofracLob_result.equals("0")){
            res_destofrac_container.setVisibility(View.VISIBLE);
            textView_equal.setVisibility(View.VISIBLE);
            textView_destofrac_lob.setText(destofracLob_result);
            textView_destofrac_hor.setText(destofracHor_result);
            textView_or1.setVisibility(View.VISIBLE);
            res_mixContainer.setVisibility(View.VISIBLE);
            purno_lobhor.setVisibility(View.GONE);
            textView_mixPurno.setText(destofracLob_result);

            textView_or2.setVisibility(View.GONE);
            textView_decimal.setVisibility(View.GONE);



        }

    }

    /**
     * An int version of the pipeline in calculateWithLong, built on AllCal.turnToFraction and
     * AllCal.katakuti. It has no size check, and the GCD is derived by dividing the unreduced hor
     * by the reduced one: 12/18 reduces to 2/3, and 18 / 3 gives a GCD of 6.
     */
    private String[] calculate(String lob, String hor, String purno, String singleDecimal){

        String lob1,hor1,purno1,singleDecimal1;



        showLog("2");
        lob1=lob.replaceAll("\\s","");
        hor1=hor.replaceAll("\\s","");
        purno1=purno.replaceAll("\\s","");
        // The decimal text keeps its whitespace, unlike the three fraction fields; any space then
        // fails the character check in isValidEntry.
        singleDecimal1=singleDecimal;

        boolean isSuccess=true;

        if(isFractionEntry){
            isSuccess=isValidEntry(lob1,hor1,purno1);
            if(!isSuccess)
                return null;
        }
        else {
            isSuccess = isValidEntry(singleDecimal1);
            if(!isSuccess)
                return null;
        }


        // These defaults follow validation because isValidEntry writes "1" only into the hor
        // field, not into this local copy. They also keep calSignsAndMakeAllPositive from calling
        // charAt(0) on an empty string.
        if(purno1.isEmpty())
            purno1="0";

        if(lob1.isEmpty())
            lob1="0";

        if(hor1.isEmpty())
            hor1="1";

        String[] sign_and_all_positive=null;

        String positive_or_negative;

        if(isFractionEntry) {
            showLog("3mm");
            sign_and_all_positive = calSignsAndMakeAllPositive(lob1, hor1, purno1);
            showLog("4mm");

            positive_or_negative = sign_and_all_positive[0];

            lob1 = sign_and_all_positive[1];
            hor1 = sign_and_all_positive[2];
            purno1 = sign_and_all_positive[3];
        }
        else {
            sign_and_all_positive = calSignsAndMakeAllPositive(singleDecimal1);

            positive_or_negative = sign_and_all_positive[0];
            singleDecimal1 = sign_and_all_positive[1];
        }

        showLog("4");

        int new_lob, new_hor;
        int numberToBeReduced_lob,numberToBeReduced_hor;

        if(isFractionEntry){
            int []decimal_to_fraction;

            decimal_to_fraction=AllCal.turnToFraction(lob1,hor1,purno1);

            numberToBeReduced_lob=decimal_to_fraction[0];
            numberToBeReduced_hor=decimal_to_fraction[1];

        }
        else {
            int []decimal_to_fraction;
            decimal_to_fraction=AllCal.turnToFraction(singleDecimal1);
            numberToBeReduced_lob=decimal_to_fraction[0];
            numberToBeReduced_hor=decimal_to_fraction[1];
        }

        // The reduced pair comes back as index 0 and 1. The mixed-number split and the sign steps
        // below follow the same rules as in calculateWithLong.
        int []fraction= AllCal.katakuti(numberToBeReduced_lob,numberToBeReduced_hor);
        new_lob=fraction[0];
        new_hor=fraction[1];

        String lob_result,hor_result,decimal_result,mixLob_result,mixHor_result,mixPurno_result;
        String destofracLob_result,destofracHor_result,gcd;

        showLog("3");

        double decimal = (double) new_lob / (double) new_hor;
        int mixLob=0,mixHor=1,mixPurno=0,destofracLob,destofracHor;
        destofracLob=numberToBeReduced_lob;
        destofracHor=numberToBeReduced_hor;

        if (new_lob > new_hor) {
            isImproper = true;
            mixPurno = new_lob / new_hor;
            mixLob = new_lob % new_hor;
            mixHor = new_hor;
        }

        if (positive_or_negative.equals("negative")) {
            new_lob = -new_lob;
            decimal = -decimal;
            if (isImproper) {
                mixPurno = -mixPurno;
            }
            if(!isFractionEntry)
                destofracLob=-destofracLob;
        }

        //just for showing GCD
        gcd=Integer.toString(numberToBeReduced_hor / new_hor);

        lob_result=Integer.toString(new_lob);
        hor_result=Integer.toString(new_hor);
        decimal_result=Double.toString(decimal);
        mixLob_result=Integer.toString(mixLob);
        mixHor_result=Integer.toString(mixHor);
        mixPurno_result=Integer.toString(mixPurno);

        destofracLob_result=Integer.toString(destofracLob);
        destofracHor_result=Integer.toString(destofracHor);

        return new String[]{lob_result,hor_result,decimal_result,mixLob_result,mixHor_result,mixPurno_result,
                destofracLob_result,destofracHor_result,gcd};
    }


    /**
     * Returns nine strings in this order: reduced lob, reduced hor, decimal, mixed lob, mixed hor,
     * mixed purno, unreduced lob, unreduced hor, GCD. It returns null after a failed validation or
     * an oversized number, and in both cases the user has already been told why. Sign handling is
     * separate from the arithmetic: the inputs are made positive, converted and reduced, and the
     * sign is applied to the results only at the end.
     */
    private String[] calculateWithLong(String lob, String hor, String purno, String singleDecimal){

        String lob1,hor1,purno1,singleDecimal1;



        showLog("2");
        lob1=lob.replaceAll("\\s","");
        hor1=hor.replaceAll("\\s","");
        purno1=purno.replaceAll("\\s","");
        // The decimal text keeps its whitespace, unlike the three fraction fields; any space then
        // fails the character check in isValidEntry.
        singleDecimal1=singleDecimal;

        boolean isSuccess=true;

        if(isFractionEntry){
            isSuccess=isValidEntry(lob1,hor1,purno1);
            if(!isSuccess)
                return null;
        }
        else {
            isSuccess = isValidEntry(singleDecimal1);
            if(!isSuccess)
                return null;
        }


        // These defaults follow validation because isValidEntry writes "1" only into the hor
        // field, not into this local copy. They also keep calSignsAndMakeAllPositive from calling
        // charAt(0) on an empty string.
        if(purno1.isEmpty())
            purno1="0";

        if(lob1.isEmpty())
            lob1="0";

        if(hor1.isEmpty())
            hor1="1";

        String[] sign_and_all_positive=null;

        String positive_or_negative;

        if(isFractionEntry) {
            showLog("3mm");
            // After this call all three strings have no leading minus, and the sign of the whole
            // value is carried only in positive_or_negative.
            sign_and_all_positive = calSignsAndMakeAllPositive(lob1, hor1, purno1);
            showLog("4mm");

            positive_or_negative = sign_and_all_positive[0];

            lob1 = sign_and_all_positive[1];
            hor1 = sign_and_all_positive[2];
            purno1 = sign_and_all_positive[3];
        }
        else {
            sign_and_all_positive = calSignsAndMakeAllPositive(singleDecimal1);

            positive_or_negative = sign_and_all_positive[0];
            singleDecimal1 = sign_and_all_positive[1];
        }

        showLog("4");

        long new_lob, new_hor;
        long numberToBeReduced_lob,numberToBeReduced_hor;

        if(isFractionEntry){
            long []decimal_to_fraction;

            try {
                // The result is read as index 0 for the value to reduce and index 1 for its hor.
                // Both parse and overflow exceptions are caught so that oversized input reaches
                // the size check below instead of crashing the tap handler.
                decimal_to_fraction=AllCalLong.turnToFraction(lob1,hor1,purno1);
            } catch (NumberFormatException | ArithmeticException e) {
                // Past the range of long: the largest long stands in, so the size check reports it.
                decimal_to_fraction=new long[]{Long.MAX_VALUE,1};
            }

            numberToBeReduced_lob=decimal_to_fraction[0];
            numberToBeReduced_hor=decimal_to_fraction[1];

        }
        else {
            long []decimal_to_fraction;
            try {
                decimal_to_fraction=AllCalLong.turnToFraction(singleDecimal1);
            } catch (NumberFormatException | ArithmeticException e) {
                // Long.MAX_VALUE has 19 digits, so this fallback always fails the 16-digit check
                // below.
                decimal_to_fraction=new long[]{Long.MAX_VALUE,1};
            }
            numberToBeReduced_lob=decimal_to_fraction[0];
            numberToBeReduced_hor=decimal_to_fraction[1];
        }

        showLog("Uni_lob : "+numberToBeReduced_lob+", Uni_hor : "+numberToBeReduced_hor);
        showLog("Uni_lob_length : "+Long.toString(numberToBeReduced_lob).length()+", Uni_hor_length : "+Long.toString(numberToBeReduced_hor).length());

        // Both values are positive here, so the length is the digit count. Anything over 16 digits
        // (for example 12345678901234567) stops the calculation: all results are hidden and the
        // message is shown in the textView_or1 label.
        if(Long.toString(numberToBeReduced_lob).length()>16 || Long.toString(numberToBeReduced_hor).length()>16){
            makeResultViewsInvisible();
            textView_or1.setVisibility(View.VISIBLE);
            textView_or1.setText("The number is too big. The calculation gone beyond quadrillion (millions times trillion). If you really need this big numbers send me an email, I will extend the limit in next update. Thanks for using my app.");

            showLog("too big");

            return null;
        }


        // The reduced lob and hor come back as index 0 and 1, and index 2 is read as the GCD shown
        // to the user.
        long []fraction= AllCalLong.simplify(numberToBeReduced_lob,numberToBeReduced_hor);
        new_lob=fraction[0];
        new_hor=fraction[1];
        long gcd= fraction[2];

        String lob_result,hor_result,decimal_result,mixLob_result,mixHor_result,mixPurno_result;
        String destofracLob_result,destofracHor_result,gcd_result;

        showLog("3");

        // Computed from the positive reduced values; the sign step below flips it if needed.
        double decimal = (double) new_lob / (double) new_hor;
        long mixLob=0,mixHor=1,mixPurno=0,destofracLob,destofracHor;
        destofracLob=numberToBeReduced_lob;
        destofracHor=numberToBeReduced_hor;

        // Only a strictly larger lob counts as improper. For example, 7/3 gives mixPurno 2, mixLob
        // 1 and mixHor 3, while equal values get no mixed form.
        if (new_lob > new_hor) {
            isImproper = true;
            mixPurno = new_lob / new_hor;
            mixLob = new_lob % new_hor;
            mixHor = new_hor;
        }

        // Only the whole part is negated, so -7/3 shows as -2 1/3 with a positive remainder. The
        // unreduced lob is negated only for decimal entry, since fraction entry never shows that
        // row unless the value is zero.
        if (positive_or_negative.equals("negative")) {
            new_lob = -new_lob;
            decimal = -decimal;
            if (isImproper) {
                mixPurno = -mixPurno;
            }
            if(!isFractionEntry)
                destofracLob=-destofracLob;
        }

        gcd_result=Long.toString(gcd);

        lob_result=Long.toString(new_lob);
        hor_result=Long.toString(new_hor);
        decimal_result=Double.toString(decimal);
        mixLob_result=Long.toString(mixLob);
        mixHor_result=Long.toString(mixHor);
        mixPurno_result=Long.toString(mixPurno);

        destofracLob_result=Long.toString(destofracLob);
        destofracHor_result=Long.toString(destofracHor);



        return new String[]{lob_result,hor_result,decimal_result,mixLob_result,mixHor_result,mixPurno_result,
                destofracLob_result,destofracHor_result,gcd_result};
    }

    /**
     * Checks the three fraction fields in order and stops at the first problem, showing a toast
     * about it. Each field may hold only digits, a sign as its first character, at most one dot
     * and at least one digit. An empty lob is rejected, an empty purno is allowed, and an empty
     * hor is allowed but the hor field text is set to "1".
     */
    private boolean isValidEntry(String lob, String hor, String purno) {

        if(lob.isEmpty()) {
            showToast("Enter something in numerator");
            return false;
        }
        else {
            for(int i=0;i<lob.length();i++){
                char ch=lob.charAt(i);
                // This character check runs first, so the sign and dot checks below only ever see
                // the characters +, -, ., and digits.
                if(ch!='+' && ch!='-' && ch!='0' && ch!='1' && ch!='2' && ch!='3' && ch!='4' && ch!='5' && ch!='6' && ch!='7' && ch!='8' && ch!='9' && ch!='.'){
                    showToast("Invalid Entry! Wrong character in the numerator.");
                    return false;
                }
            }

            //Checks if there is any  +  sign
            if(lob.contains("+"))
                if(lob.lastIndexOf('+')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }
            //Checks if there is any  -  sign
            if(lob.contains("-"))
                if(lob.lastIndexOf('-')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }
            //Checks if there are more than one dot(.)
            if(lob.indexOf('.') != lob.lastIndexOf('.')){
                showToastLong("You typed wrong! Don\'t put more than one dot(.) in the numerator");
                return false;
            }
            // A lone sign or dot passes every check above, so it is rejected here.
            if(!lob.matches(".*[0-9].*")) {
                showToast("Type some digits in the numerator!");
                return false;
            }
        }


        if(hor.isEmpty()) {
            // Only the visible field is filled; the caller's local hor string stays empty and gets
            // its own default after validation.
            editText_hor.setText("1");
        }
        else {
            for(int i=0;i<hor.length();i++){
                char ch=hor.charAt(i);
                if(ch!='+' && ch!='-' && ch!='0' && ch!='1' && ch!='2' && ch!='3' && ch!='4' && ch!='5' && ch!='6' && ch!='7' && ch!='8' && ch!='9' && ch!='.'){
                    showToast("Invalid character in denominator!");
                    return false;
                }
            }

            if(hor.contains("+"))
                if(hor.lastIndexOf('+')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }

            if(hor.contains("-"))
                if(hor.lastIndexOf('-')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }

            if(hor.indexOf('.') != hor.lastIndexOf('.')){
                showToast("Don\'t put more than one \'.\' in the denominator");
                return false;
            }
            if(!hor.matches(".*[0-9].*")) {
                showToast("Type some digits in denominator!");
                return false;
            }

            // Only zeros, so "0.0", "00" and "-0" are rejected. Nothing is parsed here, so a value
            // past long reaches the size check in calculateWithLong.
            if(!hor.matches(".*[1-9].*")){
                showToast("Nope! You can\'t divide anything by 0.");
                return false;
            }
        }

        // purno gets the same checks as lob but may be left empty; the caller then treats it as
        // "0".
        if(!purno.isEmpty()){
            for(int i=0;i<purno.length();i++){
                char ch=purno.charAt(i);
                if(ch!='+' && ch!='-' && ch!='0' && ch!='1' && ch!='2' && ch!='3' && ch!='4' && ch!='5' && ch!='6' && ch!='7' && ch!='8' && ch!='9' && ch!='.'){
                    showToast("Invalid character!");
                    return false;
                }
            }

            if(purno.contains("+"))
                if(purno.lastIndexOf('+')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }

            if(purno.contains("-"))
                if(purno.lastIndexOf('-')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }

            if(purno.indexOf('.') != purno.lastIndexOf('.')){
                showToastLong("You typed wrong! Don\'t put more than one \'.\' there.");
                return false;
            }
            if(!purno.matches(".*[0-9].*")) {
                showToast("Type some digits!");
                return false;
            }

        }

        return true;
    }

    /**
     * The same character, sign, single-dot and digit rules as the fraction fields, applied to the
     * one decimal field. Empty input is rejected.
     */
    private boolean isValidEntry(String singleDecimal) {

        if(singleDecimal.isEmpty()) {
            showToast("Enter something!");
            return false;
        }
        else {
            for(int i=0;i<singleDecimal.length();i++){
                char ch=singleDecimal.charAt(i);
                if(ch!='+' && ch!='-' && ch!='0' && ch!='1' && ch!='2' && ch!='3' && ch!='4' && ch!='5' && ch!='6' && ch!='7' && ch!='8' && ch!='9' && ch!='.'){
                    showToast("Invalid Entry! Check what you typed.");
                    return false;
                }
            }

            if(singleDecimal.contains("+"))
                if(singleDecimal.lastIndexOf('+')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }

            if(singleDecimal.contains("-"))
                if(singleDecimal.lastIndexOf('-')!=0) {
                    showToastLong("Invalid Entry! This app only simplifies/reduce a fraction.");
                    return false;
                }

            if(singleDecimal.indexOf('.') != singleDecimal.lastIndexOf('.')){
                showToastLong("You typed wrong! Don\'t put more than one \'.\' in the decimal number.");
                return false;
            }
            if(!singleDecimal.matches(".*[0-9].*")) {
                showToast("Type some digits!");
                return false;
            }
        }

        return true;
    }


    /**
     * Removes a leading minus from each of the three strings and flips a single flag each time, so
     * an even number of minus signs gives "positive". For example, lob "-3", hor "-4" and purno
     * "0" return {"positive", "3", "4", "0"}. Every argument must be non-empty because charAt(0)
     * is read; the caller's defaults ensure this. A leading plus is not removed here.
     */
    private String[] calSignsAndMakeAllPositive(String lob, String hor, String purno) {

        boolean isPositive=true;

        String positive_or_negative;


        if (purno.charAt(0) == '-'){
            isPositive =!isPositive;
            purno=purno.substring(1);
        }

        showLog("t1");

        if(lob.charAt(0)=='-'){
            isPositive =!isPositive;
            lob=lob.substring(1);
        }
        if(hor.charAt(0)=='-') {
            isPositive = !isPositive;
            hor=hor.substring(1);
        }

        showLog("t2");

        if(!isPositive)
            positive_or_negative="negative";
        else
            positive_or_negative="positive";

        return new String[]{positive_or_negative,lob,hor,purno};
    }

    /**
     * Returns the sign word and the text without its leading minus, for example "-0.25" gives
     * {"negative", "0.25"}. The caller's validation has already rejected empty text, so charAt(0)
     * is safe to read.
     */
    private String[] calSignsAndMakeAllPositive(String singleDecimal) {

        String positive_or_negative;

        if(singleDecimal.charAt(0)=='-') {
            singleDecimal=singleDecimal.substring(1);
            positive_or_negative="negative";
        }else
            positive_or_negative="positive";

        return new String[]{positive_or_negative,singleDecimal};

    }


    /**
     * Both radio buttons share this handler, which switches on the clicked view id. The flag is
     * set before buttonClearClick runs so the clear step gives focus to the entry field of the
     * newly chosen mode; an unchecked event changes nothing.
     */
    public void radioButtonClick(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioDecimal:
                if (checked){
                    isFractionEntry=false;
                    mixContainer.setVisibility(View.GONE);
                    decimal_Container.setVisibility(View.VISIBLE);
                    buttonClearClick(view);
                }

                break;
            case R.id.radioFraction:
                if (checked){
                    isFractionEntry=true;
                    mixContainer.setVisibility(View.VISIBLE);
                    decimal_Container.setVisibility(View.GONE);

                    buttonClearClick(view);
                }

                break;

        }
    }

    /**
     * Empties all four inputs whichever mode is active, hides the results and puts focus with the
     * keyboard on the field that the current mode uses.
     */
    public void buttonClearClick(View view) {

        editText_lob.setText("");
        editText_hor.setText("");
        editText_purno.setText("");
        editText_singleDecimal.setText("");

        isImproper=false;
        makeResultViewsInvisible();
        if(isFractionEntry){
            if(editText_lob.requestFocus()){
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
        else {
            if(editText_singleDecimal.requestFocus()){
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }

    }


    @Override
    protected void onDestroy() {
        // adView is null when facebookAds has not run, so the check avoids a crash; the banner is
        // released before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including ids not listed, so the menu event is always treated
        // as handled.
        int id = item.getItemId();

        switch (id){
            case R.id.about:
                startActivity(new Intent(this,AboutTheApp.class));
                break;
            case R.id.rate_us:
                rateUsMenuClicked();
                break;

            case R.id.remove_ads:
                removeAds();
                break;
        }

        return true;
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no installed
     * activity can handle that intent.
     */
    private void rateUsMenuClicked() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
    /**
     * Opens the store listing for a separate package name, using the same market-then-web fallback
     * as rateUsMenuClicked.
     */
    private void removeAds() {
        final String appPackageName = "com.example.fractionsimplifierreducer_adfree";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }



    private void showLog(String message){
        Log.d("MainActivity",message);
    }
    /**
     * Both toast helpers pin the message to the top of the screen, 250 pixels down, and differ
     * only in duration.
     */
    private void showToast(String message){
        Toast toast=Toast.makeText(MainActivity.this,message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP,0,250);
        toast.show();
    }

    private void showToastLong(String message){
        Toast toast=Toast.makeText(MainActivity.this,message,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP,0,250);
        toast.show();
    }


}
