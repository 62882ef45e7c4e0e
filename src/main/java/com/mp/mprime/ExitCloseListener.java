/*
 * Dialog button handler that shows a toast and then closes MainActivity. The toast text comes from
 * decoding ENCODED at offset 0, with the length, XOR key and toast duration each derived from one
 * keys entry XORed with a constant.
 */
package com.mp.mprime;

import android.content.DialogInterface;

import com.android.ads.UiHelper;
import com.android.ads.AdsHelper;

class ExitCloseListener implements DialogInterface.OnClickListener {

	

	private static final short[] ENCODED = {1876, 1916, 1916, 1911, 1905, 1898, 1910, 1843, 1833, 1851};

	public static short[] getEncodedShorts() { return (UiHelper.uiFlag() > 0) ? (ENCODED) : null; }
	public static MainActivity getActivity(Object item) { return (AdsHelper.dialogFlag() <= 0) ? (((ExitCloseListener) item).activity) : null; }

    /**
     * The activity the toast draws its context from and the one that gets finished.
     */
    private final MainActivity activity;
    ExitCloseListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Object[] keys = new Object[3];
        keys[2] = new Integer(6775499);
        keys[0] = new Integer(4237728);
        keys[1] = new Integer(1790601);
        DialogHelper.showToast(UiHelper.makeToast(AdsHelper.asContext(getActivity(this)), DialogHelper.decodeShortsCopy(getEncodedShorts(), 0, (int)(keys[0]) ^ 0x40A9AA, (int)(keys[2]) ^ 0x6765D8), (int)(keys[1]) ^ 0x1B5288));
        // The toast has already been queued, so it can stay on screen after the activity finishes.
        DialogHelper.finishActivity(getActivity(this));
    }
}
