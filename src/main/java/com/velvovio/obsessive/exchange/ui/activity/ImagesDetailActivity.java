/*
 * Opens one image by url and grows it from the thumbnail's screen rectangle to its own laid-out
 * size. The caller passes the url and the thumbnail's x, y, width and height as extras under the
 * five keys. Before the first draw the view is scaled and shifted to cover that rectangle, then
 * animated back to scale 1 with no offset over 300 ms. With no extras the screen finishes at once.
 */
package com.velvovio.obsessive.exchange.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltarix.R;

/**
 * Shows one image full screen. It grows out of the place of the tapped thumbnail (its screen x,
 * y, width and height come with the url) and a tap closes it.
 */
public class ImagesDetailActivity extends AppCompatActivity {
    public static final String INTENT_IMAGE_URL_TAG = "INTENT_IMAGE_URL_TAG";
    public static final String INTENT_IMAGE_X_TAG = "INTENT_IMAGE_X_TAG";
    public static final String INTENT_IMAGE_Y_TAG = "INTENT_IMAGE_Y_TAG";
    public static final String INTENT_IMAGE_W_TAG = "INTENT_IMAGE_W_TAG";
    public static final String INTENT_IMAGE_H_TAG = "INTENT_IMAGE_H_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_detail);
        final ImageView imageView = (ImageView) findViewById(R.id.images_detail_iv);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        Glide.with(this).load(extras.getString(INTENT_IMAGE_URL_TAG)).into(imageView);

        // getInt returns 0 for a missing key, so without width or height the animation is skipped
        // and the image just appears in place.
        final int x = extras.getInt(INTENT_IMAGE_X_TAG);
        final int y = extras.getInt(INTENT_IMAGE_Y_TAG);
        final int w = extras.getInt(INTENT_IMAGE_W_TAG);
        final int h = extras.getInt(INTENT_IMAGE_H_TAG);
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the setup runs only on the first pre-draw; otherwise every
                // later frame would reset the scale.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Also needs the view's own size to be laid out, since the scale divides by it.
                if (w > 0 && h > 0 && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                    int[] location = new int[2];
                    imageView.getLocationOnScreen(location);
                    // The pivot at the top-left corner makes scaling keep that corner fixed, and
                    // the translation then moves it onto the thumbnail's corner. Example: a
                    // 1080×1920 view at (0,0) and a 270×480 thumbnail at (100,300) give scale 0.25
                    // and translation (100,300).
                    imageView.setPivotX(0);
                    imageView.setPivotY(0);
                    imageView.setScaleX((float) w / imageView.getWidth());
                    imageView.setScaleY((float) h / imageView.getHeight());
                    imageView.setTranslationX(x - location[0]);
                    imageView.setTranslationY(y - location[1]);
                    imageView.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(300).start();
                }
                // Returning true lets this first frame draw with the start scale and offset
                // already applied.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
