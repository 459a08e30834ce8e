// Stand-in for the com.hjq.base dialog base: a framework Dialog whose Builder lays out title, body and the
// 确定/取消 buttons in code; each dialog's Builder supplies the body and what the buttons report.
package com.hjq.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        private CharSequence title, confirm = "确定", cancel = "取消";
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public B setTitle(CharSequence title) {
            this.title = title;
            return (B) this;
        }

        public B setConfirm(CharSequence confirm) {
            this.confirm = confirm;
            return (B) this;
        }

        /** null shows no cancel button. */
        public B setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return (B) this;
        }

        /** false keeps the dialog open after a button press; the listener dismisses it. */
        public B setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return (B) this;
        }

        protected abstract View createBody();

        protected abstract void confirmed(BaseDialog dialog);

        protected abstract void cancelled(BaseDialog dialog);

        protected int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }

        public BaseDialog show() {
            final BaseDialog dialog = new BaseDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(dp(16), dp(16), dp(16), dp(8));
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setTextColor(Color.BLACK);
                titleView.setPadding(0, 0, 0, dp(12));
                root.addView(titleView);
            }
            root.addView(createBody());
            LinearLayout buttons = new LinearLayout(context);
            if (cancel != null) buttons.addView(button(cancel, dialog, false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button(confirm, dialog, true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    cancelled(dialog);
                }
            });
            dialog.show();
            return dialog;
        }

        private Button button(CharSequence text, final BaseDialog dialog, final boolean confirm) {
            Button button = new Button(context);
            button.setText(text);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoDismiss) dialog.dismiss();
                    if (confirm) confirmed(dialog);
                    else cancelled(dialog);
                }
            });
            return button;
        }
    }
}
