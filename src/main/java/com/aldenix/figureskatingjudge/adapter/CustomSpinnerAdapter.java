/*
 * Spinner adapter over a list of strings that applies the Raleway regular font to both the closed
 * spinner view and each drop-down row.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, int resourceId, List<String> data) {
        super(context, resourceId, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this ArrayAdapter constructor treats the whole resourceId layout
        // as a TextView.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        MyApplication.setFontToRalewayRegular(tv);
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        MyApplication.setFontToRalewayRegular(tv);
        return tv;
    }
}
