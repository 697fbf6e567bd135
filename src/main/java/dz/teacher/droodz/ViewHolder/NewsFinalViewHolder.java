/*
 * Caches four TextViews and three ImageViews for a news row and hands row taps, with the adapter
 * position, to an ItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class NewsFinalViewHolder  extends RecyclerView.ViewHolder  implements View.OnClickListener {
    private ItemClickListner itemClickListner;
    public TextView thrillername , pnameView , dateView  , titleView ;

    public ImageView thrillersimage , adimageView , limageView;
    public NewsFinalViewHolder(@NonNull View itemView) {
        super(itemView);
        // thrillername receives the view with id rDescriptionTv, so binding code that writes to
        // thrillername fills that view.
        thrillername = itemView.findViewById(R.id.rDescriptionTv);
        titleView =  itemView.findViewById(R.id.newstitle);
        pnameView = itemView.findViewById(R.id.papername);
        dateView = itemView.findViewById(R.id.dateID);
        thrillersimage = itemView.findViewById(R.id.rImageView);
        adimageView = itemView.findViewById(R.id.rAdimage);
        limageView = itemView.findViewById(R.id.limageID);
        itemView.setOnClickListener(this);
    }

    /**
     * Call this during binding, before the row can be tapped, because onClick uses the listener
     * without a null check.
     */
    public void setItemClickListner(ItemClickListner itemClickListner){
        this.itemClickListner = itemClickListner;
    }
    @Override
    public void onClick(View view) {
        // Passes getAdapterPosition, which can be RecyclerView.NO_POSITION after a removal, and
        // false for isLongClick.
        itemClickListner.onClick(view , getAdapterPosition() , false );
    }
}
