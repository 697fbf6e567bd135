/*
 * Row holder that caches a title TextView, a description TextView and an ImageView, each looked up
 * once at construction. It has no click handling.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class GKViewHolder extends RecyclerView.ViewHolder {
    public TextView thrillername ,thrillerDesc ;
    public ImageView  thrillersimage ;
    public GKViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.RTitle);
        thrillerDesc = itemView.findViewById(R.id.rDescriptionTv);
        thrillersimage = itemView.findViewById(R.id.rImageView);
    }
}
