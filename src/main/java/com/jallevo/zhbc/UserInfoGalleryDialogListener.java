/*
 * Dialog button handler that closes the dialog first, then opens the photo album through
 * activity.imagePicker, for any button.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoGalleryDialogListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoGalleryDialogListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.imagePicker.openAlbum();
    }
}
