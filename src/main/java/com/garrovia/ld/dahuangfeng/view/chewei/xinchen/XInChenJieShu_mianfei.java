/*
 * End-of-trip screen for a free order, filled entirely from the MianFeiEndModel in the "Model"
 * extra with no network call. The type field picks one of two footers. Type 1 shows imgShu, the
 * button row and img_31. Any other value shows the single tv_btn and img_30. The top-left icon
 * calls finishActivity, while tv_btn just finishes this screen.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.model.MianFeiEndModel;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.view.menu.qianbao.JiFenListActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 行程结束--进入分享评价
 */

public class XInChenJieShu_mianfei extends BaseTopBarActivity {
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
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.img_shu)
    ImageView imgShu;
    @BindView(R.id.layout_btn_type)
    LinearLayout layoutBtnType;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Set in loadData from the intent and read by onClick, so clicks are handled only after
     * loadData.
     */
    private MianFeiEndModel order;

    @Override
    protected String getTitleText() {
        return "行程结束";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xinchenjieshu_mianfei;
    }

    @Override
    protected void loadData() {
        setLeftIcon(FormatUtils.getDrawable(R.drawable.img_1));
        order = ((MianFeiEndModel) getIntent().getSerializableExtra("Model"));

        // finishActivity is not overridden here, unlike the share screen, so the left icon gets
        // the base class behaviour.
        setLeftClickListener(new LeftClickListener() {
            @Override
            public void onClick() {
                finishActivity();
            }
        });

        imgDianhua.setVisibility(View.GONE);
        tvDianhua.setText(FormatUtils.maskPhone(order.getPhone()));
        // The address here is gpsaddress then detailedaddress with no separator; the remark goes
        // to tvRes instead.
        tvDizhi.setText(order.getGpsaddress() + order.getDetailedaddress());
        tvPingfen.setText(order.getScore() + "");
        // The score's string form feeds both the label and the stars: "4.5" gives the text "4.5"
        // and a 4.5 rating.
        ratingPingfen.setRating(Float.parseFloat(order.getScore() + ""));
        ImageLoader.loadImageWithPlaceholder(order.getImageUrl(), imgTouxiang);
        tvRes.setText(order.getRemark());
        // Any type other than 1, such as 0 or an unknown value, takes the else branch.
        if (order.getType() == 1) {
            imgShu.setVisibility(View.VISIBLE);
            imgType.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_31));
            layoutBtnType.setVisibility(View.VISIBLE);
            // Each branch sets both views, so exactly one of layoutBtnType and tvBtn is visible.
            tvBtn.setVisibility(View.GONE);
        } else {
            imgShu.setVisibility(View.GONE);
            imgType.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_30));
            layoutBtnType.setVisibility(View.GONE);
            tvBtn.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_btn, R.id.img_dianhua, R.id.tv_fenxiang, R.id.tv_goJifen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // tv_btn is shown only when type isn't 1, and it closes this screen without going
                // through finishActivity.
                finish();
                break;
            case R.id.img_dianhua:
                // Dials the full phone number, although tvDianhua shows it masked.
                PhoneUtils.dial(order.getPhone());
                break;
            case R.id.tv_fenxiang:
                startActivity(IntentUtils.getShareTextIntent(ShareUtil.getShareText()));
                break;
            case R.id.tv_goJifen:
                startActivity(new Intent(activity, JiFenListActivity.class));
                break;
        }
    }

}
