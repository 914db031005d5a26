/*
 * Fragment form of the loading overlay: its fixed layout holds a top bar container, a content
 * container and an overlay with loading and error views. initViews inflates the subclass content
 * into the content container, starts in the content state and wires the retry link to showLoading
 * followed by onRetry. checkEmpty, showContent and showLoading switch the overlay the same way as
 * in BaseBarOrLoadingActivity.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.R;

import java.util.List;

public abstract class BaseLoadFragment extends BaseFragment {
    private View contentView;
    private LinearLayout loadingView;
    private FrameLayout topBarLayout;
    private FrameLayout contentLayout;
    private FrameLayout loadingLayout;
    private LinearLayout errorView;

    @Override
    protected int getLayoutId() {
        return R.layout.include_loading;
    }

    @Override
    protected void initViews() {
        // rootView is already inflated here because onCreateView assigns it before calling
        // initViews.
        topBarLayout = rootView.findViewById(R.id.layout_topbar);
        contentLayout = rootView.findViewById(R.id.layout_content);
        loadingLayout = rootView.findViewById(R.id.layout_loading);

        loadingView = rootView.findViewById(R.id.layout_loadZhong);
        errorView = rootView.findViewById(R.id.layout_loadError);


        // Uses the activity field, set in onAttach, as the inflater context. The returned view is
        // contentLayout itself, because the layout is attached to it.
        contentView = LayoutInflater.from(activity).inflate(getContentLayoutId(), contentLayout);
        showContent();

        TextView tv_retry = rootView.findViewById(R.id.tv_jiazai);

        tv_retry.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                onRetry();
            }
        });
    }

    protected abstract int getContentLayoutId();

    protected View getContentView() {
        return contentView;
    }


    public void checkEmpty(List list) {
        // A non-empty list leaves the state unchanged. Only null or size zero switches to the
        // error view.
        if (list == null || list.size() == 0) {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);

            contentLayout.setVisibility(View.GONE);
        }

    }

    public void showContent() {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

    }

    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    protected void onRetry() {

    }
}
