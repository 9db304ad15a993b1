package com.syneno.championstrophydpmaker.activities;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects that ThemeAdapter lists, each a ColorMatrix colour filter on an ImageView.
 */
public class Effects {

    /**
     * Sets the saturation (0 grey, 1 unchanged), then scales each channel by its factor and adds
     * its offset (0..255).
     */
    private static void tone(ImageView v, float saturation, float r, float g, float b,
                             float rAdd, float gAdd, float bAdd) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        cm.postConcat(new ColorMatrix(new float[]{
                r, 0, 0, 0, rAdd,
                0, g, 0, 0, gAdd,
                0, 0, b, 0, bAdd,
                0, 0, 0, 1, 0}));
        v.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    // Original
    public static void applyEffectNone(ImageView v) {
        v.clearColorFilter();
    }

    // Greyscale
    public static void applyEffect1(ImageView v) {
        tone(v, 0f, 1f, 1f, 1f, 0, 0, 0);
    }

    // Sepia: grey tinted brown
    public static void applyEffect2(ImageView v) {
        tone(v, 0f, 1f, 0.85f, 0.6f, 30, 15, 0);
    }

    // Bloom: brighter and softer
    public static void applyEffect4(ImageView v) {
        tone(v, 0.9f, 1.1f, 1.1f, 1.1f, 35, 35, 35);
    }

    // Kakao: warm cocoa brown
    public static void applyEffect5(ImageView v) {
        tone(v, 0.6f, 1.05f, 0.9f, 0.7f, 20, 5, 0);
    }

    // Old: faded sepia
    public static void applyEffect6(ImageView v) {
        tone(v, 0.2f, 0.8f, 0.72f, 0.55f, 50, 40, 25);
    }

    // Moon: cold, contrasty black and white
    public static void applyEffect7(ImageView v) {
        tone(v, 0f, 1.3f, 1.3f, 1.4f, -35, -35, -20);
    }

    // Night: dark and blue
    public static void applyEffect9(ImageView v) {
        tone(v, 0.7f, 0.5f, 0.6f, 0.9f, 0, 0, 25);
    }

    // Gold: yellow glow
    public static void applyEffect11(ImageView v) {
        tone(v, 1f, 1.2f, 1.05f, 0.6f, 25, 15, 0);
    }

    // Blue
    public static void applyEffect12(ImageView v) {
        tone(v, 1f, 0.8f, 0.9f, 1.3f, 0, 0, 30);
    }

    // Charm: soft pink
    public static void applyEffect14(ImageView v) {
        tone(v, 0.9f, 1.1f, 0.9f, 1.05f, 25, 0, 15);
    }

    // Happy: vivid and bright
    public static void applyEffect15(ImageView v) {
        tone(v, 1.5f, 1.05f, 1.05f, 1.05f, 15, 15, 15);
    }

    // Candy: saturated pink and violet
    public static void applyEffect16(ImageView v) {
        tone(v, 1.3f, 1.1f, 0.85f, 1.15f, 30, 0, 30);
    }

    // Smoky: washed out grey haze
    public static void applyEffect17(ImageView v) {
        tone(v, 0.3f, 0.8f, 0.8f, 0.8f, 30, 30, 30);
    }

    // Green
    public static void applyEffect18(ImageView v) {
        tone(v, 1f, 0.85f, 1.3f, 0.85f, 0, 20, 0);
    }

    // Toon: strong colours, hard contrast
    public static void applyEffect19(ImageView v) {
        tone(v, 2f, 1.4f, 1.4f, 1.4f, -50, -50, -50);
    }

    // Moonrise: pale and cool
    public static void applyEffect20(ImageView v) {
        tone(v, 0.5f, 0.9f, 1f, 1.15f, 10, 15, 25);
    }

    // Midnight: deep navy
    public static void applyEffect21(ImageView v) {
        tone(v, 0.4f, 0.4f, 0.5f, 0.8f, 0, 5, 35);
    }

    // Punch: more saturation and contrast
    public static void applyEffect22(ImageView v) {
        tone(v, 1.4f, 1.3f, 1.3f, 1.3f, -35, -35, -35);
    }
}
