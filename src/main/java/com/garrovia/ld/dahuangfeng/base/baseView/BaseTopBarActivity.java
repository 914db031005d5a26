/*
 * Fills the top bar container with a fixed bar that has a left button (icon or text), a title and
 * a right button. initViews first lets the parent inflate the layouts, then looks up the bar views
 * and sets the title from getTitleText. It also installs click handlers that defer to listeners,
 * which can be set at any later time.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.R;

public abstract class BaseTopBarActivity extends BaseBarOrLoadingActivity {

    private LinearLayout leftLayout;
    private TextView titleView;
    private TextView rightTextView;
    private LinearLayout rightLayout;

    private TextView leftTextView;
    private ImageView leftImageView;
    private LeftClickListener leftClickListener;
    private RightClickListener rightClickListener;

    @Override
    protected int getTopBarLayoutId() {
        return R.layout.include_base_topbar;
    }

    @Override
    protected void initViews() {
        // Must run first: the parent inflates the top bar layout here, and getTopBarView returns
        // null before that.
        super.initViews();
        leftLayout = getTopBarView().findViewById(R.id.layout_tb_left);
        rightLayout = getTopBarView().findViewById(R.id.layout_tb_right);
        titleView = getTopBarView().findViewById(R.id.tv_tb_title);
        rightTextView = getTopBarView().findViewById(R.id.tv_tb_right);
        leftTextView = getTopBarView().findViewById(R.id.tv_tb_left);
        leftImageView = getTopBarView().findViewById(R.id.img_tb_left);

        // getTitleText is called during onCreate, before initData, so it cannot depend on anything
        // initData loads. A String argument resolves to this class's setTitle overload, not to
        // Activity.setTitle(CharSequence).
        setTitle(getTitleText());

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no left listener the button calls finish() directly, skipping
                // finishActivity. Listeners are read at click time, so setting them after onCreate
                // works.
                if (leftClickListener == null) {
                    finish();
                } else {
                    leftClickListener.onClick();
                }
            }
        });

        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a right listener the right button does nothing.
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });


    }

    protected abstract String getTitleText();

    protected void setRightClickListener(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    protected void setLeftClickListener(LeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    protected void showLeftText(String left) {
        // Hides the icon so only the text shows. Nothing in this class switches back to the icon.
        leftImageView.setVisibility(View.GONE);
        leftTextView.setText(left);
        leftTextView.setVisibility(View.VISIBLE);
    }

    public interface LeftClickListener {
        void onClick();
    }

    public interface RightClickListener {
        void onClick();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightText(String right) {
        rightTextView.setText(right);
    }

    public void setLeftIcon(@Nullable Drawable drawable) {
        leftImageView.setImageDrawable(drawable);
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }
}
