/*
 * Drives the app from its launcher activity through a scripted list of taps, typing and back
 * presses, and reports each resulting screen as text and as an image. run starts the first
 * activity through open, then passes each step to perform and shows the result with show. The
 * shared stack holds the open activities with the current one on top, and shot numbers the
 * pictures. perform acts on the showing dialog if there is one and otherwise on the top activity,
 * then opens any activity the step started and drops finished ones, so show reads what a person
 * would now see. tap, find, print and endAnimations walk view trees depth first.
 */
package com.gardavia.unitconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the app as a person would, under Robolectric (not part of the test run): starts the launcher
 * activity, then performs the steps of the system property "steps", separated by ';':
 * {@code tap:NAME} taps the view with that id name or visible text (a card, row, button, dialog
 * button or menu item), {@code type:ID=TEXT} types into a field, {@code focus:ID} taps into a field,
 * {@code back} presses the back key. After the start and after each step it prints what the screen shows and saves a PNG of it
 * in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    /**
     * Open activities, newest on top; open pushes them and perform pops those that are finishing,
     * so an empty stack means the app has closed.
     */
    final Deque<Activity> stack = new ArrayDeque<>();
    /**
     * Counts the pictures saved so far, which gives file names 00.png, 01.png and so on in step
     * order.
     */
    int shot;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        show("start");
        // With no property the split yields one empty step, which the loop skips, so only the
        // start screen is shown.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            // Once back has closed the last activity, the remaining steps are skipped rather than
            // run against no screen.
            if (step.trim().isEmpty() || stack.isEmpty()) {
                continue;
            }
            perform(step.trim());
            show(step.trim());
        }
    }

    void open(Intent intent) throws Exception {
        // The intent must name an activity class that can be loaded here; a class that is not an
        // Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the first step.
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
        idle();
    }

    /** Lets a second pass, so that posted work runs and animations end. */
    static void idle() {
        // Advances the main looper's clock by one second and runs every task that falls due in
        // that time, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only the most recently created dialog is considered, and it counts only while it is still
     * showing; a dismissed one gives null.
     */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    void perform(String step) throws Exception {
        Activity top = stack.peek();
        Dialog dialog = dialog();
        // A showing dialog covers the activity, so ids and text are looked up in the dialog's
        // window first.
        View root = dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                // Back is sent as a down and then an up event, because Activity handles the back
                // key when the tracked key is released; a lone down event would not go back.
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("type:")) {
            // The limit of 2 keeps any further '=' in the typed text, so "type:ed1=a=b" types
            // "a=b"; the step must contain '=' so that there is text to type.
            String[] field = step.substring(5).split("=", 2);
            EditText edit = root.findViewById(top.getResources().getIdentifier(field[0], "id", top.getPackageName()));
            // Focus comes before the text, as in ConverterScreensTest.type, so the screen treats
            // this field as the one being edited.
            edit.requestFocus();
            edit.setText(field[1]);
        } else if (step.startsWith("tap:")) {
            tap(top, root, step.substring(4));
        } else if (step.startsWith("focus:")) {
            root.findViewById(top.getResources().getIdentifier(step.substring(6), "id", top.getPackageName())).requestFocus();
        }
        // Idling first lets the screen react and post its work before the code checks whether an
        // activity was started.
        idle();
        // getNextStartedActivity removes the intent it returns, so each started activity is opened
        // only once.
        Intent next = shadowOf(top).getNextStartedActivity();
        // An intent with a component is an app screen and is built here; an intent without one,
        // such as an implicit view request, is only printed.
        if (next != null && next.getComponent() != null) {
            open(next);
        } else if (next != null) {
            System.out.println("started outside the app: " + next);
        }
        // Several activities may be finishing at once, so the loop pops until it reaches one that
        // is still open or the stack is empty.
        while (!stack.isEmpty() && stack.peek().isFinishing()) {
            stack.pop();
        }
    }

    /**
     * Looks for the target in a fixed order: by id name, by visible text anywhere under root, by
     * text in list rows reached by scrolling, and finally as a toolbar menu item by id or title;
     * if nothing matches, it throws.
     */
    static void tap(Activity top, View root, String name) {
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        // getIdentifier returns 0 for a name with no id resource, which skips the id lookup.
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = find(root, name);
        }
        if (view == null) {
            // A list row that is not laid out yet: scroll the list to each row in turn.
            RecyclerView list = top.findViewById(R.id.recyclerview);
            // The loop stops at the first row position whose text matches; each pass scrolls, then
            // measures and lays out the list at its present size, so the newly scrolled rows are
            // bound without waiting for a frame.
            for (int i = 0; list != null && view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                view = find(list, name);
            }
        }
        if (view == null) {
            // An item of the toolbar's menu.
            Menu menu = ((Toolbar) top.findViewById(R.id.toolBar)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // The title comparison ignores case, as find does for view text, so "tap:settings"
                // matches a "Settings" item.
                if (menu.getItem(i).getItemId() == id || name.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                    shadowOf(top).clickMenuItem(menu.getItem(i).getItemId());
                    return;
                }
            }
            throw new IllegalArgumentException("nothing to tap called " + name);
        }
        view.performClick();
    }

    /**
     * Searches depth first in child order and skips any view that is not VISIBLE together with its
     * whole subtree, so hidden text never matches. A matching TextView returns itself or its
     * nearest clickable ancestor; if no view on that chain takes clicks, the search continues.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
            // Only what a tap reaches: the view or a parent that takes clicks.
            for (View target = view; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                if (target.isClickable()) {
                    return target;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void show(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": the app is closed");
            return;
        }
        Activity top = stack.peek();
        // The header line gives the step, the top activity's class and its title, for example: ==
        // tap:ok: MainActivity "…".
        System.out.println("== " + step + ": " + top.getClass().getSimpleName() + " \"" + top.getTitle() + "\"");
        print(top.getWindow().getDecorView(), "  ");
        // The picture is of the activity, unless a dialog is showing, in which case it is of the
        // dialog's window only.
        View picture = top.getWindow().getDecorView();
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
            picture = dialog.getWindow().getDecorView();
        }
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        // Animations are cleared before drawing, so the image shows the end state and not a
        // mid-animation frame.
        endAnimations(picture);
        picture.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screens on the
        // first save.
        File file = new File("target/screens/" + String.format("%02d", shot++) + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    /** The app's view animations last under a second: by now a device shows them ended. */
    static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Prints one flat line per visible text, all at the same indent whatever the depth; a view
     * that is not VISIBLE hides its whole subtree. EditText is checked before TextView because it
     * is a subclass: fields print as id entry name, text and hint, even when empty, while other
     * TextViews print only when they have text.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            String name = field.getId() == View.NO_ID ? "field" : field.getResources().getResourceEntryName(field.getId());
            System.out.println(indent + name + " = \"" + field.getText() + "\" (hint \"" + field.getHint() + "\")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
