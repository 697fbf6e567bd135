/*
 * Caches title, date and description TextViews plus an ImageView for a news list row. Row taps are
 * reported, with the adapter position, to an ItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class NewsViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private ItemClickListner itemClickListner;
    public TextView thrillername ,thrillerDate, thrillerDesc  ;
    public ImageView thrillersimage   ;

    /**
     * Set this during binding; a tap before it is set throws NullPointerException in onClick.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){

        this.itemClickListner = itemClickListner;
    }

    public NewsViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername   = itemView.findViewById(R.id.Title);
        thrillersimage = itemView.findViewById(R.id.rImageView);
        thrillerDesc = itemView.findViewById(R.id.rDescriptionTv);
        thrillerDate = itemView.findViewById(R.id.mDate);
        itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Always reports a short click (false). The position reflects the adapter's current data,
        // including updates not yet laid out.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
