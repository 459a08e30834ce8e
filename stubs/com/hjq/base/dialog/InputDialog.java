// Stand-in for the com.hjq.base input dialog: one text field filled with setContent, hint from setHint;
// 确定 hands the typed text to the listener, 取消 or back calls onCancel.
package com.hjq.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.hjq.base.BaseDialog;

public final class InputDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        protected final EditText input;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            input = new EditText(context);
            input.setSingleLine();
        }

        public Builder setContent(CharSequence content) {
            input.setText(content);
            input.setSelection(input.length());
            return this;
        }

        public Builder setHint(CharSequence hint) {
            input.setHint(hint);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected View createBody() {
            return input;
        }

        @Override
        protected void confirmed(BaseDialog dialog) {
            if (listener != null) listener.onConfirm(dialog, input.getText().toString());
        }

        @Override
        protected void cancelled(BaseDialog dialog) {
            if (listener != null) listener.onCancel(dialog);
        }
    }
}
