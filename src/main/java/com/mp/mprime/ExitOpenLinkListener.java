/*
 * Dialog button handler that opens a link and then closes MainActivity. It decodes a candidate
 * string from the start of ENCODED and compares it with two other decoded slices. Only on a match
 * does it parse the candidate as a Uri and start an activity whose action string comes from a
 * third slice; otherwise it shows a short toast. In both cases it then shows another toast and
 * finishes the activity.
 */
package com.mp.mprime;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.ads.UiHelper;
import com.android.ads.AdsHelper;

class ExitOpenLinkListener implements DialogInterface.OnClickListener {

	 public static short[] getEncodedShorts() { return (AdsHelper.dialogFlag() < 0) ? (ENCODED) : null; }
	 public static MainActivity getActivity(Object item) { return (DialogHelper.localFlag() > 0) ? (((ExitOpenLinkListener) item).activity) : null; }

    /**
     * Several slices laid end to end, each decoded with its own offset, length and XOR key
     * computed in onClick.
     */
    private static final short[] ENCODED = {2020, 2040, 2040, 2044, 2047, 1974, 1955, 1955, 2040, 2025, 2016, 2025, 2027,
            2046, 2029, 2017, 1954, 2017, 2025, 1955, 1987, 2008, 2008, 1985, 1987, 1992, 2015, 1976, 2009, 1639, 1659,
            1659, 1663, 1660, 1589, 1568, 1568, 1659, 1642, 1635, 1642, 1640, 1661, 1646, 1634, 1569, 1634, 1642, 1568,
            1600, 1627, 1627, 1602, 1600, 1611, 1628, 1595, 1626, 2229, 2217, 2217, 2221, 2222, 2279, 2290, 2290, 2971,
            2964, 2974, 2952, 2965, 2963, 2974, 3028, 2963, 2964, 2958, 2975, 2964, 2958, 3028, 2971, 2969, 2958, 2963,
            2965, 2964, 3028, 2988, 2995, 3007, 2989, 1950, 1954, 1963, 1967, 1981, 1963, 2030, 1945, 1967, 1959, 1978,
            2016, 2016, 2016, 2919, 2880, 2904, 2895, 2882, 2887, 2890, 2830, 2939, 2908, 2882};

    private final MainActivity activity;
    ExitOpenLinkListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each of the 18 boxed entries is used exactly once, XORed with a constant to give one
        // offset, length, key or toast duration; the (int) casts unbox them.
        final Object[] keys = new Object[18];
        keys[11] = new Integer(5453457);
        keys[12] = new Integer(9669105);
        keys[10] = new Integer(708518);
        keys[6] = new Integer(7450603);
        keys[16] = new Integer(8904475);
        keys[1] = new Integer(7014670);
        keys[2] = new Integer(1422955);
        keys[14] = new Integer(8265206);
        keys[17] = new Integer(7205333);
        keys[8] = new Integer(2574053);
        keys[4] = new Integer(9743658);
        keys[7] = new Integer(7354630);
        keys[15] = new Integer(8165994);
        keys[9] = new Integer(860101);
        keys[13] = new Integer(3173972);
        keys[3] = new Integer(6232129);
        keys[0] = new Integer(3873111);
        keys[5] = new Integer(3315666);
        final String decoded = DialogHelper.decodeShortsCopy(getEncodedShorts(), 0, (int)(keys[12]) ^ 0x9389EC, (int)(keys[11]) ^ 0x53311D);
        // The candidate must equal one of the two expected slices, as judged by
        // AndroidHelper.isEqual, before any Uri is built from it.
        if (AndroidHelper.isEqual(decoded, DialogHelper.decodeShorts(getEncodedShorts(), 0x71aff6 ^ (int)(keys[6]), 0x87df06 ^ (int)(keys[16]), 0x0ac9a9 ^ (int)(keys[10]))) ||
            AndroidHelper.isEqual(decoded, DialogHelper.decodeShorts(getEncodedShorts(), 0x15b651 ^ (int)(keys[2]), 0x7e1dfe ^ (int)(keys[14]), 0x6b01d3 ^ (int)(keys[1])))) {
            final Uri uri = DialogHelper.parseUri(decoded);
            // Intent(String action, Uri data) lets the system choose the activity that handles the
            // URI; if none can, startActivity throws ActivityNotFoundException.
            final Intent intent = new Intent(DialogHelper.decodeShorts(getEncodedShorts(), 0x2746a7 ^ (int)(keys[8]), 0x94ad30 ^ (int)(keys[4]), 0x6dfa2f ^ (int)(keys[17])), uri);
            DialogHelper.startActivity(getActivity(this), intent);
        } else {
            // The mismatch path only informs the user and starts nothing.
            DialogHelper.showToast(UiHelper.makeToast(AdsHelper.asContext(getActivity(this)), DialogHelper.decodeShortsCopy(getEncodedShorts(), 0x3B193D ^ (int)(keys[0]), (int)(keys[5]) ^ 0x3297D9, (int)(keys[3]) ^ 0x5F136F), Toast.LENGTH_SHORT));
        }
        // Runs after either branch, so the user sees this toast whether or not the link was
        // opened.
        DialogHelper.showToast(UiHelper.makeToast(AdsHelper.asContext(getActivity(this)), DialogHelper.decodeShortsCopy(getEncodedShorts(), 0x7C9A36 ^ (int)(keys[15]), (int)(keys[9]) ^ 0x0D1FCB, (int)(keys[7]) ^ 0x703EC8), (int)(keys[13]) ^ 0x306E55));
        // Ends the screen on both paths, provided finishActivity's flag test passes.
        DialogHelper.finishActivity(getActivity(this));
    }
}
