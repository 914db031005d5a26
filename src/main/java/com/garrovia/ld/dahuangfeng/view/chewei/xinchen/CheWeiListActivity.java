/*
 * Lists parking spots near the city and coordinates passed in the intent, with a top-bar filter
 * for all, paid or free spots. loadData reads the intent extras and builds the filter dialog and
 * the item helper before handing over to the base class. onRefresh fetches the list, drops items
 * that do not match the chosen filter and gives the rest to the adapter. Picking a filter option
 * stores it and refreshes. Choosing a spot opens payment with the spot id and the same
 * coordinates. Events with code 4, or code 1 carrying "1", close the screen.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.DownFilterDialog;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.ItemBinder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.SimpleAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.order.DrivingOrderPoller;
import com.garrovia.ld.dahuangfeng.util.order.ParkingOrderHelper;
import com.lzy.okgo.OkGo;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CheWeiListActivity extends BaseTopBarListActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    
    @BindView(R.id.rv_shangping)
    RecyclerView rvShangping;
    private BaseAdapter adapter;
    private ParkingOrderHelper itemHelper;
    private String city;
    private String longitude;
    private String latitude;
    private DownFilterDialog filterDialog;
    private TextView allText;
    private TextView chargeText;
    private TextView freeText;
    private DrivingOrderPoller orderPoller;
    /**
     * Starts as showing all spots and is changed only by the three options in the filter dialog.
     */
    private ShareUtil.ParkingFeeFilter feeFilter = ShareUtil.ParkingFeeFilter.QuanBu;
    
    @Override
    protected boolean needEventBus() {
        return true;
    }
    
    @Override
    protected void handleEvent(EventModel event) {
        if (event.getCode() == 1) {
            // The cast expects code-1 events to carry a String, and only the value "1" closes this
            // screen.
            if (((String) event.getData()).equals("1")) {
                finish();
            }
        } else if (event.getCode() == 4) {
            finish();
        }
        
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cheweilist;
    }
    
    @Override
    protected String getTitleText() {
        return "车位列表";
    }
    
    @Override
    protected void loadData() {
        orderPoller=new DrivingOrderPoller(activity);
        filterDialog = new DownFilterDialog(activity, R.layout.dialog_down_base);
        bindFilterViews();
        setRightClickListener(new RightClickListener() {
            @Override
            public void onClick() {
                filterDialog.show();
            }
        });
        setRightText("筛选");
        
        // The coordinates stay strings: they are sent unchanged as request parameters and parsed
        // to double only when the helper asks for them.
        city = getIntent().getStringExtra("city");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        
        itemHelper = new ParkingOrderHelper(activity, new ParkingOrderHelper.ParkingCallback() {
            
            @Override
            public void onSpotSelected(CheWeiModel model) {
                Navigator.openPayment(
                        activity, model.getParkingVM().getId() + "", longitude, latitude
                );
            }
            
            @Override
            public double getLatitude() {
                // Parsed on every call, so a missing extra throws NullPointerException here and a
                // non-numeric one throws NumberFormatException.
                return Double.parseDouble(latitude);
            }
            
            @Override
            public double getLongitude() {
                return Double.parseDouble(longitude);
            }
            
        });
        
        // Placed after the setup above, so whatever the base implementation does finds the extras,
        // the dialog and the helper already in place.
        super.loadData();
    }
    
    @Override
    protected void initAdapter() {
        adapter = new SimpleAdapterBuilder<>(activity, rvShangping, R.layout.rv_cheweilist).build()
                .setItemBinder(new ItemBinder<CheWeiModel>() {
                    @Override
                    public void convert(BaseViewHolder holder, CheWeiModel item) {
                        // itemHelper fills each row and reports a chosen spot back through
                        // onSpotSelected.
                        itemHelper.bindItem(holder, item);
                    }
                }).setEmptyText("您当前的坐标点暂时没有车位哦~");
        
    }
    
    private void bindFilterViews() {
        allText = filterDialog.getContentView().findViewById(R.id.tv_quanbu);
        chargeText = filterDialog.getContentView().findViewById(R.id.tv_shoufei);
        freeText = filterDialog.getContentView().findViewById(R.id.tv_mianfei);
        allText.setOnClickListener(this);
        chargeText.setOnClickListener(this);
        freeText.setOnClickListener(this);
        
    }
    
    @Override
    public void onRefresh() {
        // Cancels requests tagged with this activity before a new fetch begins.
        OkGo.getInstance().cancelTag(this);
        OkGo.get(UrlConstants.parkingsListUrl)
                .tag(1)
                .params("city", city)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new ListCallback<HttpResResponse<List<CheWeiModel>>>(swipeRefreshLayout,this,adapter.getData()) {
                    
                    
                    @Override
                    protected void onData(HttpResResponse<List<CheWeiModel>> listHttpResResponse, Call call, Response rawResponse) {
                        // Filtering happens on the client after download, and iterator.remove lets
                        // items be dropped while the list is being walked.
                        Iterator<CheWeiModel> iterator = listHttpResResponse.getData().iterator();
                        while (iterator.hasNext()) {
                            CheWeiModel chewei=iterator.next();
                            // ShouFei keeps only parkingtype 0 and MianFei only parkingtype 1. For
                            // example, types [0, 1, 0] leave two items under ShouFei, one under
                            // MianFei and all three under QuanBu.
                            switch (feeFilter){
                                case QuanBu:
                                
                                    break;
                                case ShouFei:
                                    if (chewei.getParkingVM().getParkingtype()!=0)
                                        iterator.remove();
                                    break;
                                case MianFei:
                                    if (chewei.getParkingVM().getParkingtype()!=1)
                                        iterator.remove();
                                    break;
                            }
                        }
                        
        
                        adapter.setData(listHttpResResponse.getData());
                    }
                    
                });
        
    }
    
    @Override
    public void onClick(View view) {
        // The dialog closes on any click. An id other than the three options leaves the filter
        // unchanged but still triggers a refresh.
        filterDialog.dismiss();
        switch (view.getId()){
            case R.id.tv_quanbu:
                feeFilter = ShareUtil.ParkingFeeFilter.QuanBu;
                break;
            case R.id.tv_shoufei:
                feeFilter = ShareUtil.ParkingFeeFilter.ShouFei;
                break;
            case R.id.tv_mianfei:
                feeFilter = ShareUtil.ParkingFeeFilter.MianFei;
                break;
        }
        onRefresh();
    }
}
