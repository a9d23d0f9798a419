/*
 * Shows a list of image strings as swipeable full-screen pages with a position counter. The
 * constructor copies the list, and onCreate attaches the inner pager adapter. That adapter builds
 * one ImageView per page and loads it through Glide after passing the string through
 * SystemUtil.getImageUri. Page changes refresh the counter through showIndex, and tapping any
 * page's image dismisses the dialog. show() does nothing when the owning activity is finishing.
 */
package com.zaltarix.ui.widgets.showImage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltarix.R;
import com.zaltarix.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen black dialog that pages through images, starting at the given position, with a
 * "current/total" counter at the bottom. A tap on an image closes it.
 */
public class ShowImagesDialog extends Dialog {
    private final Context mContext;
    private final List<String> mImageUris;
    private final int mPosition;
    private TextView mIndexText;

    /**
     * Opens at the first image.
     */
    public ShowImagesDialog(@NonNull Context context, List<String> imageUris) {
        this(context, imageUris, 0);
    }

    public ShowImagesDialog(@NonNull Context context, List<String> imageUris, int position) {
        super(context, R.style.BaseDialog);
        mContext = context;
        // The copy means later edits to the caller's list cannot change the page count the adapter
        // reports; null becomes an empty list, which leaves the pager empty and the counter blank.
        mImageUris = imageUris != null ? new ArrayList<>(imageUris) : new ArrayList<String>();
        mPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_images);
        if (getWindow() != null) {
            // Overrides the window size given by the dialog style so the black background covers
            // the whole screen.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        mIndexText = findViewById(R.id.showImagesIndex);
        ViewPager viewPager = findViewById(R.id.showImagesViewPager);
        viewPager.setAdapter(new ImagesPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range position falls back to the first page, e.g. position 5 with 3 images
        // starts at 0; passing false jumps there without a scroll animation.
        int start = mPosition >= 0 && mPosition < mImageUris.size() ? mPosition : 0;
        viewPager.setCurrentItem(start, false);
        // Called directly because for start 0 the pager is already on that page and reports no
        // selection, so the counter would otherwise stay empty.
        showIndex(start);
    }

    private void showIndex(int position) {
        // The counter is one-based: page index 2 of 5 images shows "3/5".
        mIndexText.setText(mImageUris.isEmpty() ? "" : (position + 1) + "/" + mImageUris.size());
    }

    @Override
    public void show() {
        // Ignored so that no dialog window is added for an activity that is going away.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
    }

    /**
     * Pages are built on demand and removed in destroyItem; the ImageView itself is the page key,
     * so isViewFromObject compares by identity.
     */
    private class ImagesPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageUris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide is bound to the container's context, so the load follows that context's
            // lifecycle.
            Glide.with(container.getContext()).load(SystemUtil.getImageUri(mImageUris.get(position))).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the whole dialog, not just the page.
                    dismiss();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView returned by instantiateItem for this page.
            container.removeView((View) object);
        }
    }
}
