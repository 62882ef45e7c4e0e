/*
 * Robolectric tests that launch MainActivity and check the launch prompt: its text, its show
 * counter in the private "prompt" prefs, what each of its three buttons does, and the two exit
 * handlers offered on a back press. The shared helpers build an activity, fetch the newest
 * AlertDialog, and click a button and then drain the main looper so that posted work has run
 * before the asserts.
 */
package com.mp.mprime;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.android.ads.UiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives the lifecycle through resume, so the prompt check in onCreate has already
     * run. Repeated calls within one test share the same prefs.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling the main looper runs queued work, such as a dismissal or a started activity, before
     * the caller asserts on it.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text must be non-empty and contain nothing shaped like a tag. The (?s) flag lets the
     * match span newlines, so multi-line text is checked as a whole.
     */
    private static void assertShownText(CharSequence text) {
        assertTrue(text.length() > 0);
        assertFalse(text.toString().matches("(?s).*<[^>]+>.*"));
    }

    private static Map<String, ?> counter(Context context) {
        return UiHelper.getPreferences(context, UiHelper.getPrefsName(), Context.MODE_PRIVATE).getAll();
    }

    @Test
    public void launchShowsPromptOnceCounted() {
        MainActivity activity = launch();
        AlertDialog prompt = latest();
        assertTrue(prompt.isShowing());
        assertShownText(shadowOf(prompt).getTitle());
        assertShownText(shadowOf(prompt).getMessage());
        for (int which : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL}) {
            assertShownText(prompt.getButton(which).getText());
        }
        // The prompt must survive a back press.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        assertTrue(prompt.getWindow().getDecorView().getBackground() instanceof GradientDrawable);
        // The first launch writes exactly one entry, holding the value 1.
        assertEquals(1, counter(activity).size());
        assertEquals(1, counter(activity).values().iterator().next());
    }

    @Test
    public void promptStopsWhenCounterReachesTen() {
        MainActivity activity = launch();
        // The counter is seeded to 9 under the key the first launch wrote; commit() writes it
        // synchronously.
        String key = counter(activity).keySet().iterator().next();
        SharedPreferences prefs = UiHelper.getPreferences(activity, UiHelper.getPrefsName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(key, 9).commit();

        // The launch at count 9 still shows a prompt, making 2 shown dialogs, and raises the count
        // to 10. The next launch at 10 shows nothing and leaves the count at 10.
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(Map.of(key, 10), counter(activity));

        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(Map.of(key, 10), counter(activity));
    }

    @Test
    public void positiveButtonOpensLinkAndDismisses() {
        MainActivity activity = launch();
        AlertDialog prompt = latest();
        click(prompt, BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started.getAction());
        assertNotNull(started.getData().getScheme());
        assertNotNull(started.getData().getHost());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void negativeButtonSharesThroughChooser() {
        MainActivity activity = launch();
        // The negative button must start a chooser wrapping a send intent that has a type and
        // exactly one non-empty string extra.
        click(latest(), BUTTON_NEGATIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertNotNull(send.getAction());
        assertNotNull(send.getType());
        assertEquals(1, send.getExtras().size());
        String name = send.getExtras().keySet().iterator().next();
        assertFalse(send.getStringExtra(name).isEmpty());
    }

    @Test
    public void thirdButtonOnlyCloses() {
        MainActivity activity = launch();
        AlertDialog prompt = latest();
        click(prompt, BUTTON_NEUTRAL);
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The prompt is closed with its neutral button first, so that latest() then returns the exit
     * dialog built by onBackPressed().
     */
    private static MainActivity exitDialogClicked(int which) {
        MainActivity activity = launch();
        click(latest(), BUTTON_NEUTRAL);
        activity.onBackPressed();
        click(latest(), which);
        return activity;
    }

    @Test
    public void exitWithToast() {
        // The negative exit button shows a toast, starts nothing and finishes the activity.
        MainActivity activity = exitDialogClicked(BUTTON_NEGATIVE);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitOpensLinkWithToast() {
        // The positive exit button must take the matching branch and start an Intent with data. A
        // toast count above 0 holds either way, because the final toast runs on both branches.
        MainActivity activity = exitDialogClicked(BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started.getAction());
        assertNotNull(started.getData());
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(activity.isFinishing());
    }
}
