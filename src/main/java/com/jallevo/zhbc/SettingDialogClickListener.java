/*
 * Button handler for the no-network dialog: it dismisses the dialog, then opens SettingActivity
 * through the fragment that showed it.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class SettingDialogClickListener implements DialogInterface.OnClickListener {

    final MainFragment fragment;

    SettingDialogClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), SettingActivity.class));
    }
}
