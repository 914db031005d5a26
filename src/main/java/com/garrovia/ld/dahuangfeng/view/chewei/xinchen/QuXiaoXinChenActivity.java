/*
 * Screen that collects either a cancellation reason or a trip-end evaluation for one order, chosen
 * by the serialized "type" extra. getTitleText reads the "id" and "type" extras and picks the
 * title. loadData builds a two-column checkbox grid and then calls onRetry, which loads the label
 * list from one of two URLs into that grid. Tapping a label stores its position in
 * selectedPosition and redraws the grid so only that box is checked; the confirm button then posts
 * either the chosen label or the free text from editQita. In trip-end mode the left layout of the
 * top bar is hidden and the back action is refused.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.ItemBinder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.SimpleAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.LableModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 作用:取消原因页(订单结束前评价页)
 * 取消行程 也有可能用于行程结束前的评价
 */
public class QuXiaoXinChenActivity extends BaseTopBarActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_quxiaoxinchen;
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.edit_qita)
    EditText editQita;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    /**
     * Snapshot of the adapter's data taken at submit time and indexed by selectedPosition.
     */
    private List<LableModel> lableModels;

    private String orderId;
    /**
     * quxiao means cancel mode. Any other value, including null when the extra is absent, takes
     * the trip-end path in every branch below.
     */
    private ShareUtil.OrderOperation actionType;


    @Override
    protected String getTitleText() {
        // orderId and actionType are assigned only here, so onRetry, onClick and finishActivity
        // rely on this method having run first.
        orderId = getIntent().getStringExtra("id");
        actionType = (ShareUtil.OrderOperation) getIntent().getSerializableExtra("type");
        String title;
        if (actionType == ShareUtil.OrderOperation.quxiao) {
            title = "取消原因";
        } else {
            // Hiding the left layout removes the on-screen way back, which matches finishActivity
            // refusing to close in this mode.
            getLeftLayout().setVisibility(View.GONE);
            title = "行程结束";
        }
        return title;
    }

    @Override
    protected void onRetry() {
        // Cancel mode loads the cancellable reasons and every other mode loads the judge labels.
        // Both return a list of LableModel that goes straight into the adapter.
        showLoading();

        (actionType == ShareUtil.OrderOperation.quxiao ? OkGo.get(UrlConstants.getCancellablesUrl) : OkGo.get(UrlConstants.getJudgeLabelsUrl))
                .execute(new LoadCallback<HttpResResponse<List<LableModel>>>() {
                    @Override
                    protected void onData(HttpResResponse<List<LableModel>> response, Call call, Response rawResponse) {
                        adapter.setData(response.getData());
                        showContent();
                    }

                    @Override
                    public void onFailure(Call call, Response rawResponse, Exception e) {
                        // On failure the error state is shown and the screen closes through
                        // finish(). Because this bypasses finishActivity, it also closes the
                        // trip-end screen.
                        super.onFailure(call, rawResponse, e);
                        showError();
                        finish();
                    }
                });

    }

    @Override
    protected void loadData() {

        ItemBinder<LableModel> itemBinder = new ItemBinder<LableModel>() {
            @Override
            public void convert(BaseViewHolder holder, LableModel data) {

                CheckBox checkBox = holder.getView(R.id.cb_chewei);
                checkBox.setText(data.getTitle());
                // The checked state always comes from selectedPosition, not from the checkbox's
                // own toggle, so rebinding after notifyDataSetChanged leaves at most one box
                // checked.
                if (holder.getLayoutPosition() == selectedPosition) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the box that is already selected keeps it selected. The position
                        // does not change and the rebind checks it again, so a tap never returns
                        // selectedPosition to -1.
                        selectedPosition = holder.getLayoutPosition();
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };

        // Two-column grid that uses rv_biaoqian for each label. The item binder is set after
        // build, and onRetry fills the data later.
        adapter = new SimpleAdapterBuilder<LableModel>(activity, rvList, R.layout.rv_biaoqian)
                .setLayoutManager(new GridLayoutManager(activity, 2))
                .setShowEmptyView(false)
                .build()
                .setItemBinder(itemBinder);

        // The adapter must exist before this call, because onData writes into it.
        onRetry();
    }

    private BaseAdapter adapter;
    /**
     * -1 means no label is chosen, and in that case the text in editQita is sent instead.
     */
    private int selectedPosition = -1;

    @OnClick(R.id.tv_queding)
    public void onClick() {
        // A submission needs a chosen label or non-empty text. If both are present, the label wins
        // and the text is ignored.
        if (selectedPosition == -1 && editQita.getText().toString().isEmpty()) {
            ToastHelper.showToast("请选择或者填写反馈~");


        } else {
            LoadingDialogManager.getInstance().showLoading(activity);
            // Both submissions are tagged with this activity, so this line cancels an earlier
            // submit that is still in flight before sending again.
            OkGo.getInstance().cancelTag(this);
            lableModels = adapter.getData();
            //取消
            if (actionType == ShareUtil.OrderOperation.quxiao) {

                // Example: if label 2 is chosen and has title T and id 7, this sends id=orderId,
                // lable=T and lableid="7". If no label is chosen and text has been typed, lable
                // carries the text and lableid is empty.
                OkGo.post(UrlConstants.cancelFreeUrl).tag(this)
                        .params("id", orderId)
                        .params("lable", selectedPosition == -1 ? editQita.getText().toString() : lableModels.get(selectedPosition).getTitle())
                        .params("lableid", selectedPosition == -1 ? "" : lableModels.get(selectedPosition).getId() + "")
                        .execute(new LoadCallback<HttpResResponse<String>>() {
                            @Override
                            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                                // The loading dialog is dismissed only in onData; on success the
                                // user is returned to the main tab.
                                LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(response.getMessage());
                                Navigator.openMainTab(activity);
                            }
                        });
            }
            //完成
            else {
                // Same values as the cancel branch, but under different keys: the order goes in
                // orderid and the label id goes in id.
                OkGo.post(UrlConstants.carJudgesUrl).tag(this)
                        .params("orderid", orderId)
                        .params("lable", selectedPosition == -1 ? editQita.getText().toString() : lableModels.get(selectedPosition).getTitle())
                        .params("id", selectedPosition == -1 ? "" : lableModels.get(selectedPosition).getId() + "")
                        .execute(new LoadCallback<HttpResResponse<String>>() {
                            @Override
                            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                                LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(response.getMessage());
                                Navigator.openMainTab(activity);
                            }
                        });
            }
        }
    }

    //重写返回键,行程结束的时候禁止返回操作。
    @Override
    protected void finishActivity() {

        // Only cancel mode may close. In trip-end mode a back press shows the feedback prompt
        // instead, so the user has to submit.
        if (actionType == ShareUtil.OrderOperation.quxiao) {
            finish();
        } else {
            ToastHelper.showToast("请选择或者填写反馈~");
        }
    }
}
