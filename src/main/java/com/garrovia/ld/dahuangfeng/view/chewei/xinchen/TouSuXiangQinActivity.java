/*
 * Shows one complaint in one of two modes chosen by the "type" intent extra. "0" shows the detail
 * layout. Any other value shows the success layout, with a 历史 action that opens the complaint
 * list. The complaint is the "Model" extra passed through OrderStatusHelper.addComplaint; its
 * fields fill the header views and its advise list fills a list of stages. getTitleText sets both
 * fields, so it must run before loadData and finishActivity, which read them.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;

/**
 * 投诉详情
 */

public class TouSuXiangQinActivity extends BaseTopBarActivity {


    @BindView(R.id.layout_chengong)
    FrameLayout layoutChengong;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_xiangqing)
    LinearLayout layoutXiangqing;
    @BindView(R.id.rv_tousu)
    RecyclerView rvTousu;

    /**
     * "0" 显示详情，否则显示投诉成功
     */
    private String complaintType;

    /**
     * Set in getTitleText from the intent and read by loadData. Every header view and the stage
     * list come from this object.
     */
    private TouSuMoldel complaint;
    private BaseQuickAdapter<TouSuMoldel.ComplaintAdviseListBean, BaseViewHolder> adapter;

    @Override
    protected String getTitleText() {
        complaintType = getIntent().getStringExtra("type");
        // The screen shows whatever addComplaint returns, not the raw extra.
        complaint = OrderStatusHelper.addComplaint((TouSuMoldel) getIntent().getSerializableExtra("Model"));
        return complaintType.equals("0") ? "投诉详情" : "投诉状态";
    }

    @Override
    protected void loadData() {
        // After this branch exactly one of the two layouts is visible. Only the non-"0" mode gets
        // the right-hand 历史 action.
        if (complaintType.equals("0")) {
            layoutXiangqing.setVisibility(View.VISIBLE);
            layoutChengong.setVisibility(View.GONE);
        } else {
            layoutXiangqing.setVisibility(View.GONE);
            layoutChengong.setVisibility(View.VISIBLE);
            setRightText("历史");
            setRightClickListener(new RightClickListener() {
                @Override
                public void onClick() {
                    Navigator.openComplaintList(activity);
                }
            });
        }

        tvChepai.setText(complaint.getCarno());
        tvDianhua.setText(FormatUtils.maskPhone(complaint.getPhone()));
        tvRiqi.setText(Navigator.formatTimestamp(complaint.getTime()));
        // Same address format as the list rows: poi, a space, then gpsaddress and detailedaddress
        // with no separator.
        tvDizhi.setText(complaint.getPoi() + " " + complaint.getGpsaddress() + complaint.getDetailedaddress());
        tvMoney.setText(complaint.getTotalfee() + "元");
        OrderStatusHelper.bindComplaintStatus(complaint.getStatus(), tvType);
        ImageLoader.loadImageWithPlaceholder(complaint.getImageUrl(), imgTouxiang);

        rvTousu.setLayoutManager(new LinearLayoutManager(activity));
        // Rows come straight from the complaint's advise list. Each row's text is the stage text
        // for its status followed by its advise text.
        adapter = new BaseQuickAdapter<TouSuMoldel.ComplaintAdviseListBean, BaseViewHolder>(R.layout.rv_tousuxiangqin, complaint.getComplaintAdviseList()) {
            @Override
            protected void convert(BaseViewHolder helper, TouSuMoldel.ComplaintAdviseListBean item) {
                helper.setText(R.id.tv_tousuText, OrderStatusHelper.complaintStageText(item.getStatus()) + item.getAdvise())
                        .setText(R.id.tv_shijian, Navigator.formatTimestamp(item.getTime()));


                TextView tv_tousuRen = helper.getView(R.id.tv_tousuRen);
                TextView tv_dindanBianHao = helper.getView(R.id.tv_dindanBianHao);
                // A stage without a TouSuRen hides both the person and order-number views. Rows
                // are recycled, so the other branch must set them VISIBLE again, or a reused row
                // would stay hidden.
                if(item.getTouSuRen()==null){
                    tv_tousuRen.setVisibility(View.GONE);
                    tv_dindanBianHao.setVisibility(View.GONE);
                }else{
                    tv_tousuRen.setVisibility(View.VISIBLE);
                    tv_dindanBianHao.setVisibility(View.VISIBLE);
                    tv_tousuRen.setText(item.getTouSuRen());
                    tv_dindanBianHao.setText(item.getBianhao());
                }
            }
        };

        rvTousu.setAdapter(adapter);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tousuxiangqin;
    }

    @Override
    protected void finishActivity() {
        // Follows the mode chosen in loadData. Detail mode returns to the previous screen, while
        // the success mode opens the main tab instead.
        if (complaintType.equals("0")) {
            finish();
        } else {
            Navigator.openMainTab(activity);
        }
    }


}
