/*
 * Complaint screen for one order. loadData reads the phone, order number and order id extras,
 * fills the header texts, attaches a limit watcher to the description box, and sets up a photo
 * picker that allows up to six images. The send button checks for text and at least one photo,
 * then submitComplaint uploads both as a multipart post. On success it opens the main tab and
 * posts an event carrying the returned complaint model. Picker results come back through
 * onActivityResult, which forwards them to the picker created in loadData.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.TextLimitWatcher;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.PhotoPicker;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 投诉页
 */
public class TouSuActivity extends BaseTopBarActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tousu;
    }

    @Override
    protected String getTitleText() {
        return "帮助与投诉";
    }

    @BindView(R.id.layout_bangzhu)
    LinearLayout layoutBangzhu;
    @BindView(R.id.tv_touSuRen)
    TextView tvTouSuRen;
    @BindView(R.id.tv_bianHao)
    TextView tvBianHao;
    @BindView(R.id.edit_bianji)
    EditText editBianji;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.rv_zhaoPian)
    RecyclerView rvZhaoPian;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;

    private String phone;
    private String orderNo;
    private String orderId;


    @Override
    protected void loadData() {
        phone = getIntent().getStringExtra("phone");
        orderNo = getIntent().getStringExtra("orderno");
        orderId = getIntent().getStringExtra("orderid");
        // The phone number passes through FormatUtils.maskPhone before it is shown; the order
        // number is shown unchanged.
        tvTouSuRen.setText("被投诉人:" + FormatUtils.maskPhone(phone));
        tvBianHao.setText("订单编号:" + orderNo);
        // Ties editBianji to the shuliang view with a limit of 120.
        textLimitWatcher = new TextLimitWatcher(editBianji, shuliang, 120);

        // setupDefault attaches the picker to rvZhaoPian, and at most 6 images can be selected.
        photoPicker = PhotoPicker.create(activity)
                .setMaxSelectNum(6)
                .setupDefault(rvZhaoPian);
        // The right-hand top bar item opens the complaint history list.
        setRightText("历史");
        setRightClickListener(new RightClickListener() {
            @Override
            public void onClick() {
                Navigator.openComplaintList(activity);
            }
        });
    }

    private PhotoPicker photoPicker;
    private TextLimitWatcher textLimitWatcher;

    @OnClick({R.id.layout_bangzhu, R.id.tv_send, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bangzhu:
                Navigator.openWebPage(activity, UrlConstants.userGuideUrl, "用户指南");
                break;
            case R.id.tv_send:
                // The checks run in order, and empty text is reported first. With no text and no
                // photos, only the text prompt appears.
                if (editBianji.getText().toString().isEmpty()) {
                    ToastHelper.showToast("请填写遇到的问题~");
                } else if (photoPicker.getSelectedMedia().size() == 0) {
                    ToastHelper.showToast("请添加投诉照片,至少一张!");
                } else {
                    submitComplaint();
                }
                break;
            case R.id.tv_kefu:
                OrderStatusHelper.callPhone(activity);
                break;
        }
    }

    //提交投诉的方法
    private void submitComplaint() {
        LoadingDialogManager.getInstance().showLoading(activity);

        // The request is multipart so the image files can travel in the same request as the text
        // fields.
        PostRequest request = OkGo.post(UrlConstants.complaintsUrl).tag(this).isMultipart(true)
                .params("orderid", orderId)
                .params("remark", editBianji.getText().toString());


        List<File> files = new ArrayList<>();
        // Each selected item adds exactly one file, and the files follow getSelectedMedia's order.
        for (int i = 0; i < photoPicker.getSelectedMedia().size(); i++) {
            // When isCompressed is false the condition holds whatever isCut returns, so the
            // original path is used. A compressed item always uses getCompressPath.
            if (!photoPicker.getSelectedMedia().get(i).isCompressed() && (!photoPicker.getSelectedMedia().get(i).isCut() || !photoPicker.getSelectedMedia().get(i).isCompressed())) {//未压缩,使用原始图片路径
                files.add(new File(photoPicker.getSelectedMedia().get(i).getPath()));
            } else {//压缩过,使用压缩后的路径
                files.add(new File(photoPicker.getSelectedMedia().get(i).getCompressPath()));
            }
        }
        // All the files are sent under the single key images.
        request.addFileParams("images", files);
        request.execute(new LoadCallback<HttpResResponse<TouSuMoldel>>() {
            @Override
            protected void onData(HttpResResponse<TouSuMoldel> response, Call call, Response rawResponse) {
                // The loading dialog is dismissed only here, in the success callback.
                LoadingDialogManager.getInstance().dismissDialog();
                // After the main tab opens, an event with code 5 and the returned TouSuMoldel is
                // posted through EventBusUtil.
                Navigator.openMainTab(activity);
                //发送事件
                EventBusUtil.postEvent(new EventModel(5, response.getData()));
            }
        });


    }

    //选择照片的返回结果交给照片选择器处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, and then the same result is passed to the picker.
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }
}
