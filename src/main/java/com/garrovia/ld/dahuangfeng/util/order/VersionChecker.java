/*
 * Fetches one version record from the server and, if its number is greater than the installed
 * version code, shows an upgrade ConfirmDialog whose right button posts event code 14 carrying
 * that version. forceShow makes the check visible: a loading dialog while the request runs and a
 * latest-version toast when no update is needed. Without forceShow, nothing appears unless an
 * update exists.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.VersionModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VersionChecker  {

    private Activity activity;
    private ConfirmDialog dialog;
    /**
     * False by default, so call setForceShow before check to get the loading dialog and the
     * latest-version toast.
     */
    private boolean forceShow;

    public VersionChecker(Activity activity) {
        this.activity = activity;
        forceShow = false;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    //检查版本
    public void check(){

        if(forceShow){
            LoadingDialogManager.getInstance().showLoading(activity);
        }
        // page 0 with size 1 asks for a single record. Tagging the request with this checker lets
        // it be cancelled by tag.
        OkGo.get(UrlConstants.androidVersionsUrl).tag(this)
                .params("page",0)
                .params("size",1)
                .execute(new LoadCallback<HttpResResponse<List<VersionModel>>>() {
                    @Override
                    protected void onData(HttpResResponse<List<VersionModel>> response, Call call, Response rawResponse) {

                        // Dismissed on every response, even when no loading dialog was shown.
                        LoadingDialogManager.getInstance().dismissDialog();

                        List<VersionModel> versionModels = response.data;

                        // An empty or missing list shows nothing, even with forceShow set.
                        if(versionModels != null && versionModels.size() > 0){
                            final VersionModel version = versionModels.get(0);
                            // versionNo is parsed as an int and compared with the installed
                            // version code; a non-numeric value throws NumberFormatException here.
                            // Example: a server value of 23 against an installed 22 opens the
                            // dialog.
                            int newVersionCode = Integer.parseInt(version.getVersionNo());
                            //需要更新
                            if(newVersionCode > AppUtils.getAppVersionCode()){

                                Logger.d("需要升级:最新的:"+newVersionCode + " 现在的:" + AppUtils.getAppVersionCode());

                                // The remark is passed through Navigator.decodeNewlines before it
                                // is shown. The left button cancels and the right button upgrades.
                                dialog = new ConfirmDialog(activity).setTitle("版本升级:" + version.getVersionName()).setMessage(Navigator.decodeNewlines(version.getRemark())).setLeftText("取消").setRightText("升级");
                                dialog.show();
                                dialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
                                    @Override
                                    public void onRightClick(Object data) {
                                        ToastHelper.showToast("在后台下载中...");
                                        // The download does not happen here: event 14 carrying the
                                        // version is posted for a subscriber elsewhere to handle.
                                        EventBusUtil.postEvent(new EventModel(14,version));
                                    }
                                });
                            }else{
                                if(forceShow){
                                    ToastHelper.showToast("您是最新版本");
                                }
                            }
                        }
                    }
                });
    }

}
