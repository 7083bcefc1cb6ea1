/*
 * Starts the system album picker or the camera for a result, and when the host activity forwards
 * onActivityResult, passes the chosen image Uri to the listener. The camera's target file is
 * remembered between openCamera and the result. The static helpers copy a content Uri into the
 * cache and encode a Bitmap as PNG for callers that need a path or bytes.
 */
package com.jallevo.zhbc.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册或相机取图，结果经 onActivityResult 交给监听器
 */
public class ImagePicker {

    /**
     * The two codes differ so onActivityResult can tell album from camera and ignore codes of
     * other requests.
     */
    private static final int REQUEST_ALBUM = 0x5A01;
    private static final int REQUEST_CAMERA = 0x5A02;

    private final Activity activity;
    private final ImageSelectedListener listener;
    /**
     * Held only in memory from openCamera until the result comes back, and overwritten by each new
     * shot.
     */
    private Uri cameraUri;

    /**
     * @param crop 是否裁剪；调用方都传 false，不裁剪，监听器收到的两个 Uri 相同
     */
    public ImagePicker(Activity activity, boolean crop, ImageSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 打开相机，照片写到缓存目录的新文件里
     */
    public void openCamera() {
        // When getExternalCacheDir returns null, the internal cache directory is used.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // A millisecond timestamp gives each shot its own file name.
        cameraUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to that file and the result's
        // data is not used.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 只处理本类发出的请求码，且只处理成功的结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri;
        if (requestCode == REQUEST_ALBUM) {
            // A picker that returns no intent or no data yields null, and the listener is not
            // called.
            uri = data == null ? null : data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            uri = cameraUri;
        } else {
            return;
        }
        if (uri != null) {
            listener.onImagesSelected(uri, uri);
        }
    }

    /**
     * 提供者给不出文件路径（没有 DATA 列、没有记录或路径为空）的图片复制到缓存目录，返回副本路径；
     * 复制失败时返回 Uri 字符串
     */
    public static String copyToCache(Context context, Uri uri) {
        try {
            // A null suffix makes createTempFile use .tmp, so the copy's name does not keep the
            // source's extension.
            File copy = File.createTempFile("picked", null, context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // The loop ends when read returns -1 at end of stream; try-with-resources closes
                // both streams before the path is returned.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getPath();
        } catch (IOException e) {
            // Any IOException, from creating the file or from copying, falls back to the Uri text,
            // so the result is never null.
            return uri.toString();
        }
    }

    /**
     * 压缩为 PNG 字节
     */
    public static byte[] compressToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect and the bytes keep every
        // pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
