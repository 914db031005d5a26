// Stand-in for Android-PickerView 3's OptionsPickerView (com.bigkoo.pickerview), not served: up to three independent option columns, calling back with the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.submitText, builder.cancelText, builder.titleText);
        listener = builder.listener;
    }

    /** Each non-empty list becomes a column of its own. */
    public void setNPicker(List options1, List options2, List options3) {
        List[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] values = new String[lists[i].size()];
            for (int j = 0; j < values.length; j++) values[j] = String.valueOf(lists[i].get(j));
            pickers[i] = addColumn(0, values.length - 1, null);
            pickers[i].setDisplayedValues(values);
            pickers[i].setWrapSelectorWheel(false);
        }
    }

    /**
     * This stub treats setPicker like setNPicker. In the library, setPicker links its columns: the
     * second and third lists hold one sublist for each option of the column before. Here each
     * sublist becomes a single option showing its String.valueOf text.
     */
    public void setPicker(List options1, List options2, List options3) {
        setNPicker(options1, options2, options3);
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(value(0), value(1), value(2), v);
    }

    private int value(int i) {
        return pickers[i] == null ? 0 : pickers[i].getValue();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定", cancelText = "取消", titleText = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        /** NumberPicker keeps its theme's text size. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
