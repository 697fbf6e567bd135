/*
 * Row holder that caches a text view and an image view and forwards row taps to an
 * ItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class IndianSubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView thrillername;
    public ImageView thrillersimage;
    private ItemClickListner itemClickListner;
    /**
     * Must be called during binding, before any tap, because onClick uses the listener without a
     * null check.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){

        this.itemClickListner = itemClickListner;
    }
    public IndianSubViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.thriller_name);
        thrillersimage = itemView.findViewById(R.id.thriller_image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The position may be RecyclerView.NO_POSITION (-1) if the row was removed before the tap
        // is handled. isLongClick is always false.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
