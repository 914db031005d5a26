/*
 * End-of-trip screen for a driving order. It fills the header from the DrivingOrderVMModel in the
 * "Model" extra, then posts the order id to the share endpoint and shows the returned text in
 * tvRes. A spinner shows until the reply arrives. The top-left icon and finishActivity both open
 * the main tab. The three clickable views dial the order's phone, start a text-share intent or
 * open the points list.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.view.menu.qianbao.JiFenListActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 行程结束--进入分享评价
 */

public class XInChenJieShu_fenxiang extends BaseTopBarActivity {
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.rating_pingfen)
    SimpleRatingBar ratingPingfen;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.img_dianhua)
    ImageView imgDianhua;
    @BindView(R.id.tv_res)
    TextView tvRes;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_goJifen)
    TextView tvGoJifen;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    /**
     * Set in loadData and used later by loadRemark and onClick, so loadData must run before
     * either.
     */
    private DrivingOrderVMModel order;

    @Override
    protected String getTitleText() {
        return "行程结束";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xinchenjieshu_pinjia;
    }

    @Override
    protected void loadData() {
        setLeftIcon(FormatUtils.getDrawable(R.drawable.img_1));
        order = ((DrivingOrderVMModel) getIntent().getSerializableExtra("Model"));

        // The custom left icon goes through finishActivity, so tapping it opens the main tab
        // instead of simply closing this screen.
        setLeftClickListener(new LeftClickListener() {
            @Override
            public void onClick() {
                finishActivity();
            }
        });

        imgDianhua.setVisibility(View.GONE);
        tvDianhua.setText(FormatUtils.maskPhone(order.getPhone()));
        // The address text is gpsaddress, detailedaddress and remark joined with no separators.
        tvDizhi.setText(order.getGpsaddress() + order.getDetailedaddress() + order.getRemark());
        // The score is turned into its string form for both the label and the star rating. A score
        // shown as "4.5" sets the label to "4.5" and the rating to 4.5.
        tvPingfen.setText(order.getScore() + "");
        ratingPingfen.setRating(Float.parseFloat(order.getScore() + ""));
        ImageLoader.loadImageWithPlaceholder(order.getImageUrl(), imgTouxiang);
        loadRemark();

    }

    /**
     * Hides the result text and shows the spinner until the share request answers. Only
     * onData swaps them back.
     */
    private void loadRemark() {
        tvRes.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        // The order id is the only parameter, and the response's data string becomes the tvRes
        // text.
        OkGo.post(UrlConstants.shareUrl)
                .params("id", order.getId())
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        tvRes.setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                        tvRes.setText(response.getData());

                    }
                });
    }

    @Override
    protected void finishActivity() {
        // Leaving this screen always opens the main tab and never calls finish here.
        Navigator.openMainTab(activity);
    }

    @OnClick({R.id.img_dianhua, R.id.tv_fenxiang, R.id.tv_goJifen})
    public void onClick(View view) {
        // Handles the three views listed in @OnClick, each starting a different action for the
        // same order.
        switch (view.getId()) {
            case R.id.img_dianhua:
                // Dials the full phone number, although tvDianhua shows it masked.
                PhoneUtils.dial(order.getPhone());
                break;
            case R.id.tv_fenxiang:
                startActivity(IntentUtils.getShareTextIntent(ShareUtil.getShareText()));
                break;
            case R.id.tv_goJifen:
                // Opens the points list on top of this screen, which stays open behind it.
                startActivity(new Intent(activity, JiFenListActivity.class));
                break;
        }
    }


}
