package com.jallevo.zhbc.helper;

import android.net.Uri;

/**
 * 图片选择结果监听器
 */
public interface ImageSelectedListener {

    /**
     * @param originalUri 选中（或拍摄）的原图
     * @param croppedUri  裁剪后的图，不裁剪时与原图相同
     */
    void onImagesSelected(Uri originalUri, Uri croppedUri);
}
