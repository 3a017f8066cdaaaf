// Stand-in for com.google.mlkit.genai.prompt.ImagePart (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

import android.graphics.Bitmap;

/** An image part of a prompt. */
public final class ImagePart implements Part {
    private final Bitmap bitmap;

    public ImagePart(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
