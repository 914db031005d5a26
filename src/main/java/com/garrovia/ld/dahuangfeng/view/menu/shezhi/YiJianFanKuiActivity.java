/*
 * A feedback form with a suggestion box limited to 100 characters, a contact field and up to six
 * picked photos, all sent as one multipart POST. loadData sets up the PhotoPicker on rvZhaoPian
 * and the character-limit watcher. onClick checks both text fields, shows a loading dialog the
 * user cannot cancel, and uploads the text and the chosen image files. Upload progress rewrites
 * the dialog message, and on success the dialog closes, the server's message is shown and the
 * screen finishes. onActivityResult passes picker results to photoPicker, which is how the
 * selected media list gets filled.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.TextLimitWatcher;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.PhotoPicker;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YiJianFanKuiActivity extends BaseTopBarActivity {
    @BindView(R.id.edit_yijian)
    EditText editYijian;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;
    @BindView(R.id.edit_lianXiFangShi)
    EditText editLianXiFangShi;
    @BindView(R.id.rv_zhaoPian)
    RecyclerView rvZhaoPian;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }

    @Override
    protected void loadData() {
        //加载图片视频选择框
        photoPicker=PhotoPicker.create(activity)
                .setMaxSelectNum(6)
                .setupDefault(rvZhaoPian);
        //输入框字数限制为100
        textLimiter = new TextLimitWatcher(editYijian,tvZishu,100);
    }
    /**
     * Created in loadData and read both by onClick for the selected media and by onActivityResult
     * for picker results.
     */
    private PhotoPicker photoPicker;

    /**
     * Assigned only in loadData, so the watcher over editYijian and tvZishu stays referenced by
     * the activity.
     */
    private TextLimitWatcher textLimiter;

    @OnClick(R.id.tv_btn)
    public void onClick() {
        // The empty check is on the raw text, so a suggestion of only spaces counts as filled in.
        if (editYijian.getText().toString().isEmpty()) {
            ToastHelper.showToast("请填写您的建议~");
        } else {
            if (editLianXiFangShi.getText().toString().isEmpty()) {
                ToastHelper.showToast("请填写您的联系方式~");
            } else {
                // The dialog cannot be cancelled by the user, and onData is where it is
                // dismissed.
                LoadingDialogManager.getInstance().showNonCancelableLoading(activity,"上传中...");
                // Tagged with the activity, and marked multipart so that both the text params and
                // the image files go in one request.
                PostRequest request = OkGo.post(UrlConstants.suggestionsUrl)
                        .tag(this)
                        .isMultipart(true)
                        .params("remark", editYijian.getText().toString())
                        .params("phone", editLianXiFangShi.getText().toString());
                // One file per selected media item, in selection order, and with no selection the
                // list stays empty.
                List<File> images = new ArrayList<>();
                for (int i = 0; i < photoPicker.getSelectedMedia().size(); i++) {
                    // The condition reduces to !isCompressed(): when it is false, the part in
                    // parentheses is also true, so isCut never changes the result. A compressed
                    // item sends getCompressPath, and an uncompressed item sends getPath even if
                    // it was cut.
                    images.add(!photoPicker.getSelectedMedia().get(i).isCompressed()
                            && (!photoPicker.getSelectedMedia().get(i).isCut() || !photoPicker.getSelectedMedia().get(i).isCompressed()) ?
                            new File(photoPicker.getSelectedMedia().get(i).getPath()) : new File(photoPicker.getSelectedMedia().get(i).getCompressPath()));
                }
                // All files share the single field name images.
                request.addFileParams("images", images);
                request.execute(new LoadCallback<HttpResResponse<String>>(){
                            @Override
                            protected void onData(HttpResResponse<String> data, Call call, Response response) {
                                // The dialog opened before the request is closed here on success,
                                // before the screen finishes.
                                LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(data.getMessage());
                                finish();
                            }

                            @Override
                            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                Logger.d("currentSize:"+currentSize);
                                Logger.d("totalSize:"+totalSize);
                                Logger.d("progress:"+progress);
                                Logger.d("networkSpeed:"+networkSpeed);
                                // progress goes from 0 to 1, so it is scaled by 100 before
                                // formatting; 0.375 becomes 37.5 and is passed to
                                // formatWholeNumber.
                                LoadingDialogManager.getInstance().updateMessage("上传图片中("+ FormatUtils.formatWholeNumber(progress*100)+"%)");

                            }
                        });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets every activity result, and it decides from the request code whether the
        // result is its own.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

}
