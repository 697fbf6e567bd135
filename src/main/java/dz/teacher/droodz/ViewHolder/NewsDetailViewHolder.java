/*
 * Caches four TextViews and three ImageViews for a news detail row. Row taps are passed, with the
 * adapter position, to an ItemClickListner set by the binding code.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class NewsDetailViewHolder  extends RecyclerView.ViewHolder  implements View.OnClickListener {
    private ItemClickListner itemClickListner;
   public TextView NDate ,NPname , NDesc , Ntitle;
   public ImageView NImagae , NImageLogo , NADimag;

    public NewsDetailViewHolder(@NonNull View itemView) {
        super(itemView);


        // The lookups run once per holder, so rebinding a recycled row only changes what these
        // views show.
        Ntitle  = itemView.findViewById(R.id.Title);
        NDesc = itemView.findViewById(R.id.rDescriptionTv);
        NDate = itemView.findViewById(R.id.mDate);
        NPname = itemView.findViewById(R.id.ppname);
        NImagae =itemView.findViewById(R.id.rImageView);
        NImageLogo = itemView.findViewById(R.id.pplogo);
        NADimag = itemView.findViewById(R.id.adimg);
        itemView.setOnClickListener(this);
    }

    /**
     * Without this call, a tap reaches onClick with a null listener and throws
     * NullPointerException.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){

        this.itemClickListner = itemClickListner;
    }

    @Override
    public void onClick(View view) {
        // isLongClick is fixed to false because only plain clicks are registered.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
