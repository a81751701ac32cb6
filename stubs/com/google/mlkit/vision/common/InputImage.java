/*
 * Stand-in for ML Kit's detector input (ML Kit runs only on a phone): a bitmap or a media image;
 * rotation is not kept, the decoder reads codes in any orientation.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage {
    public final Bitmap bitmap;
    public final Image mediaImage;

    private InputImage(Bitmap bitmap, Image mediaImage) {
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, image);
    }
}
