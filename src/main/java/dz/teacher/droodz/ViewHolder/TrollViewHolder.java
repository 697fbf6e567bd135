/*
 * Caches a title TextView and an ImageView, looked up by the RTitle and rImageView ids, and passes
 * row taps to an ItemClickListner with the adapter position.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class TrollViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListner itemClickListner;
    public TextView thrillername ;
    public ImageView thrillersimage ;

    /**
     * Needed before the first tap, because onClick calls the listener directly and throws
     * NullPointerException if it is unset.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){

        this.itemClickListner = itemClickListner;
    }
    public TrollViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.RTitle);
        thrillersimage = itemView.findViewById(R.id.rImageView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Always sends false for isLongClick.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
