/*
 * Caches a name TextView and an ImageView for a row and forwards row taps to an ItemClickListner
 * with the row's adapter position.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class ThrillerViewHolder extends RecyclerView.ViewHolder  implements  View.OnClickListener {

    public TextView thrillername ;
    public ImageView thrillersimage ;
    private ItemClickListner itemClickListner;

    /**
     * Must run before the row can be tapped, since onClick uses the listener without checking for
     * null.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){

        this.itemClickListner = itemClickListner;
    }

    public ThrillerViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.thriller_name);
        thrillersimage = itemView.findViewById(R.id.thriller_image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Reports false for isLongClick. The position may be NO_POSITION after a removal.
        itemClickListner.onClick(view , getAdapterPosition() , false );

    }
}
