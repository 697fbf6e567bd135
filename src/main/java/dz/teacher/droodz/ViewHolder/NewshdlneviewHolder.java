/*
 * Caches a title TextView, a name TextView and two ImageViews for a headline row. Row taps are
 * passed, with the adapter position, to an ItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class NewshdlneviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListner itemClickListner;
    public TextView Ntitle , NName;
    public ImageView NewsImage , NLogo;




    public NewshdlneviewHolder(@NonNull View itemView) {
        super(itemView);
        Ntitle = itemView.findViewById(R.id.newstitle);
        NewsImage = itemView.findViewById(R.id.News_image);
        NName = itemView.findViewById(R.id.papername);
        NLogo = itemView.findViewById(R.id.NLogos);
        // Taps on any part of the row go to onClick, which needs setItemClickListner to have been
        // called first.
        itemView.setOnClickListener(this);
    }
    public void setItemClickListner(ItemClickListner itemClickListner){
        this.itemClickListner = itemClickListner;
    }
    @Override
    public void onClick(View view) {
        // The position can be RecyclerView.NO_POSITION (-1) if the row was removed before the tap.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
