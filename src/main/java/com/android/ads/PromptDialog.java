/*
 * Shows a non-cancelable AlertDialog on each showIfNeeded call until a counter kept in private
 * SharedPreferences equals the show time, raising the counter before each display. Every
 * preference key, text and color is decoded at runtime from one short array. The positive button
 * goes to OpenLinkListener, the negative to ShareClickListener, and a third button has no
 * listener. A rounded, bordered GradientDrawable is put on the dialog's window after the dialog is
 * created and before it is shown.
 */
package com.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;

import com.mp.mprime.AndroidHelper;
import com.mp.mprime.CommonHelper;
import com.mp.mprime.DialogHelper;

public class PromptDialog {

    /**
     * Target value for the stored counter; getShowTime hands it out only when
     * CommonHelper.getCode() is positive, and returns 0 otherwise.
     */
    private static int showTime = 10;

    /**
     * The context must be able to host a dialog, since AlertDialog.Builder is built from it. With
     * showTime 10, a stored 3 differs from 10, so 4 is written and the dialog appears; after ten
     * calls the stored value is 10 and nothing more is shown.
     */
    public static void showIfNeeded(Context context) {
        SharedPreferences prefs = UiHelper.getPreferences(context, UiHelper.getPrefsName(), Context.MODE_PRIVATE);
        // A missing key reads as 0, so counting starts from zero on first use. The increment below
        // reads the preference again instead of reusing this value.
        int times = DialogHelper
                .getInt(prefs, DialogHelper.decodeShorts(getEncodedShorts(), 0, 8765254 ^ 0x85bf41, 6441421 ^ 0x6241f9), 0);
        // Keep showing the prompt until the stored counter reaches the show time
        if (times != getShowTime()) {
            // Increment times in preferences
            DialogHelper.apply(DialogHelper.putInt(UiHelper.edit(UiHelper.getPreferences(context, UiHelper.getPrefsName(), Context.MODE_PRIVATE)),
                    DialogHelper.decodeShorts(getEncodedShorts(), 0x70ca25 ^ 7391778, 6551542 ^ 0x63f7f1, 8647158 ^ 0x83fd9c),
                    DialogHelper.getInt(
                            UiHelper.getPreferences(context, UiHelper.getPrefsName(), Context.MODE_PRIVATE),
                            DialogHelper.decodeShorts(getEncodedShorts(), 0x630dc6 ^ 6491592, 5024801 ^ 0x4cac26, 8481147 ^ 0x816306),
                            0) + 1));

            // Build and display the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            DialogHelper.setTitle(
                    builder,
                    DialogHelper.toText(DialogHelper.decodeShorts(getEncodedShorts(), 0x874fc8 ^ 8867805, 7239300 ^ 0x6e76be, 1918347 ^ 0x1d4d91)));
            DialogHelper.setMessage(
                    builder,
                    DialogHelper.toText(DialogHelper.decodeShorts(getEncodedShorts(), 0x93e9eb ^ 9693604, 6128691 ^ 0x5d84b8, 562974 ^ 0x89eee)));
            // Each button listener gets its own new PromptDialog plus the same context, which the
            // listener later uses to start activities.
            DialogHelper.setPositiveButton(
                    builder,
                    DialogHelper.toText(DialogHelper.decodeShorts(getEncodedShorts(), 0x384061 ^ 3686587, 585358 ^ 0x8eeaa, 8518583 ^ 0x81fcc6)),
                    new OpenLinkListener(new PromptDialog(), context));
            DialogHelper.setNegativeButton(
                    builder,
                    DialogHelper.toText(DialogHelper.decodeShorts(getEncodedShorts(), 0x552b06 ^ 5581816, 796015 ^ 0xc254a, 3241402 ^ 0x317e95)),
                    new ShareClickListener(new PromptDialog(), context));
            // Passing null as the listener means tapping this button does nothing beyond the
            // dialog's default close.
            UiHelper.setButton(
                    builder,
                    DialogHelper.toText(DialogHelper.decodeShorts(getEncodedShorts(), 0x430ad7 ^ 4393972, 4141831 ^ 0x3f3325, 7916175 ^ 0x78c9ee)),
                    null);

            // The stroke color and, below, the fill color are decoded strings turned into ints by
            // UiHelper.parseColor.
            int dialogStrokeColor = UiHelper.parseColor(DialogHelper.decodeShorts(getEncodedShorts(), 0x5bff65 ^ 6028832, 8435859 ^ 0x80b894, 8086139 ^ 0x7b6e60));

            GradientDrawable shape = new GradientDrawable();
            AndroidHelper.setColor(shape, UiHelper.parseColor
                    (DialogHelper.decodeShorts(getEncodedShorts(), 0x2b31e5 ^ 2830505, 9402001 ^ 0x8f7696, 0x26f224 ^ 2553356)));
            // Width 7 and radius 25 give the border thickness and corner rounding of the drawable
            // that becomes the window background.
            AndroidHelper.setStroke(shape, 7, dialogStrokeColor);
            UiHelper.setRadius(shape, 25);

            // The dialog window exists only once the dialog is created, so the background is
            // applied between createDialog and show.
            AlertDialog al = DialogHelper.createDialog(builder);
            AndroidHelper.setBackgroundDrawable(DialogHelper.getWindow(al), shape);
            // Back press and outside taps won't close the dialog, so one of the three buttons must
            // be used.
            DialogHelper.setCancelable(al, false);
            AndroidHelper.show(al);
        }
    }

    public static int getShowTime() {
        if (CommonHelper.getCode() > 0) {
            return showTime;
        }
        return 0;
    }

    private static final short[] encodedShorts = new short[]{2175, 2118, 2113, 2119, 2140, 2138, 2133, 3105, 3096, 3103, 3097, 3074, 3076, 3083, 2614, 2575, 2568, 2574, 2581, 2579, 2588, 2086, 2168, 2084, 2086, 2172, 2165, 2164, 2158, 2106, 2169, 2165, 2166, 2165, 2152, 2087, 2106, 2105, 2083, 2093, 2088, 2088, 2140, 2140, 2084, -12249, -11073, 2106, 2135, 5397, 5407, 5407, 5405, 5407, 2106, 2136, 2709, 2106, 2138, 2133, 2126, 2126, 2135, 2133, 2142, 2121, 2094, 2127, 2086, 2101, 2172, 2165, 2164, 2158, 2084, 2086, 2101, 2168, 2084, 2508, 2454, 2463, 2462, 2436, 2512, 2451, 2463, 2460, 2463, 2434, 2509, 2512, 2515, 2486, 2486, 2500, 2496, 2504, 2497, 2510, 2468, 2924, 2970, 2435, 2512, 2481, 5352, 5352, 2512, 2489, 2435, 2512, 2508, 2450, 2510, 2493, 5375, 5365, 5365, 5367, 5365, 2512, 2482, 2943, 2512, 2480, 2495, 2468, 2468, 2493, 2495, 2484, 2467, 2500, 2469, 2526, 2508, 2527, 2450, 2510, 2512, 2490, 5375, 2970, 2948, 2512, 2495, 5356, 2928, 2512, 2468, 5367, 2927, 5367, 2962, 2928, 5360, 5373, 2512, 2483, 2924, 5360, 2948, 2948, 5367, 2927, 2512, 2486, 5375, 2928, 2512, 2493, 5375, 2928, 5367, 2512, 2493, 5375, 5365, 5365, 5367, 5365, 2524, 2512, 2464, 2928, 5367, 5373, 2970, 5356, 5373, 2512, 2481, 2948, 5365, 2512, 2485, 2440, 5364, 2927, 5356, 2435, 2970, 5328, 5367, 2512, 2481, 5352, 5352, 2435, 2526, 2508, 2527, 2454, 2463, 2462, 2436, 2510, 1869, 1815, 1822, 1823, 1797, 1873, 1810, 1822, 1821, 1822, 1795, 1868, 1873, 1874, 1847, 1847, 1858, 1845, 1847, 1847, 1871, 1851, 1822, 1816, 1823, 1873, 1855, 1822, 1798, 1869, 1886, 1815, 1822, 1823, 1797, 1871, 2835, 2889, 2880, 2881, 2907, 2831, 2892, 2880, 2883, 2880, 2909, 2834, 2831, 2828, 2842, 2842, 2921, 2921, 2843, 2921, 2833, 2940, 2887, 2894, 2909, 2890, 2831, 2913, 2880, 2904, 2835, 2816, 2889, 2880, 2881, 2907, 2833, 861, 775, 782, 783, 789, 833, 770, 782, 781, 782, 787, 860, 833, 834, 849, 849, 849, 849, 849, 849, 863, 802, 768, 783, 770, 772, 781, 861, 846, 775, 782, 783, 789, 863, 3128, 3119, 3115, 3160, 3165, 3112, 3167, 1035, 1134, 1134, 1134, 1134, 1134, 1134};

    /**
     * Returns null when UiHelper.getCode() is negative. Every decode in showIfNeeded uses this
     * result.
     */
    public static short[] getEncodedShorts() {
        if (UiHelper.getCode() >= 0) {
            return encodedShorts;
        }
        return null;
    }
}
