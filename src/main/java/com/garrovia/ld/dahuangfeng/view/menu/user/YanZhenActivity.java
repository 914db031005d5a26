/*
 * A slider confirmation screen that sends an SMS code. The "type" and "phone" intent extras are
 * passed unchanged to the inherited sendSmsCode once the bar is dragged to its maximum. When
 * onSmsCodeSent is called, the screen broadcasts event code 7 carrying the countdown seconds and
 * then closes.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseActivity;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;

public class YanZhenActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yanzhen;
    }

    @BindView(R.id.bar_view)
    DragSeekBarView barView;

    /**
     * Both values come from intent extras in loadData and are passed on without checks.
     */
    private String type;
    private String phone;

    @Override
    protected void loadData() {
        type=getIntent().getStringExtra("type");
        phone=getIntent().getStringExtra("phone");

        // Fires when the bar reaches its maximum. The non-cancelable loading dialog keeps the user
        // from dismissing it while the SMS request is sent.
        barView.setOnMaxProgress(new DragSeekBarView.OnMaxProgressListener() {
            @Override
            public void onMaxProgress() {
                LoadingDialogManager.getInstance().showNonCancelableLoading(activity,"短信发送中..");
                //发送短信
                sendSmsCode(phone,type);
            }
        });
    }

    @Override
    protected void onSmsCodeSent(String seconds) {
        // 7: SMS code sent
        EventBusUtil.postEvent(new EventModel(7,seconds));
        // XiuGaiMiMaOrDianHuaActivity reads this event's data as countdown seconds and uses 30
        // when it is not a number.
        finish();
    }
}
