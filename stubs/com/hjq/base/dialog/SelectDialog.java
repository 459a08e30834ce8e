// Stand-in for the com.hjq.base select dialog: a list of items, single or multiple choice, with setSelect
// marking items beforehand; 确定 hands the chosen position -> item map to the listener, 取消 or back calls onCancel.
package com.hjq.base.dialog;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SelectDialog {

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private List<?> list = new ArrayList<>();
        private boolean single;
        private int[] selected = {};
        private ListView listView;
        private OnListener<?> listener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setList(List<?> list) {
            this.list = list;
            return this;
        }

        public Builder setSingleSelect() {
            single = true;
            return this;
        }

        public Builder setSelect(int... positions) {
            selected = positions;
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected View createBody() {
            listView = new ListView(context);
            listView.setChoiceMode(single ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(context, single ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_multiple_choice, list));
            for (int position : selected) listView.setItemChecked(position, true);
            return listView;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void confirmed(BaseDialog dialog) {
            HashMap<Integer, Object> data = new HashMap<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < checked.size(); i++) {
                if (checked.valueAt(i)) data.put(checked.keyAt(i), list.get(checked.keyAt(i)));
            }
            if (listener != null) ((OnListener<Object>) listener).onSelected(dialog, data);
        }

        @Override
        protected void cancelled(BaseDialog dialog) {
            if (listener != null) listener.onCancel(dialog);
        }
    }
}
