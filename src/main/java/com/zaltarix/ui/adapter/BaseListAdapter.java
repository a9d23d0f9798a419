/*
 * Generic ListView adapter backed by a caller-supplied ArrayList that it keeps by reference, not
 * by copy. The mutators change that list and then call notifyDataSetChanged. getView clamps the
 * position and hands off to getRealView, which subclasses override to build rows. The setText
 * helpers and startIntent launchers are conveniences that work through the stored Context.
 */
package com.zaltarix.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BaseListAdapter<T> extends BaseAdapter {
	protected final Context mContext;
    protected ArrayList<T> mDataList;
    private LayoutInflater mInflater;


    public BaseListAdapter(Context context, ArrayList<T> datalist) {
        mContext = context;
        mDataList = datalist;
    }

    /**
     * The inflater is fetched from the context on first use and then cached.
     */
    protected LayoutInflater getLayoutInflater() {
        if (mInflater == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    public void setData(ArrayList<T> datalist) {
        mDataList = datalist;
        notifyDataSetChanged();
    }
    /**
     * A null list is replaced with an empty one and stored, so later adds through the returned
     * list are seen by the adapter.
     */
    public ArrayList<T> getData() {
        if (mDataList == null) {
            mDataList = new ArrayList<T>();
        }
        return mDataList;
    }

    /**
     * With a null list the item is dropped, yet observers are still notified.
     */
    public void addItem(T data) {
        if (mDataList!=null){
            mDataList.add(data);
        }
        notifyDataSetChanged();
    }
    public void addItem(int pos,T data) {
        if (mDataList!=null){
            mDataList.add(pos,data);
        }
        notifyDataSetChanged();
    }
    /**
     * removeItem, clear and getCount expect a non-null list and dereference it directly.
     */
    public void removeItem(T data) {
        mDataList.remove(data);
        notifyDataSetChanged();
    }
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end gives null; a negative one reaches get and throws
        // IndexOutOfBoundsException.
        if (mDataList.size()>position) return  mDataList.get(position);
        return null;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position is treated as 0, e.g. -3 renders row 0.
        position = position < 0 ? 0 : position;
        return getRealView(position, convertView, parent);
    }
    /**
     * The default returns null, so a subclass that does not override this produces no row view.
     */
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        return null;
    }
    /**
     * Empty or null text hides the view only when goneEmpty is true; otherwise the old text stays.
     * Non-empty text forces the view visible.
     */
    protected void setText(TextView view, String text, boolean goneEmpty) {
        if (TextUtils.isEmpty(text)) {
            if (goneEmpty) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
    /**
     * String.valueOf on an int is never empty, so this always sets the text, e.g. 0 shows "0".
     * Unlike the String version, it does not make the view visible.
     */
    protected void setText(TextView view, int text, boolean goneEmpty) {
        String strValue = String.valueOf(text);
        if (TextUtils.isEmpty(strValue)) {
            if (goneEmpty) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setText(strValue);
        }
    }
    protected void setText(TextView view, String text) {
        setText(view, text, false);
    }
    protected void setText(TextView view, int text) {
        setText(view, text, false);
    }
    public  void startIntent(Class<?> cla){
        Intent intent = new Intent(mContext, cla);
        mContext.startActivity(intent);
    }
    public  void startIntent(Class<?> cla, Bundle bundle){
        Intent intent = new Intent(mContext, cla);
        // A null bundle just launches without extras.
        if (bundle!=null) intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
