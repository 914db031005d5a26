/*
 * Shows the user's bound plates in a pull-to-refresh list. The user can add a plate, delete one by
 * long press and confirmation, or mark one as default through its checkbox. onRefresh, deleteCarno
 * and setDefaultCarno each cancel requests tagged with this activity before sending, so starting
 * one aborts any other still running. After a delete or set-default succeeds, the adapter's list
 * is edited locally rather than reloaded. A full reload happens on refresh, or when an event with
 * code 1 and data "2" arrives, which AddChePaiActivity posts when opened from here.
 */
package com.garrovia.ld.dahuangfeng.view.menu.chepai;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.ItemBinder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.SimpleAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.CarnoModel;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.TouchUpListener;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChePaiListNewActivity extends BaseTopBarListActivity {

    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;
    @BindView(R.id.rv_chepai)
    RecyclerView rvChepai;

    /**
     * Its data list holds CarnoModel rows; getCarnoList casts it to that type.
     */
    private BaseAdapter adapter;
    /**
     * Created in loadData; it stores the long-pressed row position as its data and passes it back
     * to the right-button listener.
     */
    private ConfirmDialog deleteDialog;

    private List<CarnoModel> getCarnoList() {
        return (List<CarnoModel>) adapter.getData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chepai_list;
    }

    @Override
    protected String getTitleText() {
        return "车牌管理";
    }

    @Override
    protected void initAdapter() {
        adapter = new SimpleAdapterBuilder(activity, rvChepai, R.layout.rv_chepai_list).build()
                .setItemBinder(new ItemBinder<CarnoModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, final CarnoModel item) {
                        // The plate text shown is the prefix followed by the number, as they were
                        // sent when the plate was bound.
                        helper.setText(R.id.tv_name, item.getCarnopre() + item.getCarno());
                        final CheckBox checkBox = helper.getView(R.id.cb_moren);
                        // isdefault 0 marks the default plate.
                        if (item.getIsdefault() == 0) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                        // The listener is set on every bind, so a recycled row replaces the
                        // previous row's listener and acts on its current item.
                        checkBox.setOnTouchListener(new TouchUpListener(new TouchUpListener.TouchUpCallback() {
                            @Override
                            public void onTouchUp() {
                                // An unchecked box means the row is not yet the default, so a
                                // request is sent; an already checked box only shows a toast, so
                                // the default cannot be cleared from here.
                                if (!checkBox.isChecked()) {
                                    setDefaultCarno(item);
                                } else {
                                    ToastHelper.showToast("该车牌已是默认呢~");
                                }
                            }
                        }));
                    }
                }).setEmptyText("您没有绑定的车牌~");

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored in the dialog and comes back as an Object in
                // onRightClick, where it is unboxed to int.
                deleteDialog.setData(position);
                deleteDialog.show();
                return false;
            }
        });
        deleteDialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
            @Override
            public void onRightClick(Object position) {
                // A null position means nothing was stored, so nothing is deleted.
                if (position != null) deleteCarno((int) position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // 取消本页面之前的请求
        OkGo.getInstance().cancelTag(this);
        OkGo.get(UrlConstants.getAllCarNosUrl)
                .tag(this)
                .execute(new ListCallback<HttpResResponse<List<CarnoModel>>>(swipeRefreshLayout, this, getCarnoList()) {
                    @Override
                    protected void onData(HttpResResponse<List<CarnoModel>> response,
                            Call call,
                            Response rawResponse) {
                        adapter.setData(response.getData());
                    }
                });
    }

    @Override
    protected void loadData() {
        // initAdapter dereferences deleteDialog, so the dialog is built before super.loadData(),
        // and any path that runs initAdapter must come after this assignment.
        deleteDialog = new ConfirmDialog(activity).setTitle("删除车牌")
                .setMessage("确定删除吗?删除后不可恢复哦")
                .setLeftText("取消")
                .setRightText("删除");
        super.loadData();
    }

    @OnClick(R.id.layout_add)
    public void onClick() {
        // AddChePaiActivity echoes type "2" in its event, which handleEvent matches to reload this
        // list.
        Navigator.openAddChePai(activity, "2");
    }

    /**
     * 删除车牌
     */
    private void deleteCarno(final int position) {
        swipeRefreshLayout.setRefreshing(true);
        OkGo.getInstance().cancelTag(this);
        OkGo.post(UrlConstants.deleteCarNosUrl)
                .params("id", getCarnoList().get(position).getId())
                .tag(this)
                .execute(new LoadCallback<HttpResResponse<String>>(swipeRefreshLayout) {
                    @Override
                    protected void onData(HttpResResponse<String> response,
                            Call call,
                            Response rawResponse) {
                        // Stops the spinner started at the top of this method.
                        swipeRefreshLayout.setRefreshing(false);
                        // After removing the default row, the first remaining plate is marked
                        // default locally, as the server does. If the list is now empty, nothing
                        // is marked.
                        boolean wasDefault = getCarnoList().get(position).getIsdefault() == 0;
                        // wasDefault must be read before remove(position), which drops the row and
                        // moves later rows up; for example, deleting row 0 of three moves the old
                        // row 1 to index 0, which then becomes the default.
                        adapter.remove(position);
                        if (wasDefault && adapter.getData().size() > 0) {
                            CarnoModel model = getCarnoList().get(0);
                            model.setIsdefault(0);
                            // Writes the updated model back at index 0 so that row shows as the
                            // default.
                            adapter.setData(0, model);
                        }
                        ToastHelper.showToast("删除成功!");
                    }
                });
    }

    /**
     * 设为默认车牌
     */
    private void setDefaultCarno(final CarnoModel carno) {
        swipeRefreshLayout.setRefreshing(true);
        OkGo.getInstance().cancelTag(this);
        OkGo.post(UrlConstants.setDefaultCarNoUrl)
                .params("id", carno.getId())
                .tag(this)
                .execute(new LoadCallback<HttpResResponse<String>>(swipeRefreshLayout) {
                    @Override
                    protected void onData(HttpResResponse<String> response,
                            Call call,
                            Response rawResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Clears the flag on every plate, sets it on the new default, then
                        // redraws all rows.
                        for (CarnoModel model : getCarnoList()) {
                            model.setIsdefault(1);
                        }
                        carno.setIsdefault(0);
                        // A full redraw is used because both the old and the new default rows
                        // change.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected boolean needEventBus() {
        // Subscribes this screen to the event bus so handleEvent receives events.
        return true;
    }

    @Override
    protected void handleEvent(EventModel event) {
        // Code 1 with data "2" matches the event AddChePaiActivity posts after a bind started from
        // this screen; other codes and types are ignored.
        if (event.getCode() == 1 && ((String) event.getData()).equals("2")) {
            // The spinner is shown by hand because this reload is not started by a pull gesture.
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }
}
