/*
 * Shows the end-of-trip rating screen for a paid DrivingOrderVMModel order and, once it is left,
 * opens the share-end screen for the same order. loadData reads the order from the "Model" intent
 * extra, loads its image, hides the top bar's left layout and mirrors the rating into a score
 * label. Tapping tv_queding posts orderid, star and remark to carJudgesUrl and, on a successful
 * reply, dismisses the loading dialog, shows the server's message, finishes and opens the
 * share-end screen. Tapping layout_back skips the rating and takes the same finish-and-open path,
 * while finishActivity is overridden to do nothing.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收费行程结束评价
 */

public class XinChenJieShu_shoufei extends BaseTopBarActivity {

    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.rating_pingfen)
    SimpleRatingBar ratingPingfen;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    @BindView(R.id.edit_qita)
    EditText editQita;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    /**
     * Unlike the unpaid screen, this one has its own back area, bound to onClick like the confirm
     * button.
     */
    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    /**
     * Set in loadData from the intent and passed on to the share-end screen; if the extra is
     * missing, the image load in loadData throws a NullPointerException.
     */
    private DrivingOrderVMModel orderModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xinchenjieshu_shoufei;
    }

    @Override
    protected String getTitleText() {
        return "行程结束";
    }

    @Override
    protected void loadData() {
        orderModel= (DrivingOrderVMModel) getIntent().getSerializableExtra("Model");
        ImageLoader.loadImageWithPlaceholder(orderModel.getImageUrl(), imgTouxiang);
        // The left layout of the top bar is hidden, so layout_back is the only back control this
        // screen shows.
        getLeftLayout().setVisibility(View.GONE);

        ratingPingfen.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                tvFenshu.setText(FormatUtils.formatOneDecimal(rating)+"分");
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queding:
                // The loading dialog is dismissed only in onData below.
                LoadingDialogManager.getInstance().showLoading(activity);
                // Cancelling this tag first drops an earlier submit still in flight, so a double
                // tap cannot finish the screen and open the share-end screen twice.
                OkGo.getInstance().cancelTag(this);
                OkGo.post(UrlConstants.carJudgesUrl).tag(this)
                        .params("orderid", orderModel.getId())
                        .params("star", ratingPingfen.getRating())
                        .params("remark", editQita.getText().toString())
                        .execute(new LoadCallback<HttpResResponse<String>>() {
                            @Override
                            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                                LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(response.getMessage());
                                finish();
                                // The outer-class this is needed because the call runs inside the
                                // anonymous callback, where a bare this would mean the callback.
                                Navigator.openShareEnd(XinChenJieShu_shoufei.this.activity, orderModel);
                            }
                        });
                break;
            // Going back sends no rating, but it still leads to the share-end screen with the same
            // order.
            case R.id.layout_back:
                finish();
                Navigator.openShareEnd(activity, orderModel);
                break;
        }
    }

    /**
     * Left empty so that the base class's close path does nothing, leaving layout_back and a
     * successful submit as the ways off this screen.
     */
    @Override
    protected void finishActivity() {
    }
}
