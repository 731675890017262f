/*
 * Sizes a RecyclerView list from a candidate list and inflates one candidate_item view per holder.
 * Only the list's size is kept, at construction, so later changes to that list do not change
 * getItemCount until a new adapter is built, and binding only logs the position.
 */
package app.obtalia.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.colors.names.Logger;
import app.obtalia.model.EffectCandidate;
import watchface.obtalia.ObtaliaIds;
import watchface.obtalia.ObtaliaLayouts;

import java.util.List;

public class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.CandidateViewHolder> {

    public Context context;
    public int itemCount;

    public CandidateAdapter(List<EffectCandidate> effectItemCandidates) {
        itemCount = effectItemCandidates.size();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(CandidateViewHolder holder, int position) {
        Logger.debug("[CandidateAdapter]", "onBindViewHolder : " + position);
    }

    @Override
    public CandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug("[CandidateAdapter]", "onCreateViewHolder");
        // The context is taken from the parent on each holder creation, since the constructor
        // receives none.
        context = parent.getContext();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so RecyclerView adds the view itself.
        View view = layoutInflater.inflate(ObtaliaLayouts.candidate_item, parent, false);
        return new CandidateViewHolder(view);
    }

    public class CandidateViewHolder extends RecyclerView.ViewHolder {

        public CandidateViewHolder(View itemView) {
            super(itemView);
            ImageView image = itemView.findViewById(ObtaliaIds.candidate_image);
        }
    }


}
