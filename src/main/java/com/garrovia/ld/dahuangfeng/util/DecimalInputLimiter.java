/*
 * Limits EditText input to two decimal places through a single enum instance that attaches a
 * TextWatcher and a focus listener to each field given. The watcher measures digits after the last
 * dot in onTextChanged, then in afterTextChanged drops the final character when there are too many
 * and prefixes a leading dot with 0; losing focus strips a trailing dot.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 限制输入框最多输入两位小数
 */
public enum DecimalInputLimiter {
    INSTANCE;

    public void limitTwoDecimalPlaces(@NonNull EditText... editTexts) {
        for (EditText editText : editTexts) {
            applyTwoDecimalFilter(editText);
        }
    }

    private void applyTwoDecimalFilter(@NonNull final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged and read in afterTextChanged of the same edit.
            boolean overTwoDecimals;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //是否超过小数点后两位
                if (s.toString().contains(".")) {
                    // Length minus the dot index counts the dot plus the digits after it: "1.234"
                    // has length 5 and its dot at 1, giving 4, which is over the limit, while
                    // "1.23" gives 3.
                    if (s.length() - s.toString().lastIndexOf(".") >= 4) {
                        overTwoDecimals = true;
                    } else {
                        overTwoDecimals = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (overTwoDecimals) {
                        // setText fires this watcher again, and the re-run sees the shortened
                        // text, so trimming stops once two decimals remain; the cursor is then
                        // moved to the end.
                        editText.setText(s.toString().substring(0, s.toString().length() - 1));
                        editText.setSelection(editText.getText().length());
                    }
                    if (s.toString().startsWith(".")) {
                        // ".5" becomes "0.5", with the cursor again placed at the end.
                        editText.setText("0" + s);
                        editText.setSelection(editText.getText().length());
                    }
                }

            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText input = (EditText) v;
                if (!hasFocus) {
                    if (input.getText() != null) {
                        if (input.getText().toString().endsWith(".")) {
                            editText.setText(input.getText().subSequence(0, input.getText().length() - 1));
                            editText.setSelection(editText.getText().length());
                        }
                    }
                }
            }
        });
    }
}
