// Stand-in for the com.hjq.base date dialog: a DatePicker; 确定 hands year, month (1-12) and day to the
// listener, 取消 or back calls onCancel.
package com.hjq.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.hjq.base.BaseDialog;

public final class DateDialog {

    public interface OnListener {
        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private DatePicker picker;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected View createBody() {
            picker = new DatePicker(context);
            return picker;
        }

        @Override
        protected void confirmed(BaseDialog dialog) {
            if (listener != null) listener.onSelected(dialog, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        }

        @Override
        protected void cancelled(BaseDialog dialog) {
            if (listener != null) listener.onCancel(dialog);
        }
    }
}
