/*
 * Handles the dialog's negative button by sending content through a chooser. It builds an Intent
 * with a decoded action, one decoded extra and a decoded MIME type, wraps it with createChooser,
 * and starts the result from the stored Context. Its strings come from its own short array, which
 * getEncodedShorts withholds when AndroidHelper.getCode() is negative.
 */
package com.android.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mp.mprime.AndroidHelper;
import com.mp.mprime.DialogHelper;

class ShareClickListener implements DialogInterface.OnClickListener {

    private final PromptDialog promptDialog;
    Context context;

    ShareClickListener(PromptDialog promptDialog, Context context) {
        this.promptDialog = promptDialog;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent sendIntent = new Intent();
        UiHelper.setAction(sendIntent, DialogHelper.decodeShorts(getEncodedShorts(), 0, 2233674 ^ 0x221550, 9116552 ^ 0x8b129b));
        // The extra's name and value are two separate decodes from the same array.
        String extraName = DialogHelper.decodeShorts(getEncodedShorts(), 0x11f8d8 ^ 1177794, 8415880 ^ 0x806a91, 6549260 ^ 0x63ea83);
        AndroidHelper.putExtra(sendIntent, extraName,
                DialogHelper.decodeShorts(getEncodedShorts(), 0x3231d0 ^ 3289571, 2446260 ^ 0x2553a9, 5390397 ^ 0x5246d0));
        DialogHelper.setType(sendIntent, DialogHelper.decodeShorts(getEncodedShorts(), 0x86565a ^ 8803850, 6661610 ^ 0x65a5e0, 0xa2ebe ^ 665477));

        // Null is passed as the chooser title.
        Intent intent = DialogHelper.createChooser(sendIntent, null);
        // Unlike OpenLinkListener, this handler does not call dismiss on the dialog itself.
        UiHelper.startActivity(getContext(this), intent);
    }

    private static final short[] encodedShorts = new short[]{2418, 2429, 2423, 2401, 2428, 2426, 2423, 2365, 2426, 2429, 2407, 2422, 2429, 2407, 2365, 2418, 2416, 2407, 2426, 2428, 2429, 2365, 2368, 2390, 2397, 2391, 1518, 1505, 1515, 1533, 1504, 1510, 1515, 1441, 1510, 1505, 1531, 1514, 1505, 1531, 1441, 1514, 1527, 1531, 1533, 1518, 1441, 1499, 1482, 1495, 1499, 1669, 1689, 1689, 1693, 1694, 1751, 1730, 1730, 1689, 1672, 1665, 1672, 1674, 1695, 1676, 1664, 1731, 1664, 1672, 1730, 1698, 1721, 1721, 1696, 1698, 1705, 1726, 1753, 1720, 2383, 2398, 2371, 2383, 2324, 2379, 2391, 2394, 2386, 2389};

    public static short[] getEncodedShorts() {
        if (AndroidHelper.getCode() >= 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Casts its argument to ShareClickListener, so any other object throws ClassCastException; it
     * returns null whenever DialogHelper.getCode() is positive.
     */
    public static Context getContext(Object listener) {
        if (DialogHelper.getCode() <= 0) {
            return ((ShareClickListener) listener).context;
        }
        return null;
    }
}
