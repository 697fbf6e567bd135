/*
 * Row holder that finds a name TextView and an ImageView once at construction so the adapter can
 * set them for each row. It installs no click listener.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class LanguageViewHolder extends RecyclerView.ViewHolder {
    public TextView thrillername ;
    public ImageView thrillersimage ;


    public LanguageViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.thriller_name);
        thrillersimage = itemView.findViewById(R.id.thriller_image);
    }
}
