// Stand-in for Android-PickerView 3's TimePickerView (com.bigkoo.pickerview), not served: year..second columns as chosen by the type flags; hidden ones take their first value.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] min;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        super(builder.context, "确定", "取消", "");
        listener = builder.listener;
        min = new int[]{builder.startYear, 1, 1, 0, 0, 0};
        int[] max = {builder.endYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) pickers[i] = addColumn(min[i], max[i], builder.labels[i]);
        }
        NumberPicker.OnValueChangeListener monthDays = (picker, oldVal, newVal) -> {
            if (pickers[2] != null) pickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        if (pickers[0] != null) pickers[0].setOnValueChangedListener(monthDays);
        if (pickers[1] != null) pickers[1].setOnValueChangedListener(monthDays);
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        if (pickers[2] != null) pickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        return calendar;
    }

    private int value(int i) {
        return pickers[i] == null ? min[i] : pickers[i].getValue();
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = selected();
        calendar.set(Calendar.DAY_OF_MONTH, value(2));
        listener.onTimeSelect(calendar.getTime(), v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int startYear = 1900, endYear = 2100;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels always sit beside their column here. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
