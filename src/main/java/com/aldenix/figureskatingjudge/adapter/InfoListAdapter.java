/*
 * Lists plain strings, one text row each, and reports the tapped row's string to a listener. The
 * adapter keeps the caller's list by reference, so changes to that list show only after the caller
 * notifies the adapter. Each row's view holder handles its own clicks.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;

import java.util.List;

public class InfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> mItems;
    InfoListListener mInfoListListener;

    public interface InfoListListener {
        void onClick(String name);
    }

    public InfoListAdapter(List<String> items, InfoListListener listener) {
        mItems = items;
        this.mInfoListListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_info_item, parent, false);
        return new InfoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This guard skips binding for any other holder type, and onCreateViewHolder only ever
        // creates InfoItemViewHolder, so every row passes it.
        if (holder instanceof InfoItemViewHolder) {
            InfoItemViewHolder ih = (InfoItemViewHolder) holder;
            ih.tvItem.setText(mItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class InfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public InfoItemViewHolder(View view) {
            super(view);
            tvItem = (TextView) view.findViewById(R.id.tv_info_item);
            view.setOnClickListener(this);
            MyApplication.setFontToRalewayRegular(tvItem);
        }

        @Override
        public void onClick(View view) {
            // The string is looked up at click time by the holder's current position, so it
            // matches the row as it is shown now rather than as it was when bound.
            mInfoListListener.onClick(mItems.get(getAdapterPosition()));
        }

        TextView tvItem;
    }

}
