/*
 * Lets the logged-in user edit their profile and save it. loadData fills the views from
 * Navigator.getUser(). The gender picker, the date picker and the photo picker then change
 * tvXinbie, birthday and avatarFile. saveUserInfo posts every field as one multipart request,
 * stores the returned user and closes the screen. The top bar's back action and finishActivity
 * both open exitDialog, whose left button closes without saving and whose right button saves.
 * refreshViews is the one place that renders birthday and avatarFile, so call it after changing
 * either.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.baseUtil.PhotoPicker;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements both picker listeners so that initPickers can pass this same instance as the callback
 * to the time picker and to the options picker.
 */
public class XiuGaiGeRenXinXiActivity extends BaseTopBarActivity implements OnOptionsSelectListener, OnTimeSelectListener {


    @BindView(R.id.layout_touxiang)
    LinearLayout layoutTouxiang;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.edit_ninCheng)
    EditText editNinCheng;
    @BindView(R.id.tv_xinbie)
    TextView tvXinbie;
    @BindView(R.id.layout_xinbie)
    LinearLayout layoutXinbie;
    @BindView(R.id.tv_shengRi)
    TextView tvShengRi;
    @BindView(R.id.layout_shengRi)
    LinearLayout layoutShengRi;
    @BindView(R.id.edit_ZhiYe)
    EditText editZhiYe;
    @BindView(R.id.edit_qianMing)
    EditText editQianMing;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiugaigerenxinxi;
    }

    @Override
    protected String getTitleText() {
        return "个人信息";
    }

    /**
     * Both pickers are built once in initPickers and are only shown from onClick.
     */
    private TimePickerView timePicker;
    private OptionsPickerView optionsPicker;

    /**
     * Null until a photo is picked in onActivityResult. While it is null, saveUserInfo adds no
     * image part to the request.
     */
    private File avatarFile;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;

    private PhotoPicker photoPicker;
    private List<String> genders;
    private UserModel user;
    private ConfirmDialog exitDialog;
    /**
     * Milliseconds, as returned by Date.getTime. 0 means unset and is rendered as empty text by
     * refreshViews.
     */
    private long birthday;

    @Override
    protected void loadData() {
        // Built before the user check, so showExitDialog always has a dialog, even on the
        // early-finish path.
        exitDialog = new ConfirmDialog(activity)
                .setTitle("保存退出")
                .setMessage("是否保存并退出?")
                .setLeftText("直接退出")
                .setRightText("保存并退出");
        exitDialog.setOnLeftClickListener(new ConfirmDialog.OnDialogLeftClickListener() {
            @Override
            public void onLeftClick(Object data) {
                finish();
            }
        });
        exitDialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
            @Override
            public void onRightClick(Object data) {

                // Same path as the Save button. The screen closes only from the request's
                // onData, so any other outcome leaves it open.
                saveUserInfo();
            }
        });


        photoPicker = PhotoPicker.create(activity)
                .setMaxSelectNum(1);

        initPickers();

        setRightText("保存");

        // A null user means the session is unusable. The method logs out, tells the user,
        // finishes, and returns before any field is read from the null user.
        user = Navigator.getUser();
        if (user == null) {
            Navigator.logout();
            ToastHelper.showToast("账户异常,请重新登录!");
            finish();
            return;
        }
        ImageLoader.loadImageWithPlaceholder(user.getImageUrl(), imgTouxiang);
        tvId.setText(user.getLogin());
        tvXinbie.setText(user.getSex());
        editNinCheng.setText(user.getNickName());
        editZhiYe.setText(user.getOccupation());
        editQianMing.setText(user.getSignaTure());
        // Copied into the field so that an untouched birthday is sent back unchanged by
        // saveUserInfo.
        birthday = user.getBirthDay();

        // avatarFile is still null here, so this only renders the birthday text. The avatar
        // already came from user.getImageUrl() above.
        refreshViews();

        // The top bar's back button asks before leaving instead of closing at once.
        setLeftClickListener(new LeftClickListener() {
            @Override
            public void onClick() {
                showExitDialog();
            }
        });
        setRightClickListener(new RightClickListener() {
            @Override
            public void onClick() {

                saveUserInfo();
            }
        });
    }

    /**
     * Sends the current content of every field, not only the changed ones. sex is the text of
     * tvXinbie, which holds either the stored value or the last picker choice. Only onData in this
     * method dismisses the loading dialog, saves the returned user through Navigator.saveUser and
     * finishes the screen.
     */
    private void saveUserInfo() {
        LoadingDialogManager.getInstance().showDefaultLoading(activity);
        PostRequest request = OkGo.post(UrlConstants.updateAccountUrl)
                .isMultipart(true)
                .params("nickName", editNinCheng.getText().toString())
                .params("sex", tvXinbie.getText().toString())
                .params("birthDay", birthday)
                .params("occupation", editZhiYe.getText().toString())
                .params("signaTure", editQianMing.getText().toString());
        if (avatarFile != null) {
            request.params("image", avatarFile);
        }
        request.execute(new LoadCallback<HttpResResponse<UserModel>>() {
            @Override
            protected void onData(HttpResResponse<UserModel> response, Call call, Response rawResponse) {
                LoadingDialogManager.getInstance().dismissDialog();
                Navigator.saveUser(response.getData());
                ToastHelper.showToast(response.getMessage());
                finish();
            }
        });
    }

    private void initPickers() {
        // List order fixes the index that onOptionsSelect receives: 0 is 男, 1 is 女, 2 is 保密.
        genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        genders.add("保密");

        // The six flags enable the first three columns (year, month, day) and disable the time
        // columns. The empty labels remove the unit text beside each column.
        timePicker = new TimePickerView.Builder(activity, this).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "").build();

        // The picker opens on today's date, not on the stored birthday.
        timePicker.setDate(Calendar.getInstance());

        optionsPicker = new OptionsPickerView.Builder(activity, this).build();
        // One column only, so the second and third option lists are null.
        optionsPicker.setPicker(genders, null, null);
    }

    private void refreshViews() {
        if (birthday == 0) {
            tvShengRi.setText("");
        } else {
            tvShengRi.setText(FormatUtils.formatDateChinese(birthday));
        }
        // Reloads the image only when a local file was picked. Otherwise the image loaded from the
        // user's URL stays.
        if (avatarFile != null) {
            ImageLoader.loadImageWithPlaceholder(avatarFile, imgTouxiang);
        }
    }

    @OnClick({R.id.layout_touxiang, R.id.layout_xinbie, R.id.layout_shengRi})
    public void onClick(View view) {
        // Hides the keyboard first so that an EditText with focus does not leave it covering the
        // picker that opens next.
        KeyboardUtils.hideSoftInput(activity);
        switch (view.getId()) {
            case R.id.layout_touxiang://选择头像
                photoPicker.pickPhoto();
                break;
            case R.id.layout_xinbie://选择性别
                optionsPicker.show();
                break;
            case R.id.layout_shengRi://选择生日
                timePicker.show();
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stores epoch milliseconds, the same unit that saveUserInfo sends as birthDay and that
        // refreshViews formats.
        birthday = date.getTime();
        refreshViews();
    }

    @Override
    public void onOptionsSelect(int genderIndex, int option2, int options3, View v) {
        // Single-column picker, so only genderIndex matters.
        tvXinbie.setText(genders.get(genderIndex));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must reach photoPicker first, so that getSelectedMedia reflects this
        // selection before it is read.
        photoPicker.onActivityResult(requestCode, resultCode, data);
        // Only the first item is used; setMaxSelectNum(1) limits the selection to one.
        if (photoPicker.getSelectedMedia() != null && photoPicker.getSelectedMedia().size() > 0) {
            // The condition is true exactly when the item is compressed, and then the compressed
            // path is used. Otherwise the original path is used.
            if (photoPicker.getSelectedMedia().get(0).isCompressed() ||
                    photoPicker.getSelectedMedia().get(0).isCut() && photoPicker.getSelectedMedia().get(0).isCompressed()) {
                avatarFile = new File(photoPicker.getSelectedMedia().get(0).getCompressPath());
            } else {
                avatarFile = new File(photoPicker.getSelectedMedia().get(0).getPath());
            }
            refreshViews();
        }
    }

    @Override
    protected void finishActivity() {
        showExitDialog();
    }

    private void showExitDialog() {
        exitDialog.show();
    }
}
