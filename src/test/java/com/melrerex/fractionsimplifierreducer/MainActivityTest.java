/*
 * Starts MainActivity through the manifest's launcher intent under Robolectric and checks its
 * start screen, ad banner, rating dialog, mode switch, clear button and menu actions. launch() is
 * shared with CalculateTest, and the rating counters it affects are read and seeded through
 * ratePreferences(). Menu items are picked from the toolbar that serves as the action bar.
 * Activities that get started are read back from the shadow instead of being run, except
 * AboutTheApp, which is then built from the captured intent.
 */
package com.melrerex.fractionsimplifierreducer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.facebook.ads.AdView;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Must equal the application id. launch() asks the package manager for this package's launch
     * intent, and the store links end with it.
     */
    private static final String PACKAGE = "com.melrerex.fractionsimplifierreducer";

    /**
     * Starts the launcher activity of the manifest, as the home screen does.
     */
    static ActivityController<MainActivity> launch() throws Exception {
        // A new process has no AppRate yet, while the sandbox keeps static fields between tests.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // The field is static, so set() takes null as its target object.
        singleton.setAccessible(true);
        singleton.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // Fails here if the launcher entry names some other activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Picks an item of the options menu that the action bar shows.
     */
    private static void pickMenuItem(MainActivity activity, int id) {
        // Pending main-thread work runs first, so the menu is filled before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        // performIdentifierAction returns false when no item with this id handles the call, so a
        // missing item fails the test.
        assertTrue(menu.performIdentifierAction(id, 0));
    }

    private static SharedPreferences ratePreferences() {
        // The rating library's own preference file. Tests read its launch count and seed its
        // install date here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsTheEntryWithResultsHiddenAndTheBannerPlaced() throws Exception {
        MainActivity activity = launch().get();
        for (View view : new View[]{activity.editText_hor, activity.editText_purno, activity.editText_singleDecimal,
                activity.textView_lob, activity.textView_hor, activity.textView_mixLob, activity.textView_mixHor,
                activity.textView_mixPurno, activity.textView_destofrac_lob, activity.textView_destofrac_hor,
                activity.mixContainer, activity.purno_lobhor}) {
            assertNotNull(view);
        }
        assertEquals(View.GONE, activity.decimal_Container.getVisibility());
        for (View view : new View[]{activity.result_lobhor, activity.textView_or1, activity.res_mixContainer,
                activity.textView_or2, activity.textView_decimal, activity.textView_equal,
                activity.res_destofrac_container, activity.textView_gcd}) {
            assertEquals(View.GONE, view.getVisibility());
        }
        assertTrue(activity.editText_lob.isFocused());
        // The launch counts exactly once, and it is too early for the rating dialog.
        assertEquals(1, ratePreferences().getInt("android_rate_launch_times", 0));
        assertNull(ShadowDialog.getLatestDialog());

        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // loadAd sets a minimum height on the banner, so a positive height shows it was called.
        assertTrue(banner.getChildAt(0).getMinimumHeight() > 0);
    }

    @Test
    public void destroyTakesTheBannerDown() throws Exception {
        ActivityController<MainActivity> controller = launch();
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        // Pause and stop come before destroy, as in a real lifecycle. Destroying has to remove the
        // banner from its container.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void rateDialogShowsAfterOneDayAndTenLaunches() throws Exception {
        // The first launch lets the library write its preferences before they are overwritten
        // below.
        launch();
        // Nine launches and an install date two days back, so the next launch is the tenth and
        // more than one day has passed. commit() writes synchronously, so the values are in place
        // before that launch.
        ratePreferences().edit()
                .putInt("android_rate_launch_times", 9)
                .putLong("android_rate_install_date", System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L)
                .commit();
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void switchingModeSwapsTheEntryAndClearsEverything() throws Exception {
        MainActivity activity = launch().get();
        activity.editText_lob.setText("6");
        activity.editText_hor.setText("8");
        // Results are on screen before the switch, so the switch has to hide them.
        activity.findViewById(R.id.button_calculate).performClick();

        activity.findViewById(R.id.radioDecimal).performClick();
        assertEquals(View.GONE, activity.mixContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.decimal_Container.getVisibility());
        assertEquals("", activity.editText_lob.getText().toString());
        assertEquals(View.GONE, activity.textView_gcd.getVisibility());
        assertTrue(activity.editText_singleDecimal.isFocused());

        // Text left in the decimal field has to be cleared when switching back.
        activity.editText_singleDecimal.setText("0.5");
        activity.findViewById(R.id.radioFraction).performClick();
        assertEquals(View.VISIBLE, activity.mixContainer.getVisibility());
        assertEquals(View.GONE, activity.decimal_Container.getVisibility());
        assertEquals("", activity.editText_singleDecimal.getText().toString());
    }

    @Test
    public void clearEmptiesTheFieldsAndHidesTheResults() throws Exception {
        MainActivity activity = launch().get();
        activity.editText_purno.setText("1");
        activity.editText_lob.setText("7");
        activity.editText_hor.setText("2");
        activity.findViewById(R.id.button_calculate).performClick();
        // Focus moves off lob so the check below shows that clear puts it back.
        activity.editText_hor.requestFocus();

        activity.findViewById(R.id.button_clear).performClick();
        assertEquals("", activity.editText_purno.getText().toString());
        assertEquals("", activity.editText_lob.getText().toString());
        assertEquals("", activity.editText_hor.getText().toString());
        assertEquals(View.GONE, activity.result_lobhor.getVisibility());
        assertEquals(View.GONE, activity.res_mixContainer.getVisibility());
        assertTrue(activity.editText_lob.isFocused());
    }

    @Test
    public void aboutOpensAndItsUpButtonGoesBack() throws Exception {
        MainActivity activity = launch().get();
        pickMenuItem(activity, R.id.about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutTheApp.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, as the system would start it.
        AboutTheApp about = Robolectric.buildActivity(AboutTheApp.class, intent).setup().get();
        // Robolectric does not carry out navigateUpTo, so the up button and where it leads are
        // checked instead.
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Reads the parent activity declared for AboutTheApp in the manifest.
        Intent up = NavUtils.getParentActivityIntent(about);
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsAToastAndOpensThePage() throws Exception {
        // Built with no intent, since the privacy button does not need one.
        AboutTheApp about = Robolectric.buildActivity(AboutTheApp.class).setup().get();
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals("Hi there", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/fraction-simplifier-reducer-privacy.html", intent.getDataString());
    }

    @Test
    public void rateUsOpensTheStorePageOfThisApp() throws Exception {
        MainActivity activity = launch().get();
        pickMenuItem(activity, R.id.rate_us);
        // The store intent carries this app's package id.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeAdsOpensTheStorePageOfTheAdFreeApp() throws Exception {
        MainActivity activity = launch().get();
        pickMenuItem(activity, R.id.remove_ads);
        // The ad-free app is a separate package, so its id is fixed in the link.
        assertEquals("market://details?id=com.example.fractionsimplifierreducer_adfree",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() throws Exception {
        MainActivity activity = launch().get();
        String web = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        // A browser is registered for the web store address only.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Starting an activity now fails when nothing resolves the intent. The store-scheme link
        // therefore fails, and the code has to fall back to the web address.
        shadowOf(activity.getApplication()).checkActivities(true);

        pickMenuItem(activity, R.id.rate_us);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
