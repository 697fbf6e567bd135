/*
 * Holds seven TextViews and two ImageViews for one video detail row. A tap anywhere on the row is
 * forwarded to an ItemClickListner with the row's adapter position. The listener must be set
 * before the first tap.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class MoviesVideoDetailViewHolder  extends RecyclerView.ViewHolder  implements View.OnClickListener {
    private ItemClickListner itemClickListner;
    public TextView directorView , telegramView ,vTitle , ratingView ,staringView , generview , synview;
    public ImageView  TOpImage ,Adimage ;

    public MoviesVideoDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        directorView =  itemView.findViewById(R.id.director_ID);
        vTitle = itemView.findViewById(R.id.titleID);
        Adimage = itemView.findViewById(R.id.ThrillerAdImage);
        staringView = itemView.findViewById(R.id.StaringID);
        synview = itemView.findViewById(R.id.synopsisID);
        generview = itemView.findViewById(R.id.generID);
        ratingView = itemView.findViewById(R.id.ratingID);
        telegramView = itemView.findViewById(R.id.telegramID);
        TOpImage = itemView.findViewById(R.id.ScreenImageID);
        // Registering this holder as the row's listener sends every tap into onClick below.
        itemView.setOnClickListener(this);
    }

    public void setItemClickListner(ItemClickListner itemClickListner){
        this.itemClickListner = itemClickListner;
    }
    @Override
    public void onClick(View view) {
        // Always reports a short tap. The position may be RecyclerView.NO_POSITION if the row left
        // the adapter before the tap was handled.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
