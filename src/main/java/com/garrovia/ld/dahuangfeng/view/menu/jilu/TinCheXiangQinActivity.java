/*
 * Shows one parking order in full, together with a map marker at its position. loadData reads the
 * order that TinCheJiLuFragment put into the intent, fills the bound views with the same
 * formatting the list row uses, then places a marker and moves the map to the order's coordinates.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseMapActivity;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;

/**
 * 抢车位行程详情界面
 */

public class TinCheXiangQinActivity extends BaseMapActivity {


    @BindView(R.id.mapview_main)
    MapView mapviewMain;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;


    private DrivingOrderVMModel order;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tinchexiangqin;
    }


    @Override
    protected String getTitleText() {
        return "停车详情";
    }

    @Override
    protected void loadData() {
        // The base map activity's loadData runs first, before the marker and camera calls below.
        super.loadData();
        // The "Model" extra is required. Without it, order is null and the first getter call on it
        // fails.
        order = (DrivingOrderVMModel) getIntent().getSerializableExtra("Model");
        ImageLoader.loadImageWithPlaceholder(order.getImageUrl(), imgTouxiang);
        OrderStatusHelper.bindTripStatus(order.getStatus(), tvZhuangtai);
        tvDianhua.setText(FormatUtils.maskPhone(order.getPhone()));
        tvDizhi.setText(order.getGpsaddress() + order.getDetailedaddress() + order.getRemark());
        // Multiplying by 1000L keeps the product in long, as in the list row, so large time values
        // do not overflow int.
        tvShijian.setText(FormatUtils.formatDateTime(order.getOrdertime() * 1000L));
        tvJiage.setText(order.getTotalfee() + "元");
        tvChepai.setText(order.getCarno());
        // The marker is added before the camera moves, and both use the same latitude and
        // longitude, so the view centres on the marker.
        addMarker(R.drawable.img_49, order.getLatitude(), order.getLongitude());
        moveToLocation(order.getLatitude(), order.getLongitude());
    }
}
