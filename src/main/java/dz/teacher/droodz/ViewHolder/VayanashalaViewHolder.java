/*
 * Caches a title TextView, a description TextView and an ImageView for a row. Row taps are
 * forwarded, with the adapter position, to an ItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class VayanashalaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListner itemClickListner;
    public TextView thrillername ,thrillerDesc;
    public ImageView thrillersimage ;

    /**
     * Set this while binding; a tap before that throws NullPointerException in onClick.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){

        this.itemClickListner = itemClickListner;
    }
    public VayanashalaViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.RTitle);
        thrillersimage = itemView.findViewById(R.id.rImageView);
        thrillerDesc = itemView.findViewById(R.id.rDescriptionTv);
        itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The position may be RecyclerView.NO_POSITION if the row is gone. isLongClick is always
        // false.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
