/*
 * Drives every list screen in LISTS through Robolectric in one test, using each screen's simple
 * name in failure messages. For each screen it checks that the loading dialog closes, counts the
 * rows, taps every row, then runs a matching search and an empty search, and finally opens the
 * overflow menu. The order matters. The lowercased row texts are collected before any search, and
 * they are the reference for the expected filtered count. The query is the first unfiltered
 * heading. checkMenu is shared with MainActivityTest, and it leaves the application's
 * activity-resolution setting as it found it.
 */
package com.gardavia.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every list screen, driven as a user would: its rows, a search that filters and marks, a search
 * that finds nothing, a tap on each row, the loading dialog and the overflow menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** List screen and its number of rows. */
    static final Object[][] LISTS = {
            {Common_Conv.class, 16},
            {Search_Conv.class, 181},
            {Eng_Conv.class, 13},
            {Physics_Conv.class, 44},
            {Health_Conv.class, 8},
            {Chemistry_conv.class, 18},
            {Maths_Conv.class, 8},
            {Food_Conv.class, 4},
            {Temp_Conv.class, 4},
            {Heat_Conv.class, 16},
            {Fluid_Conv.class, 10},
            {Light_Conv.class, 6},
            {Electric_Conv.class, 16},
            {Magnet_Conv.class, 7},
            {Radio_Conv.class, 6},
            {Computer_Conv.class, 9},
            {Misc_Conv.class, 6},
    };

    /** The row at position, bound by the list's own adapter. */
    static View row(RecyclerView list, int position) {
        // Binds a fresh holder at the given position instead of reading laid-out children, so rows
        // off screen work too. It always asks for view type 0, so it assumes the adapter uses a
        // single row layout.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding is where the adapter sets the row's texts and click listener, so the returned
        // itemView is clickable even though it is never attached to the list.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void eachListShowsSearchesAndOpensItsRows() throws Exception {
        for (Object[] entry : LISTS) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) entry[0];
            String name = type.getSimpleName();
            // A screen closed before its banner answers closes its loading dialog too.
            ActivityController<? extends Activity> closed = Robolectric.buildActivity(type).create();
            Dialog waiting = ShadowDialog.getLatestDialog();
            closed.destroy();
            assertFalse(name, waiting.isShowing());

            // setup() runs create, start and resume, and makes the screen visible.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            PackageManager pm = screen.getPackageManager();

            // The loading dialog blocked the screen until the banner answered (here: failed).
            shadowOf(Looper.getMainLooper()).idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(name, loading instanceof ProgressDialog);
            assertFalse(name, loading.isShowing());

            RecyclerView list = screen.findViewById(R.id.recyclerview);
            // Both sides are boxed Integers, so equals compares their values.
            assertEquals(name, entry[1], list.getAdapter().getItemCount());

            // A tap on each row opens the screen whose title is the row's heading.
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                String heading = ((TextView) row.findViewById(R.id.textView)).getText().toString();
                // Stores the heading and the description joined by a newline, so a query cannot
                // match across the boundary between them. The locale is ROOT so the lowercasing
                // does not depend on the device locale.
                texts.add((heading + "\n" + ((TextView) row.findViewById(R.id.textView2)).getText()).toLowerCase(Locale.ROOT));
                row.performClick();
                // getNextStartedActivity removes the intent it returns, so each row is checked
                // only against the activity its own tap started.
                Intent next = shadowOf(screen).getNextStartedActivity();
                assertNotNull(name + " row " + heading, next);
                // Class.forName fails if the target component names no class in the app.
                Class<?> opened = Class.forName(next.getComponent().getClassName());
                assertTrue(name + " row " + heading, Activity.class.isAssignableFrom(opened));
                // The expected title is the manifest label of the started activity, read through
                // PackageManager.
                String title = pm.getActivityInfo(next.getComponent(), 0).loadLabel(pm).toString();
                // This is the one exception: the cooking measurement row opens the screen labelled
                // capacity and volume.
                if (heading.equals(screen.getString(R.string.cooking_measurement_conversion))) {
                    heading = screen.getString(R.string.capacity_and_volume_conversion);
                }
                assertEquals(name, heading, title);
            }

            // A search keeps the rows whose heading or description holds it, and marks it in red.
            Toolbar toolbar = screen.findViewById(R.id.toolBar);
            // The SearchView is the action view of the toolbar's search item, so the menu must
            // already be inflated by setup().
            SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
            String first = ((TextView) row(list, 0).findViewById(R.id.textView)).getText().toString();
            String query = first.toLowerCase(Locale.ROOT);
            // Passing false sets the text without submitting, which tests the filtering done while
            // typing.
            search.setQuery(query, false);
            // The expected count is the number of stored row texts containing the query. Because
            // the query is a whole heading, at least that row matches.
            assertEquals(name, texts.stream().filter(text -> text.contains(query)).count(), list.getAdapter().getItemCount());
            TextView heading = row(list, 0).findViewById(R.id.textView);
            // The filtered first row must begin with the query. For example, a six-letter heading
            // must get a red span from index 0 to 6.
            Spanned marked = (Spanned) heading.getText();
            ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
            assertEquals(name, Color.RED, spans[0].getForegroundColor());
            assertEquals(name, 0, marked.getSpanStart(spans[0]));
            assertEquals(name, query.length(), marked.getSpanEnd(spans[0]));

            // A search that matches nothing shows the not-found snackbar.
            search.setQuery("qqqqq", false);
            // Idling lets the not-found snackbar appear before the view tree is searched for its
            // text.
            shadowOf(Looper.getMainLooper()).idle();
            // The test relies on "qqqqq" appearing in no heading or description.
            assertEquals(name, 0, list.getAdapter().getItemCount());
            assertNotNull(name, ConverterScreensTest.findText(screen.getWindow().getDecorView(), screen.getString(R.string.notfound)));

            // The menu is checked with the list still filtered to nothing.
            checkMenu(screen);
        }
    }

    /** The overflow menu: rate asks first and then opens the store, privacy and share. */
    static void checkMenu(Activity screen) {
        // clickMenuItem selects the options item by id. The rating dialog it opens is then the
        // latest dialog.
        shadowOf(screen).clickMenuItem(R.id.action_important);
        MaterialDialog rating = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rating_title), rating.getTitleView().getText().toString());
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market URI carries the app's own package name.
        assertEquals("market://details?id=com.gardavia.unitconverter", store.getDataString());

        // With no app store installed, rating just closes the dialog.
        shadowOf(screen.getApplication()).checkActivities(true);
        shadowOf(screen).clickMenuItem(R.id.action_important);
        rating = (MaterialDialog) ShadowDialog.getLatestDialog();
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(rating.isShowing());
        // This is reset because the flag belongs to the shared application. Left on, it would also
        // break the privacy and share starts below and the next screen in the loop.
        shadowOf(screen.getApplication()).checkActivities(false);

        shadowOf(screen).clickMenuItem(R.id.action_privacy);
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        shadowOf(screen).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        // The action must be ACTION_SEND itself, so the intent is started directly rather than
        // wrapped in a chooser, which would report ACTION_CHOOSER.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(screen.getString(R.string.send_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
