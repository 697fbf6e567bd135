/*
 * Row holder that looks up a name TextView and an ImageView by id when the row is created, for
 * binding code to fill. No click listener is attached, so this holder reports no taps.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class CurrentAffairsViewHolder extends RecyclerView.ViewHolder {
    public TextView thrillername , thrillerdate ;
    public ImageView thrillersimage ;
    public CurrentAffairsViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.thriller_name);
        thrillersimage = itemView.findViewById(R.id.thriller_image);
    }
}
