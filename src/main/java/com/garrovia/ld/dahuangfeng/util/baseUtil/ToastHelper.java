/*
 * Shows short toasts through ToastUtils, either with a caller's message or with a fixed data-error
 * message.
 */
package com.garrovia.ld.dahuangfeng.util.baseUtil;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showDataError() {
        ToastUtils.showShort("数据异常!请联系张三~~~~");
    }

}
