// Stand-in for LoadingLayout (com.lai.weavey:loadinglayout 1.3.x): a FrameLayout that shows either
// its own content children or a generated empty / error / no-network / loading page.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private static final Config config = new Config();

    private int contentCount = -1;
    private final View[] pages = new View[5];
    private OnReloadListener listener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout here, while the library reads its own
        // isFirstVisible attribute, which can keep the content shown at first.
        super(context, attrs);
    }

    public static Config getConfig() {
        return config;
    }

    /** As in the library, the inflated content stays hidden until the first setStatus. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        build();
        for (int i = 0; i < contentCount; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    public void setStatus(int status) {
        build();
        for (int i = 0; i < contentCount; i++) {
            getChildAt(i).setVisibility(status == Success ? VISIBLE : GONE);
        }
        for (int i = Empty; i <= Loading; i++) {
            pages[i].setVisibility(i == status ? VISIBLE : GONE);
        }
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        build();
        ((ImageView) ((LinearLayout) pages[Empty]).getChildAt(0)).setImageResource(resId);
        return this;
    }

    /** Adds the generated pages after the content children, once. */
    private void build() {
        if (contentCount >= 0) return;
        // Every child present at inflation counts as content here, while the library hosts only
        // one direct child and throws IllegalStateException for more.
        contentCount = getChildCount();
        pages[Empty] = page(config.emptyImage, config.emptyText, false);
        pages[Error] = page(config.errorImage, config.errorText, true);
        pages[No_Network] = page(config.noNetworkImage, config.noNetworkText, true);
        FrameLayout loading = new FrameLayout(getContext());
        loading.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        pages[Loading] = loading;
        for (int i = Empty; i <= Loading; i++) {
            pages[i].setVisibility(GONE);
            addView(pages[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private View page(int image, String text, boolean reload) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        if (image != 0) {
            imageView.setImageResource(image);
        }
        page.addView(imageView);
        TextView tip = new TextView(context);
        tip.setText(text);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.tipTextSize);
        tip.setTextColor(color(config.tipTextColor));
        page.addView(tip);
        if (reload) {
            TextView button = new TextView(context);
            button.setText(config.reloadButtonText);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.reloadButtonTextSize);
            button.setTextColor(color(config.reloadButtonTextColor));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReload(v);
                    }
                }
            });
            page.addView(button, new LinearLayout.LayoutParams((int) (config.reloadButtonWidth * density), (int) (config.reloadButtonHeight * density)));
        }
        return page;
    }

    private int color(int colorRes) {
        return colorRes == 0 ? Color.GRAY : getResources().getColor(colorRes, getContext().getTheme());
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Global defaults for every LoadingLayout created afterwards; colours are resource ids, sizes sp, button dp. */
    public static class Config {
        String emptyText = "暂无数据", errorText = "加载失败，请稍后重试", noNetworkText = "无网络连接，请检查网络", reloadButtonText = "点击重试";
        int emptyImage, errorImage, noNetworkImage, tipTextColor, reloadButtonTextColor;
        int tipTextSize = 14, reloadButtonTextSize = 14, reloadButtonWidth = 120, reloadButtonHeight = 40;

        public Config setErrorText(String text) {
            errorText = text;
            return this;
        }

        public Config setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Config setNoNetworkText(String text) {
            noNetworkText = text;
            return this;
        }

        public Config setReloadButtonText(String text) {
            reloadButtonText = text;
            return this;
        }

        public Config setAllTipTextSize(int sp) {
            tipTextSize = sp;
            return this;
        }

        public Config setAllTipTextColor(int colorRes) {
            tipTextColor = colorRes;
            return this;
        }

        public Config setReloadButtonTextSize(int sp) {
            reloadButtonTextSize = sp;
            return this;
        }

        public Config setReloadButtonTextColor(int colorRes) {
            reloadButtonTextColor = colorRes;
            return this;
        }

        public Config setReloadButtonWidthAndHeight(int widthDp, int heightDp) {
            reloadButtonWidth = widthDp;
            reloadButtonHeight = heightDp;
            return this;
        }

        public Config setErrorImage(int resId) {
            errorImage = resId;
            return this;
        }

        public Config setEmptyImage(int resId) {
            emptyImage = resId;
            return this;
        }

        public Config setNoNetworkImage(int resId) {
            noNetworkImage = resId;
            return this;
        }
    }
}
