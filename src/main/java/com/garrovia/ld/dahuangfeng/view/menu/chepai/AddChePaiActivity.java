/*
 * Lets the user bind a new licence plate. A two-column picker builds the prefix from a province
 * character and a letter A–Z, the user types the rest, and a JSON POST sends prefix, number and
 * default flag. loadData has to run first, because it fills the picker lists and builds the
 * pickerView that onClick shows. On a successful response the screen closes and posts an
 * EventModel with code 1 and the launch extra "type", so the screen that opened this page can
 * reload.
 */
package com.garrovia.ld.dahuangfeng.view.menu.chepai;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddChePaiActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_paizhao)
    TextView tvPaizhao;//车牌
    @BindView(R.id.cb_moren)
    CheckBox cbMoren;// 设置默认
    @BindView(R.id.tv_bangDin)
    TextView tvBangDin;//绑定车牌
    @BindView(R.id.edit_num)
    EditText editNum;

    /**
     * Province characters for the picker's first column; initPlateData replaces the list created
     * in loadData with a fixed-size list view over provinceNames.
     */
    private List<String> provinces;
    /**
     * Letters for the second column, filled in place by initPlateData with "A" to "Z".
     */
    private List<String> letters;
    private String[] provinceNames;
    private OptionsPickerView pickerView;
    /**
     * Intent extra "type", sent back as the event data after a successful bind so the listening
     * screen can tell the event is meant for it.
     */
    private String type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_addchepai;
    }

    @Override
    protected String getTitleText() {
        return "绑定新车牌";
    }

    @Override
    protected void loadData() {
        type = getIntent().getStringExtra("type");
        provinces = new ArrayList<>();
        letters = new ArrayList<>();
        // Must run before setNPicker below, which is handed the lists as they are at that moment.
        initPlateData();
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int provinceIndex, int letterIndex, int option3, View v) {
                // For example, "京" and "A" give the prefix "京A".
                tvPaizhao.setText(provinces.get(provinceIndex) + letters.get(letterIndex));
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("车牌选择").setContentTextSize(20).build();
        // The third column is null, so the picker shows only province and letter.
        pickerView.setNPicker(provinces, letters, null);
    }

    @OnClick({R.id.tv_paizhao, R.id.tv_bangDin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paizhao:
                // Hides the keyboard opened from the number field first so it does not cover the
                // picker.
                KeyboardUtils.hideSoftInput(activity);
                pickerView.show();
                break;
            case R.id.tv_bangDin://绑定
                // Only the typed number is checked; the prefix is sent as whatever tvPaizhao
                // currently shows, whether or not a picker choice was made.
                if (StringUtils.isEmpty(editNum.getText().toString())) {
                    ToastHelper.showToast("请输入车牌号码~");
                    return;
                }
                bindCarno();
                break;
        }
    }

    /**
     * 绑定车牌
     */
    private void bindCarno() {
        HashMap<String, String> params = new HashMap<>();
        params.put("carnopre", tvPaizhao.getText().toString());
        params.put("carno", editNum.getText().toString());
        // A checked box sends "0" and an unchecked one "1", matching the list screen, where 0
        // marks the default plate.
        params.put("isdefault", cbMoren.isChecked() ? "0" : "1");
        LoadingDialogManager.getInstance().showLoadingWithMessage(activity, "绑定中...");
        // 取消本页面之前的请求
        OkGo.getInstance().cancelTag(this);
        // The request is tagged with this activity, so a later cancelTag(this) aborts it; onData
        // is the only place in this class that dismisses the loading dialog.
        OkGo.post(UrlConstants.createCarNosUrl)
                .tag(this)
                .upJson(new Gson().toJson(params))
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response,
                            Call call,
                            Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast("绑定成功!");
                        finish();
                        // The event is posted after finish(), so the list screen gets it while
                        // this page is closing.
                        EventBusUtil.postEvent(new EventModel(1, type));// 通知车牌列表刷新数据
                    }
                });
    }

    /**
     * 初始化省份数据
     */
    private void initPlateData() {
        // Codes 65 to 90 are 'A' to 'Z', which gives 26 entries.
        for (int i = 65; i < 91; i++) {
            letters.add("" + (char) i);
        }
        provinceNames = new String[]{"浙", "京", "津", "沪", "渝", "宁", "藏", "蒙", "新", "桂", "粤", "冀", "豫", "云", "辽", "黑", "湘", "皖",
                "鲁", "苏", "赣", "鄂", "甘", "晋", "陕", "吉", "闽", "贵", "青", "川", "琼"};
        // Arrays.asList returns a fixed-size list backed by provinceNames, so adding to or
        // removing from provinces would throw.
        provinces = Arrays.asList(provinceNames);
    }
}
