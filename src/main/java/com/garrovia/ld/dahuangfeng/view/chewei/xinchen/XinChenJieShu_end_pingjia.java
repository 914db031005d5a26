/*
 * Shows the end-of-trip rating screen for a GanXieFeiModel order and sends the user's star rating
 * and remark to the server. loadData reads the order from the "Model" intent extra, loads its
 * image, hides the top bar's left layout and mirrors the rating into a score label. Tapping
 * tv_queding posts orderid, star and remark; a successful reply dismisses the loading dialog,
 * shows the server's message and finishes the screen. finishActivity is overridden to show a toast
 * instead of closing, and onDestroy resets the application's dialog-showing flag.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.GanXieFeiModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 行程结束评价，评价后才能关闭
 */

public class XinChenJieShu_end_pingjia extends BaseTopBarActivity {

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
     * Filled in loadData from the intent; if the "Model" extra is absent the cast yields null and
     * the next line throws a NullPointerException.
     */
    private GanXieFeiModel orderModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xinchenjieshu_end_pingjia;
    }

    @Override
    protected String getTitleText() {
        return "行程结束";
    }

    @Override
    protected void loadData() {
        orderModel= (GanXieFeiModel) getIntent().getSerializableExtra("Model");
        ImageLoader.loadImageWithPlaceholder(orderModel.getImageUrl(),imgTouxiang);

        // The left layout of the top bar is hidden so that it offers no way off this screen before
        // the rating is sent.
        getLeftLayout().setVisibility(View.GONE);


        ratingPingfen.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The label shows the formatted rating followed by 分 and follows every change,
                // whether made by the user or by code.
                tvFenshu.setText(FormatUtils.formatOneDecimal(rating)+"分");
            }
        });
    }

    @OnClick(R.id.tv_queding)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queding:
                // The loading dialog is dismissed only in onData below.
                LoadingDialogManager.getInstance().showLoading(activity);
                // Cancelling this tag first drops any earlier submit still in flight, so a second
                // tap does not lead to two replies that each call finish.
                OkGo.getInstance().cancelTag(this);
                // star is read from the rating bar at tap time, and remark is sent as an empty
                // string when nothing was typed.
                OkGo.post(UrlConstants.publishJudgesUrl).tag(this)
                        .params("orderid", orderModel.getId())
                        .params("star", ratingPingfen.getRating())
                        .params("remark", editQita.getText().toString())
                        .execute(new LoadCallback<HttpResResponse<String>>() {
                            @Override
                            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                                LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(response.getMessage());
                                // finish is called directly, not through finishActivity, whose
                                // override here only shows a toast.
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void finishActivity() {
        // The base class's close path only shows a toast here and does not close the screen.
        ToastHelper.showToast("评价后才能关闭哦~");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is reset in onDestroy so that it is cleared however the screen ends, not only
        // after a successful submit.
        MyApplication.getInstance().setDialogShowing(false);
    }
}
