/*
 * Handles the dialog's positive button. It builds an Intent whose action and data URI are decoded
 * from a short array, launches it through the stored Context, then dismisses the dialog.
 * PromptDialog creates it with the context the dialog was built from.
 */
package com.android.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mp.mprime.AndroidHelper;
import com.mp.mprime.DialogHelper;

public class OpenLinkListener implements DialogInterface.OnClickListener {

    private final PromptDialog promptDialog;
    Context context;

    OpenLinkListener(PromptDialog promptDialog, Context context) {
        this.promptDialog = promptDialog;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action and the URI both come from encodedShorts through DialogHelper.decodeShorts,
        // each with its own computed arguments.
        Intent openLink = new Intent(
                DialogHelper.decodeShorts(getEncodedShorts(), 0, 9039351 ^ 0x89eded, 9620684 ^ 0x92c6b8));
        UiHelper.startActivity(getContext(this),
                UiHelper.setData(openLink,
                        DialogHelper.parseUri(DialogHelper.decodeShorts(getEncodedShorts(), 0x509dbc ^ 5283238, 470951 ^ 0x72fba, 0x55528f ^ 5591368))));
        AndroidHelper.dismiss(dialog);
    }

    private static final short[] encodedShorts = new short[] {2581, 2586, 2576, 2566, 2587, 2589, 2576, 2650, 2589, 2586, 2560, 2577, 2586, 2560, 2650, 2581, 2583, 2560, 2589, 2587, 2586, 2650, 2594, 2621, 2609, 2595, 943, 947, 947, 951, 948, 1021, 1000, 1000, 947, 930, 939, 930, 928, 949, 934, 938, 1001, 938, 930, 1000, 904, 915, 915, 906, 904, 899, 916, 1011, 914};

    public static short[] getEncodedShorts() {
        if (AndroidHelper.getCode() >= 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Casts its argument to OpenLinkListener, so any other object throws ClassCastException; it
     * returns null whenever DialogHelper.getCode() is positive.
     */
    public static Context getContext(Object listener) {
        if (DialogHelper.getCode() <= 0) {
            return ((OpenLinkListener) listener).context;
        }
        return null;
    }
}
