/*
 * Receives the image picked for the avatar: stores its URI on the activity, sets avatarChanged and
 * shows it in avatarImage scaled to an avatarSize square. The original URI, not the cropped one,
 * is the one stored and shown.
 */
package com.jallevo.zhbc;

import android.net.Uri;

import com.jallevo.zhbc.helper.ImageSelectedListener;

class UserInfoImageCallback implements ImageSelectedListener {

    final ModifyUserInfoActivity activity;

    UserInfoImageCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesSelected(Uri originalUri, Uri croppedUri) {
        // 显示图像
        activity.imageUri = originalUri;
        activity.avatarChanged = true;
        activity.avatarImage.setTargetSize(activity.avatarSize, activity.avatarSize).setImageURI(originalUri);
    }
}
