/*
 * Shows how many characters remain in an EditText on a counter TextView and recolours the counter
 * at the limit; the constructor attaches itself to the field, so creating one is enough.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;

public class TextLimitWatcher implements TextWatcher {
    private EditText editText;
    private int maxLength;
    private TextView counterView;


    /**
     * @param editText    要监听的EditText
     * @param counterView 计数器TextView
     * @param maxLength   限制的字符长度
     */
    public TextLimitWatcher(EditText editText, TextView counterView, int maxLength) {
        this.counterView = counterView;
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Shows the full limit, which onTextChanged then replaces in the same edit with limit
        // minus length, e.g. 50 - 12 shows 38.
        counterView.setText(maxLength + "");

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        counterView.setText((maxLength - editText.length()) + "");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only an exact length match uses hong1; every other length uses hui1.
        if (editText.length() == maxLength) {
            counterView.setTextColor(FormatUtils.getColor(R.color.hong1));
        } else {
            counterView.setTextColor(FormatUtils.getColor(R.color.hui1));

        }

    }
}
