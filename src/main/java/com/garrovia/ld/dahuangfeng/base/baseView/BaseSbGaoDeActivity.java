/*
 * Lightweight base for screens built on a plain Activity rather than the fragment-aware base. It
 * records itself in ActivityStack, runs initData before initViews and routes the back key to
 * finishActivity. On destroy it cancels requests tagged 1 and leaves the stack. It sets no layout,
 * so subclasses do that in initData or initViews.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import com.lzy.okgo.OkGo;

public abstract class BaseSbGaoDeActivity extends Activity {
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.push(this);
        initData(savedInstanceState);
        initViews();

    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected void initData(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void finishActivity() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //退出时取消标记为1的网络请求
        OkGo.getInstance().cancelTag(1);
        ActivityStack.remove(this);
    }
}
