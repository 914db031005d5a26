/*
 * Detail screen for one system message. loadData reads the XiaoXiModel passed under "Model" and
 * fills the title, formatted time and content views.
 */
package com.garrovia.ld.dahuangfeng.view.menu.xiaoxi;

import android.widget.TextView;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.model.XiaoXiModel;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;

public class XiTongXiaoXiXiangQinActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private XiaoXiModel model;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xitongxiaoxixiangqing;
    }

    @Override
    protected String getTitleText() {
        return "系统消息";
    }

    @Override
    protected void loadData() {
        // Requires the launching intent to carry the model under "Model"; the system message list
        // puts it there on item click.
        model = (XiaoXiModel) this.getIntent().getSerializableExtra("Model");
        tvTitle.setText(model.getTitle());
        // The time is multiplied by 1000 before formatting, as in the list rows.
        tvTime.setText(FormatUtils.formatDateTime(model.getTime()*1000L));
        // The detail text is prefixed with two full-width spaces as a paragraph indent.
        tvContent.setText("　　" + model.getDetail());
    }
}
