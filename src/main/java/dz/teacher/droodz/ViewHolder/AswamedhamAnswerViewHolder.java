/*
 * Row holder that looks up a title TextView, a description TextView and an ImageView once per
 * inflated row. Binding code can then reuse them without repeated findViewById calls.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class AswamedhamAnswerViewHolder  extends RecyclerView.ViewHolder {
    public TextView thrillername , thrillerDesc;
    public ImageView thrillersimage ;
    public AswamedhamAnswerViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.RTitle);
        thrillersimage = itemView.findViewById(R.id.rImageView);
        thrillerDesc = itemView.findViewById(R.id.rDescriptionTv);
    }
}
