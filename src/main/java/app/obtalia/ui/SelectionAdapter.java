/*
 * Shows each stylize candidate as a tinted preview image in a RecyclerView. Holders are inflated
 * from selection_item, and each focus image is tinted with a fixed color by multiply. Binding
 * loads the candidate's preview effect image through the shared ThemeBitmapLoader. Each time a
 * holder is attached to the window, its focus image pulses in alpha.
 */
package app.obtalia.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.colors.names.Logger;
import app.obtalia.model.StylizeCandidate;
import watchface.obtalia.ObtaliaIds;
import watchface.obtalia.ObtaliaLayouts;
import app.obtalia.image.ThemeBitmapLoader;

import java.util.ArrayList;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> {

    public Context context;
    /**
     * Held by reference, so changes to the caller's list show only after the adapter is notified.
     */
    public ArrayList<StylizeCandidate> items = null;

    public SelectionAdapter(ArrayList<StylizeCandidate> items) {
        Logger.debug("[SelectionAdapter]", "SelectionAdapter");
        this.items = items;
    }

    @Override
    public void onViewAttachedToWindow(SelectionViewHolder holder) {
        Logger.debug("[SelectionAdapter]", "onViewAttachedToWindow");
        // Fades from 1 to 0 and back, one second per pass; 5 repeats give 6 passes in REVERSE
        // mode, so about 6 seconds, and the sixth pass runs 0 to 1 and leaves the image opaque.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        // Both control points lie on the line y = x, so the curve maps each fraction to itself,
        // which is linear timing.
        PathInterpolator pathInterpolator = new PathInterpolator(0.17f, 0.17f, 0.83f, 0.83f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(5);
        valueAnimator.setInterpolator(pathInterpolator);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();

        // Added after start, which still delivers each later frame; the captured holder is the one
        // just attached.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                holder.focusImage.setAlpha(progress);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        Logger.debug("[SelectionAdapter]", "onBindViewHolder");
        StylizeCandidate candidate = items.get(position);
        // Relies on context set in onCreateViewHolder, which always runs before binding a new holder.
        Bitmap previewBitmap = ThemeBitmapLoader.getInstance().loadBitmap(context, candidate.getPreviewEffect().getImageName());
        holder.focusImage.setImageBitmap(previewBitmap);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug("[SelectionAdapter]", "onCreateViewHolder");
        context = parent.getContext();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(ObtaliaLayouts.selection_item, parent, false);
        return new SelectionViewHolder(view);
    }

    public class SelectionViewHolder extends RecyclerView.ViewHolder {

        public ImageView focusImage;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            focusImage = (ImageView) itemView.findViewById(ObtaliaIds.focusView);
            focusImage.setColorFilter(Color.parseColor("#FF57A1FF"), PorterDuff.Mode.MULTIPLY);
        }
    }
}
