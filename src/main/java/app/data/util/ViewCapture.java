/*
 * Renders a view's current content into a new bitmap on a white background.
 */
package app.data.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewCapture {
    public static final ViewCapture instance = new ViewCapture();

    /**
     * Returns null for a null view; otherwise the view must already be laid out with non-zero
     * width and height, since createBitmap rejects zero dimensions.
     */
    public final Bitmap captureView(View view) {
        if (view != null) {
            Bitmap cacheBitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(cacheBitmap, "createBitmap(w, h, Bitmap.Config.ARGB_8888)");
            Canvas canvas = new Canvas(cacheBitmap);
            // -1 is 0xFFFFFFFF, opaque white, so transparent parts of the view come out white.
            canvas.drawColor(-1);
            view.draw(canvas);
            return cacheBitmap;
        }
        return null;
    }

}
