/*
 * Shows a skater picker in which each skater row toggles between selected and unselected on tap,
 * followed by one extra row at index data.size() that asks the listener to create a new skater or
 * team. Selection state lives in the shared AddSkaterListItem objects, so the caller reads its
 * choices back from the same list. The optional Event only decides which discipline is reported to
 * the listener at construction and which wording the extra row uses.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.core.DialogProvider;
import com.aldenix.figureskatingjudge.model.AddSkaterListItem;
import com.aldenix.figureskatingjudge.model.Discipline;
import com.aldenix.figureskatingjudge.model.Event;

import java.util.List;

public class AddSkaterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private AddSkaterListListener mListener;
    /**
     * May be null; a null event is treated like a singles discipline for both the listener call
     * and the extra row's text.
     */
    private Event mEvent;
    private List<AddSkaterListItem> data;

    public interface AddSkaterListListener {
        void onAddSkater();

        void onUpdateSkaterList(Discipline discipline);
    }

    public AddSkaterListAdapter(Context mContext, List<AddSkaterListItem> data, AddSkaterListListener listener, Event e) {
        this.mContext = mContext;
        this.mListener = listener;
        this.mEvent = e;
        this.data = data;
        // The listener is called from inside the constructor, so it must already be usable when
        // the adapter is built; with no event it receives Discipline.MEN.
        if (e != null) {
            mListener.onUpdateSkaterList(e.getDiscipline());
        } else {
            mListener.onUpdateSkaterList(Discipline.MEN);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_skater_layout, parent, false);
        return new SkaterListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        SkaterListViewHolder skaterListViewHolder = (SkaterListViewHolder) holder;


        // The trailing create row: with an empty list it is the only row, at position 0. Its
        // colours and alert icon are reset here because the holder may have been bound to a skater
        // before.
        if (position == data.size()) {

            skaterListViewHolder.action.setImageResource(R.drawable.add);
            skaterListViewHolder.layout.setBackgroundColor(Color.WHITE);
            skaterListViewHolder.deletedAlert.setVisibility(View.GONE);
            skaterListViewHolder.tvSkater.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));

            if(mEvent != null) {
                // Singles disciplines use the create new skater text; pairs and ice dance use the
                // create new team text.
                if (mEvent.getDiscipline() == Discipline.MEN || mEvent.getDiscipline() == Discipline.LADIES) {
                    skaterListViewHolder.tvSkater.setText(R.string.create_new_skater);
                } else if (mEvent.getDiscipline() == Discipline.PAIRS || mEvent.getDiscipline() == Discipline.ICE_DANCE) {
                    skaterListViewHolder.tvSkater.setText(R.string.create_new_team);
                }
            } else{
                skaterListViewHolder.tvSkater.setText(R.string.create_new_skater);
            }

            return;
        }

        if (data.size() > 0) {
            if (position < data.size()) {
                // Both branches set icon, background and text colour, since a recycled holder
                // keeps the look of whatever row it showed last.
                if (!data.get(position).isSelected()) {
                    skaterListViewHolder.action.setImageResource(R.drawable.add);
                    skaterListViewHolder.layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.canvasWhite));
                    skaterListViewHolder.tvSkater.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray));
                    skaterListViewHolder.tvSkater.setText(data.get(position).getSkater().getFullName());
                } else if (data.get(position).isSelected()) {
                    skaterListViewHolder.action.setImageResource(R.drawable.remove);
                    skaterListViewHolder.layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                    skaterListViewHolder.tvSkater.setTextColor(Color.BLACK);
                    skaterListViewHolder.tvSkater.setText(data.get(position).getSkater().getFullName());
                }

                // The alert icon is shown for any deleted skater, selected or not, and tapping it
                // opens the deleted-skater dialog.
                if(data.get(position).getSkater().isDeleted()){
                    skaterListViewHolder.deletedAlert.setVisibility(View.VISIBLE);
                } else {
                    skaterListViewHolder.deletedAlert.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size to make room for the trailing create row.
        return data.size() + 1;
    }

    public class SkaterListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View layout;
        ImageView action;
        TextView tvSkater;
        ImageView deletedAlert;

        public SkaterListViewHolder(View itemView) {
            super(itemView);

            action = (ImageView) itemView.findViewById(R.id.iv_action);
            layout = itemView.findViewById(R.id.skater_list_row);
            tvSkater = (TextView) itemView.findViewById(R.id.tv_add_skater_name);
            deletedAlert = itemView.findViewById(R.id.iv_deleted_icon);
            MyApplication.setFontToRalewayRegular(tvSkater);
            layout.setOnClickListener(this);
            deletedAlert.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.skater_list_row:
                    // Any position other than the trailing row toggles that item's selection in
                    // place and rebinds just that row via notifyItemChanged.
                    if (getAdapterPosition() != data.size()) {
                        AddSkaterListItem e = data.get(getAdapterPosition());
                        e.setSelected(!e.isSelected());

                        // The deleted-skater alert is shown when a deleted skater becomes
                        // unselected by this tap, not when it is selected.
                        if(e.getSkater().isDeleted() && !e.isSelected() ){
                            DialogProvider.alertDeletedSkater(mContext);
                        }

                        notifyItemChanged(getAdapterPosition());

                    } else {

                        if (getAdapterPosition() == data.size()) {
                            mListener.onAddSkater();
                        }
                    }
                    break;
                case R.id.iv_deleted_icon:
                        DialogProvider.alertDeletedSkater(mContext);
                    break;

            }
        }
    }
}
