/*
 * Names the image effects as plain enum constants with no data or behavior. Their ordinals follow
 * this declaration order.
 */
package com.jallevo.lscframe.view;

/**
 * The effect LSCImageView applies to a loaded image; Normal applies none.
 */
public enum ImageEffect {
    Normal, CropTop, CropCenter, CropBottom, CropSquare, CropCircle, ColorFilter, Grayscale,
    RoundedCorners, Blur, Toon, Sepia, Contrast, Invert, Pixel, Sketch, Swirl, Brightness,
    Kuawahara, Vignette
}
