// Stand-in for the SimpleCropView library's crop view, which is not served: an ImageView whose
// crop frame is the largest rectangle of the mode's ratio centred on the image; nothing moves it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode { RATIO_FIT_IMAGE, RATIO_1_1, RATIO_FREE }

    // A ratio of 0:0 frames the whole image.
    private int ratioX = 1;
    private int ratioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        ratioX = ratioY = mode == CropMode.RATIO_1_1 ? 1 : 0;
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public Bitmap getCroppedBitmap() {
        Bitmap image = ((BitmapDrawable) getDrawable()).getBitmap();
        int width = image.getWidth();
        int height = image.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX)
                width = (int) ((long) height * ratioX / ratioY);
            else
                height = (int) ((long) width * ratioY / ratioX);
        }
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }
}
