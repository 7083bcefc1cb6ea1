/*
 * Receives a picked image and stores it in whichever of the activity's five image slots is flagged
 * as selected. For each flagged slot, the raw Uri goes into the matching picUri field and the
 * cropped Uri is shown in the matching view at a 50 by 50 target size. The flag is then cleared,
 * so a later pick lands only in a slot that is flagged again.
 */
package com.jallevo.zhbc;

import android.net.Uri;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.helper.ImageSelectedListener;

class BookCommentImagePickListener implements ImageSelectedListener {
    final CreateBookCommentActivity activity;

    BookCommentImagePickListener(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesSelected(Uri rawUri, Uri cutUri) {
        // The five checks are independent rather than else-if, so if several flags are set at
        // once, every flagged slot receives the same image.
        if (activity.image1Selected) {
            LSCLog.logDebug("BookImage1=" + rawUri);
            activity.picUri1 = rawUri;
            activity.bookImage1.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image1Selected = false;
        }
        if (activity.image2Selected) {
            LSCLog.logDebug("BookImage2=" + rawUri);
            activity.picUri2 = rawUri;
            activity.bookImage2.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image2Selected = false;
        }
        if (activity.image3Selected) {
            LSCLog.logDebug("BookImage3=" + rawUri);
            activity.picUri3 = rawUri;
            activity.bookImage3.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image3Selected = false;
        }
        if (activity.image4Selected) {
            LSCLog.logDebug("BookImage4=" + rawUri);
            activity.picUri4 = rawUri;
            activity.bookImage4.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image4Selected = false;
        }
        if (activity.image5Selected) {
            LSCLog.logDebug("BookImage5=" + rawUri);
            activity.picUri5 = rawUri;
            activity.bookImage5.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image5Selected = false;
        }
    }
}
