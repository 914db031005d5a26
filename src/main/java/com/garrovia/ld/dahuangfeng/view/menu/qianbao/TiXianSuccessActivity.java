/*
 * Confirmation screen that shows the withdrawn amount passed in the "money" string extra. The
 * top-bar back action calls finishActivity, which is overridden to open the balance screen through
 * Navigator. onDestroy posts an EventModel with code 9 after the base teardown.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.widget.TextView;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.Navigator;

public class TiXianSuccessActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private String money;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tixian_success;
    }

    @Override
    protected String getTitleText() {
        return "提现成功";
    }

    @Override
    protected void loadData() {
        money = getIntent().getStringExtra("money");
        // If the extra is missing, getStringExtra returns null, and the concatenation prints it as
        // "null".
        tvMoney.setText("已提现" + money + "元");
        setLeftClickListener(new LeftClickListener() {
            @Override
            public void onClick() {
                finishActivity();
            }
        });
    }

    @Override
    protected void finishActivity() {
        // This override replaces the base behaviour with navigation to the balance screen and does
        // not call finish() itself.
        Navigator.openBalance(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whichever way the screen is left.
        EventBusUtil.postEvent(new EventModel(9));
    }
}
