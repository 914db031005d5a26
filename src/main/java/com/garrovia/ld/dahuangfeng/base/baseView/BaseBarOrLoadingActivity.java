/*
 * Splits the screen into a top bar container, a content container and a loading overlay, and
 * switches between three states: content shown, loading shown, or error view with a retry link.
 * Subclasses supply the top bar and content layouts, which initViews inflates into their
 * containers before the screen starts in the content state. Tapping retry shows loading and calls
 * onRetry, where subclasses reload.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.R;

import java.util.List;

public abstract class BaseBarOrLoadingActivity extends BaseActivity {
    private LinearLayout errorView;
    private LinearLayout contentLoadingView;
    private FrameLayout topBarLayout;
    private FrameLayout contentLayout;
    private FrameLayout loadingLayout;
    protected BaseBarOrLoadingActivity barActivity;
    private View contentView;
    private View topBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because the base onCreate already calls initViews and the
        // other hooks, which may use barActivity.
        barActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_barorloading;
    }

    @Override
    protected void initViews() {
        topBarLayout = findViewById(R.id.layout_topbar);
        contentLayout = findViewById(R.id.layout_content);
        loadingLayout = findViewById(R.id.layout_loading);

        contentLoadingView = findViewById(R.id.layout_loadZhong);
        errorView = findViewById(R.id.layout_loadError);

        // inflate with a root attaches the layout and returns the root, so contentView and
        // topBarView are the FrameLayout containers themselves. findViewById on them still reaches
        // the inflated children.
        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout);
        topBarView = LayoutInflater.from(this).inflate(getTopBarLayoutId(), topBarLayout);

        showContent();

        TextView tv_retry = findViewById(R.id.tv_jiazai);
        tv_retry.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                onRetry();
            }
        });
    }

    protected abstract int getTopBarLayoutId();

    protected View getTopBarView() {
        return topBarView;
    }


    protected abstract int getContentLayoutId();

    protected View getContentView() {
        return contentView;
    }


    public void checkEmpty(List list) {
        // Only the null or empty case changes anything: a list of three items leaves the current
        // state as it is, so callers call showContent themselves after loading succeeds.
        if (list == null || list.size() == 0) {
            contentLoadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);

            contentLayout.setVisibility(View.GONE);
        }
    }

    public void showError() {
        contentLoadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public void showContent() {
        // Only the overlay is hidden. Its loading and error children keep their visibility until
        // showLoading or showError sets them again.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

    }

    protected void showLoading() {
        contentLoadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    protected void onRetry() {
    }
}
