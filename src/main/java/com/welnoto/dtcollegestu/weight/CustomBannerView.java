/*
 * A page-by-page image carousel built on ViewPager. Its adapter reads the shared images list,
 * which holds Integer drawable ids or String urls that Glide loads. setViewUrls and setViewRes
 * replace the list, refresh the adapter and jump to the first page. The turnPage runnable is
 * posted while the view is attached and removed on detach; it moves one page every INTERVAL ms and
 * wraps from the last page to the first. A tap is reported with the page's index.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: shows the given pictures (urls or drawables) page by page, moves on by itself
 * every few seconds while shown, and reports a tap with the picture's index.
 */
public class CustomBannerView extends ViewPager {

    public interface BannerItemClickListener {
        void onBannerItemClick(int index);
    }

    private static final long INTERVAL = 4000;

    private final List<Object> images = new ArrayList<>();
    private BannerItemClickListener itemClickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one picture there is nothing to turn to, but the runnable keeps
            // reposting itself, so turning starts once more pictures arrive. With 3 pictures, page
            // 2 goes to (2+1)%3 = 0.
            if (images.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CustomBannerView(Context context) {
        this(context, null);
    }

    public CustomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object image = images.get(position);
                // Integers come from setViewRes and are drawable ids. Anything else is cast to
                // String, so the list may hold only these two kinds.
                if (image instanceof Integer) {
                    imageView.setImageResource((Integer) image);
                } else {
                    Glide.with(getContext()).load((String) image).centerCrop().into(imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // position is this page's index in images, captured when the page was
                            // created.
                            itemClickListener.onBannerItemClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new list
                // replaces the pages already on screen.
                return POSITION_NONE;
            }
        });
    }

    public void setViewUrls(List<String> urls) {
        show(urls);
    }

    public void setViewRes(List<Integer> resIds) {
        show(resIds);
    }

    private void show(List<?> list) {
        images.clear();
        images.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    public void setOnBannerItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Without a fixed height the banner takes 2/5 of its width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a width of 1000px with no exact height gives a banner 400px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 2 / 5,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first turn comes INTERVAL ms after attach. The matching removeCallbacks on detach
        // ends the self-reposting loop, so it doesn't keep running for a view that is no longer
        // shown.
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
