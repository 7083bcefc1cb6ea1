/*
 * Receives a picked image and stores it in whichever of CreateOldBookActivity's five image slots
 * is flagged as picked. For each flagged slot, the raw Uri goes into the matching picture Uri
 * field and the cropped Uri is shown in the matching view at a 50 by 50 target size. The flag is
 * then cleared, so a later pick lands only in a slot that is flagged again.
 */
package com.jallevo.zhbc;

import android.net.Uri;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.helper.ImageSelectedListener;

class CreateOldBookImagePickListener implements ImageSelectedListener {
    final CreateOldBookActivity activity;

    CreateOldBookImagePickListener(CreateOldBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesSelected(Uri rawUri, Uri cutUri) {
        // The five checks are independent rather than else-if, so if several flags are set at
        // once, every flagged slot receives the same image.
        if (activity.image1Picked) {
            LSCLog.logDebug("BookImage1=" + rawUri);
            activity.picture1Uri = rawUri;
            activity.image1View.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image1Picked = false;
        }
        if (activity.image2Picked) {
            LSCLog.logDebug("BookImage2=" + rawUri);
            activity.picture2Uri = rawUri;
            activity.image2View.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image2Picked = false;
        }
        if (activity.image3Picked) {
            LSCLog.logDebug("BookImage3=" + rawUri);
            activity.picture3Uri = rawUri;
            activity.image3View.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image3Picked = false;
        }
        if (activity.image4Picked) {
            LSCLog.logDebug("BookImage4=" + rawUri);
            activity.picture4Uri = rawUri;
            activity.image4View.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image4Picked = false;
        }
        if (activity.image5Picked) {
            LSCLog.logDebug("BookImage5=" + rawUri);
            activity.picture5Uri = rawUri;
            activity.image5View.setTargetSize(50, 50).setImageURI(cutUri);
            activity.image5Picked = false;
        }
    }
}
