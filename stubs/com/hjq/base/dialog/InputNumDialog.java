// Stand-in for the com.hjq.base number input dialog: the input dialog with a digits-only field;
// 确定 hands the typed number (as text) to the listener, 取消 or back calls onCancel.
package com.hjq.base.dialog;

import android.content.Context;
import android.text.InputType;

public final class InputNumDialog {

    public interface OnListener extends InputDialog.OnListener {
    }

    public static class Builder extends InputDialog.Builder {
        public Builder(Context context) {
            super(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
