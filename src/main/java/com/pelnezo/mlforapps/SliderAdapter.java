/*
 * Supplies the intro ViewPager with its slides. It takes each slide's image, heading and text from
 * three parallel arrays, builds each page from slides_layout when asked, and removes the page
 * again when the pager lets it go.
 */
package com.pelnezo.mlforapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The three intro pages, each an image, a heading and a text.
 */
public class SliderAdapter extends PagerAdapter {

    Context context;

    /**
     * Parallel arrays: index i of each gives slide i, so all three must keep the same length.
     */
    int[] images = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3};
    int[] headings = {R.string.slide1_heading, R.string.slide2_heading, R.string.slide3_heading};
    int[] descriptions = {R.string.slide1_desc, R.string.slide2_desc, R.string.slide3_desc};

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Only headings sets the count, so a longer headings array would make instantiateItem
        // index past the other two.
        return headings.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.slides_layout, container, false);
        ImageView image = view.findViewById(R.id.slider_image);
        TextView heading = view.findViewById(R.id.slider_heading);
        TextView desc = view.findViewById(R.id.slider_desc);

        image.setImageResource(images[position]);
        heading.setText(headings[position]);
        desc.setText(descriptions[position]);

        // The adapter must add the page to the container itself and return the same view, which
        // isViewFromObject and destroyItem rely on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
