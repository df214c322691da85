/*
 * Shows one card per judge for a single element's GOE scores, labelling each card with a judge
 * number and the GOE's display value. The item count and each bound card come straight from the
 * ElementGOE's list, read afresh on every call, so that list's order and size must stay in step
 * with what the RecyclerView was last told. Tapping a card hands the GOE at the card's current
 * position to the listener given at construction.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.ElementGOE;
import com.aldenix.figureskatingjudge.model.GOE;

public class GOEAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ElementGOE elementGOE;
    private GOEListener goeListener;

    public interface GOEListener {
        void onClickGOECard(GOE goe);
    }

    public GOEAdapter(ElementGOE elementGOE, GOEListener listener) {
        super();
        goeListener = listener;
        this.elementGOE = elementGOE;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goe_card,
                parent, false);
        return new GOEViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GOEViewHolder goeViewHolder = (GOEViewHolder) holder;

        // The label depends only on position and is 1-based: position 0 reads "JUDGE 1" and
        // position 2 reads "JUDGE 3".
        goeViewHolder.tvJudge.setText("JUDGE " + String.valueOf(position + 1));

        GOE goe = elementGOE.getGoeList().get(position);

        goeViewHolder.tvGOE.setText(String.valueOf(goe.getScaleDisplay()));
    }

    @Override
    public int getItemCount() {
        return elementGOE.getGoeList().size();
    }

    private class GOEViewHolder extends RecyclerView.ViewHolder {
        public GOEViewHolder(View view) {
            super(view);
            tvGOE = (TextView) view.findViewById(R.id.goe);
            tvJudge = (TextView) view.findViewById(R.id.judge_label);
            MyApplication.setFontToBebasBold(tvJudge);
            MyApplication.setFontToBebasBold(tvGOE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the card is tapped, not captured at bind, so the
                    // GOE that is looked up matches where the card sits now.
                    goeListener.onClickGOECard(elementGOE.getGoeList().get(getAdapterPosition()));
                }
            });
        }

        TextView tvGOE;
        TextView tvJudge;
    }
}
