package com.jallevo.lscframe.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.a.b.ak;
import com.a.b.ba;
import com.a.b.bi;

import jp.a.a.a.a.f;
import jp.a.a.a.a.j;
import jp.a.a.a.a.k;
import jp.a.a.a.e;
import jp.a.a.a.g;
import jp.a.a.a.h;
import jp.a.a.a.i;

public class LSCImageView extends ImageView {
    /**
     * -1 means unset; resizing applies only when both width and height are set.
     */
    private int targetWidth = -1;
    private int targetHeight = -1;
    /**
     * 0 means no placeholder; only setImageURI applies it.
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
     * Normal has no case, so it returns null, and callers skip a null result.
     */
    private bi createTransform(ImageEffect imageEffect){
        bi transformation = null;
        switch (imageEffect){
            case CropTop:
                transformation = new e(300, 100, g.TOP);
                break;
            case CropCenter:
                //CenterCrop
                transformation = new e(300, 100);
                break;
            case CropBottom:
                transformation = new e(300, 100, g.BOTTOM);
                break;
            case CropSquare:
                transformation = new jp.a.a.a.d();
                break;
            case CropCircle:
                transformation = new jp.a.a.a.c();
                break;
            case ColorFilter:
                transformation = new jp.a.a.a.b(Color.argb(80,255,0,0));
                break;
            case Grayscale:
                transformation = new h();
                break;
            case RoundedCorners:
                transformation = new i(100, 0);
                break;
            case Blur:
                transformation = new jp.a.a.a.a_2(getContext(),10);
                break;
            case Toon:
                transformation = new j(getContext());
                break;
            case Sepia:
                transformation = new jp.a.a.a.a.g(getContext());
                break;
            case Contrast:
                transformation = new jp.a.a.a.a.b(getContext(), 2.0f);
                break;
            case Invert:
                transformation = new jp.a.a.a.a.d(getContext());
                break;
            case Pixel:
                transformation = new f(getContext(), 20.0f);
                break;
            case Sketch:
                transformation = new jp.a.a.a.a.h(getContext());
                break;
            case Swirl:
                transformation = new jp.a.a.a.a.i(getContext(), 0.5f, 1.0f,
                        new PointF(0.5f, 0.5f));
                break;
            case Brightness:
                transformation = new jp.a.a.a.a.a_2(getContext(), 0.5f);
                break;
            case Kuawahara:
                transformation = new jp.a.a.a.a.e(getContext(), 25);
                break;
            case Vignette:
                transformation = new k(getContext(), new PointF(0.5f, 0.5f),
                        new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 0.75f);
                break;
        }
        return transformation;
    }

    /**
     * Returns this for chaining. The value is read only when the next image load starts.
     */
    public LSCImageView setPlaceholder(@DrawableRes int placeholderRes){
        this.placeholderRes = placeholderRes;
        return this;
    }

    /**
     * Passing -1 for either value turns resizing off again.
     */
    public LSCImageView setTargetSize(int targetWidth, int targetHeight){
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }

    @Override
    public void setImageResource(int resId) {
        // Target size, scale type and effect are read here when the load starts, so set them
        // before calling this method.
        ba creator = ak.a(getContext()).a(resId);
        if(this.targetWidth != -1 && this.targetHeight != -1) {
            creator.a(this.targetWidth, this.targetHeight);

            //Resource的Fit操作
            switch (this.getScaleType()){
                case CENTER_CROP:
                    creator.b();
                    break;
                case CENTER_INSIDE:
                    creator.c();
                    break;
            }
        }
        if(this.imageEffect != ImageEffect.Normal) {
            bi transform = createTransform(this.imageEffect);
            if(transform != null){
                creator.a(transform);
            }
        }
        // The request is started last, after every option has been applied to creator.
        creator.a(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        ba creator = ak.a(getContext()).a(uri);
        if(this.targetWidth != -1 && this.targetHeight != -1) {
            creator.a(this.targetWidth, this.targetHeight);

            //Uri的Fit操作
            switch (this.getScaleType()){
                case CENTER_CROP:
                    creator.b();
                    break;
                case CENTER_INSIDE:
                    creator.c();
                    break;
            }
        }
        if(this.imageEffect != ImageEffect.Normal) {
            bi transform = createTransform(this.imageEffect);
            if(transform != null){
                creator.a(transform);
            }
        }
        // Placeholder and error images are added only in this URI path, and only when nonzero.
        if(this.placeholderRes != 0) {
            creator.a(this.placeholderRes);
        }
        if(this.errorRes != 0) {
            creator.b(this.errorRes);
        }
        creator.a(this);
    }
}
