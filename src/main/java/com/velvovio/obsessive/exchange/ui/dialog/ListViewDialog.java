/*
 * Builds a themed dialog around an inflated layout holding a title and a ListView. Callers set the
 * title, adapter and item listener on the Builder and then call create, which reads them once. The
 * setters return the builder for chaining and may be called in any order; changes made after
 * create do not reach a dialog already built.
 */
package com.velvovio.obsessive.exchange.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.R;

/**
 * A dialog with a title and a list to pick from.
 */
public class ListViewDialog extends Dialog {

    public ListViewDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private ListAdapter adapter;
        private AdapterView.OnItemClickListener onItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public ListViewDialog create() {
            ListViewDialog dialog = new ListViewDialog(context, R.style.MyDialog);
            // Inflated with no parent because setContentView attaches it to the dialog; the root's
            // layout params are therefore not applied.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_listview, null);
            TextView titleView = (TextView) layout.findViewById(R.id.dialog_listview_title);
            // A null or empty title hides the title view instead of leaving a blank strip.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            ListView listView = (ListView) layout.findViewById(R.id.dialog_listview_list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(onItemClickListener);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
