/*
 * Checks the home screen: each card starts its list screen, the shared overflow menu works, and
 * the back key behaves correctly. Back key handling depends on the rate_never flag in the
 * ratingAgain preferences. While the flag is unset, back shows the rating prompt. The prompt's
 * buttons rate online, fail without a store, show an offline dialog, or finish, and each case
 * stores the flag or leaves it unset. Once the flag is stored, back finishes with no prompt. Each
 * test starts its own screen through start(). Within one test, later screens share the same
 * application and preferences.
 */
package com.gardavia.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The home screen: its cards, its menu and the rating prompt of the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Pairs each home card's view id with the list activity its tap must start, covering the same
     * seventeen screens as ListScreensTest.LISTS.
     */
    static final Object[][] CARDS = {
            {R.id.common, Common_Conv.class}, {R.id.search, Search_Conv.class}, {R.id.engineering, Eng_Conv.class},
            {R.id.physics, Physics_Conv.class}, {R.id.health, Health_Conv.class}, {R.id.chemistry, Chemistry_conv.class},
            {R.id.maths, Maths_Conv.class}, {R.id.food, Food_Conv.class}, {R.id.temperature, Temp_Conv.class},
            {R.id.heat, Heat_Conv.class}, {R.id.fluids, Fluid_Conv.class}, {R.id.light, Light_Conv.class},
            {R.id.electricity, Electric_Conv.class}, {R.id.magnetism, Magnet_Conv.class}, {R.id.radiology, Radio_Conv.class},
            {R.id.computer, Computer_Conv.class}, {R.id.misc, Misc_Conv.class},
    };

    static MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during setup, such as the ad stub's failure callback, before the
        // test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void eachCardOpensItsListAndTheMenuWorks() {
        MainActivity home = start();
        for (Object[] card : CARDS) {
            home.findViewById((Integer) card[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each card is checked only
            // against its own start. A card that starts nothing gives null here.
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        ListScreensTest.checkMenu(home);
    }

    static MaterialDialog pressBack(MainActivity home) {
        // onKeyDown is called directly and must return true, meaning the key was consumed. The
        // prompt is then the latest dialog, and the cast fails if another type of dialog came
        // last.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static boolean rateNever(MainActivity home) {
        // Mode 0 is MODE_PRIVATE. The default false means nothing has been stored yet.
        return home.getSharedPreferences("ratingAgain", 0).getBoolean("rate_never", false);
    }

    @Test
    public void backPromptOkRatesOnlineAndStopsAsking() {
        MainActivity home = start();
        MaterialDialog prompt = pressBack(home);
        assertEquals(home.getString(R.string.rating_title), prompt.getTitleView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        // The store opens because the default Robolectric connectivity state counts as connected
        // here; the offline test overrides it.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.gardavia.unitconverter", store.getDataString());
        assertTrue(rateNever(home));

        // Once stored, back just closes.
        Dialog before = ShadowDialog.getLatestDialog();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backPromptOkWithoutAStoreJustClosesThePrompt() {
        MainActivity home = start();
        // Missing store: the prompt closes, the activity stays, and nothing is stored.
        shadowOf(home.getApplication()).checkActivities(true);
        MaterialDialog prompt = pressBack(home);
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backPromptOkOfflineShowsTheNotConnectedDialog() {
        MainActivity home = start();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both mobile and wifi are marked disconnected (subtype 0, available), so neither
            // counts as a connection.
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        pressBack(home).getActionButton(DialogAction.POSITIVE).performClick();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertNotNull(ConverterScreensTest.findText(offline.getWindow().getDecorView(), home.getString(R.string.no_net_message)));
        // Nothing is started and rate_never stays unset, so a later back press prompts again.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(rateNever(home));
        // Cancel only closes the offline dialog; the screen is not finished.
        ConverterScreensTest.findText(offline.getWindow().getDecorView(), home.getString(R.string.cancel_text)).performClick();
        assertFalse(offline.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backPromptNeverStoresAndLaterDoesNot() {
        MainActivity home = start();
        // The neutral button finishes without storing the flag.
        pressBack(home).getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(home.isFinishing());
        assertFalse(rateNever(home));

        // This second screen shares the first one's preferences, so it prompts again only because
        // neutral stored nothing.
        home = start();
        // The negative button finishes and stores rate_never.
        pressBack(home).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(home.isFinishing());
        assertTrue(rateNever(home));
    }
}
