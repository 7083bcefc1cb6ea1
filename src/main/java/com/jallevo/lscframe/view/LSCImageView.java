/*
 * An ImageView that routes setImageResource and setImageURI through Picasso, so images load
 * asynchronously and are not set directly. Settings made by chained setters are read at load time,
 * so they must be set before the image call. With a target size, the request is resized and, for
 * CENTER_CROP or CENTER_INSIDE, scaled to match; the current imageEffect, if not Normal, adds one
 * transformation made by createTransform. setImageURI also applies the placeholder and error
 * drawables when they are non-zero.
 */
package com.jallevo.lscframe.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import jp.wasabeef.picasso.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.ToonFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.VignetteFilterTransformation;
import jp.wasabeef.picasso.transformations.CropTransformation;
import jp.wasabeef.picasso.transformations.CropTransformation.GravityHorizontal;
import jp.wasabeef.picasso.transformations.GrayscaleTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class LSCImageView extends ImageView {
    /**
     * -1 means no target size; the load is resized only when both width and height differ from -1.
     */
    private int targetWidth = -1;
    private int targetHeight = -1;
    /**
     * 0 means no drawable, so no placeholder or error image is requested.
     */
    private int placeholderRes = 0;
    private int errorRes = 0;
    private ImageEffect imageEffect = ImageEffect.Normal;

    public LSCImageView(Context context) {
        this(context, null);
    }

    public LSCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new transformation for each load. Normal, or any effect with no case here, gives
     * null, and callers then skip transform.
     */
    private Transformation createTransform(ImageEffect imageEffect){
        Transformation transformation = null;
        switch (imageEffect){
            case CropTop:
                // The three crop effects all cut a 300×100 region; only its vertical anchor
                // differs, with top, center (the two-argument default) and bottom.
                transformation = new CropTransformation(300, 100, GravityHorizontal.CENTER, CropTransformation.GravityVertical.TOP);
                break;
            case CropCenter:
                //CenterCrop
                transformation = new CropTransformation(300, 100);
                break;
            case CropBottom:
                transformation = new CropTransformation(300, 100, GravityHorizontal.CENTER, CropTransformation.GravityVertical.BOTTOM);
                break;
            case CropSquare:
                transformation = new jp.wasabeef.picasso.transformations.CropSquareTransformation();
                break;
            case CropCircle:
                transformation = new jp.wasabeef.picasso.transformations.CropCircleTransformation();
                break;
            case ColorFilter:
                // Alpha 80 out of 255 over pure red, so the image is tinted red but still shows
                // through.
                transformation = new jp.wasabeef.picasso.transformations.ColorFilterTransformation(Color.argb(80,255,0,0));
                break;
            case Grayscale:
                transformation = new GrayscaleTransformation();
                break;
            case RoundedCorners:
                // Corner radius 100 with a margin of 0.
                transformation = new RoundedCornersTransformation(100, 0);
                break;
            case Blur:
                transformation = new jp.wasabeef.picasso.transformations.BlurTransformation(getContext(),10);
                break;
            case Toon:
                transformation = new ToonFilterTransformation(getContext());
                break;
            case Sepia:
                transformation = new jp.wasabeef.picasso.transformations.gpu.SepiaFilterTransformation(getContext());
                break;
            case Contrast:
                transformation = new jp.wasabeef.picasso.transformations.gpu.ContrastFilterTransformation(getContext(), 2.0f);
                break;
            case Invert:
                transformation = new jp.wasabeef.picasso.transformations.gpu.InvertFilterTransformation(getContext());
                break;
            case Pixel:
                transformation = new PixelationFilterTransformation(getContext(), 20.0f);
                break;
            case Sketch:
                transformation = new jp.wasabeef.picasso.transformations.gpu.SketchFilterTransformation(getContext());
                break;
            case Swirl:
                // Centered at the relative point (0.5, 0.5).
                transformation = new jp.wasabeef.picasso.transformations.gpu.SwirlFilterTransformation(getContext(), 0.5f, 1.0f,
                        new PointF(0.5f, 0.5f));
                break;
            case Brightness:
                transformation = new jp.wasabeef.picasso.transformations.gpu.BrightnessFilterTransformation(getContext(), 0.5f);
                break;
            case Kuawahara:
                transformation = new jp.wasabeef.picasso.transformations.gpu.KuwaharaFilterTransformation(getContext(), 25);
                break;
            case Vignette:
                // Centered at (0.5, 0.5), with a black color array and a range from 0.0 to 0.75.
                transformation = new VignetteFilterTransformation(getContext(), new PointF(0.5f, 0.5f),
                        new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 0.75f);
                break;
        }
        return transformation;
    }

    /**
     * Returns this for chaining, and takes effect only on the next setImageURI call.
     */
    public LSCImageView setPlaceholder(@DrawableRes int placeholderRes){
        this.placeholderRes = placeholderRes;
        return this;
    }

    /**
     * Pass -1 for either value to turn resizing back off.
     */
    public LSCImageView setTargetSize(int targetWidth, int targetHeight){
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }

    @Override
    public void setImageResource(int resId) {
        RequestCreator creator = Picasso.with(getContext()).load(resId);
        // The scale switch sits inside the resize branch because Picasso's centerCrop and
        // centerInside need a resize target. Scale types other than these two leave the resized
        // image unadjusted.
        if(this.targetWidth != -1 && this.targetHeight != -1) {
            creator.resize(this.targetWidth, this.targetHeight);

            //Resource的Fit操作
            switch (this.getScaleType()){
                case CENTER_CROP:
                    creator.centerCrop();
                    break;
                case CENTER_INSIDE:
                    creator.centerInside();
                    break;
            }
        }
        if(this.imageEffect != ImageEffect.Normal) {
            Transformation transform = createTransform(this.imageEffect);
            if(transform != null){
                creator.transform(transform);
            }
        }
        // Starts the asynchronous load; the view's drawable changes later, when Picasso delivers
        // the result.
        creator.into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        RequestCreator creator = Picasso.with(getContext()).load(uri);
        if(this.targetWidth != -1 && this.targetHeight != -1) {
            creator.resize(this.targetWidth, this.targetHeight);

            //Uri的Fit操作
            switch (this.getScaleType()){
                case CENTER_CROP:
                    creator.centerCrop();
                    break;
                case CENTER_INSIDE:
                    creator.centerInside();
                    break;
            }
        }
        if(this.imageEffect != ImageEffect.Normal) {
            Transformation transform = createTransform(this.imageEffect);
            if(transform != null){
                creator.transform(transform);
            }
        }
        // Placeholder shows while the URI loads; error shows if the load fails.
        if(this.placeholderRes != 0) {
            creator.placeholder(this.placeholderRes);
        }
        if(this.errorRes != 0) {
            creator.error(this.errorRes);
        }
        creator.into(this);
    }
}
