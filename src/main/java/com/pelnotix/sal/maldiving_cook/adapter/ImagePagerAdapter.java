/*
 * Builds one center-cropped ImageView for each drawable name so a ViewPager can show them. Each
 * view is added to the container when the pager asks for its page and removed when the pager drops
 * it. instantiateItem returns the view itself as the page key.
 */
package com.pelnotix.sal.maldiving_cook.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One ImageView page per image name; each drawable is found by its name.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Activity context;

    private String[] images;

    public ImagePagerAdapter(Activity context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem hands back the ImageView itself, so identity is enough to match a page
        // key to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getIdentifier looks the name up among drawables in this app's package and returns 0 when
        // no drawable has that name.
        imageView.setImageResource(context.getResources().getIdentifier(images[position], "drawable", context.getPackageName()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be cast to View and
        // removed directly.
        container.removeView((View) object);
    }
}
