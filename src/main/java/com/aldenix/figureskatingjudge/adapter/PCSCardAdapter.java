/*
 * Shows one card per judge with that judge's mark for a single program component of a PCS segment.
 * The component is fixed at construction, and on each bind a switch on it picks which PCS getter
 * supplies the score, formatted to two decimals. The card count comes from the segment's size and
 * each card's data from getPCS at the same position, so positions map one to one to judges. A tap
 * reports the component and the card's current position, which leaves the listener to look up the
 * mark.
 */
package com.aldenix.figureskatingjudge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.model.PCS;
import com.aldenix.figureskatingjudge.model.PCSComponent;
import com.aldenix.figureskatingjudge.model.program.PCSSegment;

import java.util.Locale;

public class PCSCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PCSSegment pcsSegment;
    /**
     * Chooses which component score every card shows, so one adapter instance displays only one
     * component.
     */
    private PCSComponent pcsComponent;
    private PCSCardListener pcsCardListener;

    public PCSCardAdapter(PCSCardListener listener, PCSSegment segment, PCSComponent component) {
        pcsSegment = segment;
        pcsCardListener = listener;
        pcsComponent = component;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the GOE card layout, so the score goes into the view with id goe.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goe_card,
                parent, false);
        return new PCSCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PCSCardViewHolder pcsViewHolder = (PCSCardViewHolder) holder;

        // The label is 1-based: position 0 reads "JUDGE 1".
        pcsViewHolder.tvJudge.setText("JUDGE " + String.valueOf(position + 1));

        PCS pcs = pcsSegment.getPCS(position);

        // If the component matches none of these five cases, the score text keeps whatever this
        // recycled card held before.
        switch (pcsComponent) {
            case SKATING_SKILLS:
                // Locale.US keeps a dot as the decimal separator on any device, so 7.5 shows as
                // "7.50".
                pcsViewHolder.tvPCSScore.setText(String.format(Locale.US,"%.2f",pcs.getSkatingSkills()));
                break;
            case TRANSITIONS:
                pcsViewHolder.tvPCSScore.setText(String.format(Locale.US,"%.2f",pcs.getTransitions()));
                break;
            case PERFORMANCE:
                pcsViewHolder.tvPCSScore.setText(String.format(Locale.US,"%.2f",pcs.getPerformance()));
                break;
            case COMPOSITION:
                pcsViewHolder.tvPCSScore.setText(String.format(Locale.US,"%.2f",pcs.getComposition()));
                break;
            case INTERPRETATION:
                pcsViewHolder.tvPCSScore.setText(String.format(Locale.US,"%.2f",pcs.getInterpretation()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return pcsSegment.size();
    }

    private class PCSCardViewHolder extends RecyclerView.ViewHolder {
        TextView tvPCSScore;
        TextView tvJudge;

        public PCSCardViewHolder(View view) {
            super(view);

            tvPCSScore = (TextView) view.findViewById(R.id.goe);
            tvJudge = (TextView) view.findViewById(R.id.judge_label);

            MyApplication.setFontToBebasBold(tvJudge);
            MyApplication.setFontToBebasBold(tvPCSScore);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position rather than the PCS object, so the listener resolves the
                    // judge itself. The position is read at click time, so it follows the card if
                    // it has moved.
                    pcsCardListener.onClickPCSCard(pcsComponent, getAdapterPosition());
                }
            });
        }
    }

    public interface PCSCardListener {
        void onClickPCSCard(PCSComponent pcsComponent, int position);
    }
}
