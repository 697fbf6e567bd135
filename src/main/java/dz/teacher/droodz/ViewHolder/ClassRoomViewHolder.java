/*
 * Row holder that caches one TextView and one ImageView from the row layout. It registers no click
 * listener, so taps on these rows are not passed through ItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class ClassRoomViewHolder extends RecyclerView.ViewHolder {
    public TextView thrillername ;
    public ImageView thrillersimage;
    public ClassRoomViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.thrillerSub_name);
        thrillersimage = itemView.findViewById(R.id.thriller_image);
    }
}
