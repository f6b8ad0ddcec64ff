/*
 * Holds one drawable resource id as a shared constant, so every screen using this background
 * points at the same image.
 */
package com.evbero.photoeditor.background;

import com.evbero.photoeditor.R;

/**
 * The drawable that the grids show behind their content, in BackgroundBlurLayer.
 */
public class BackgroundDrawables {

    public static final int BLUR_BACKGROUND = R.drawable.background_image;
}
