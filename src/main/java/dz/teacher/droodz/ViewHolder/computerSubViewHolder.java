/*
 * Holds one list row's title text for a RecyclerView and forwards taps on the row to the listener
 * given through setItemClickListner, passing the view, the row's adapter position and false.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class computerSubViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView thrillersub_title;


    private ItemClickListner itemClickListner;

    public void setItemClickListner(ItemClickListner itemClickListner){
        this.itemClickListner = itemClickListner;

    }


    public computerSubViewHolder(@NonNull View itemView) {
        super(itemView);


        thrillersub_title = itemView.findViewById(R.id.thrillerSub_name);


        itemView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // getAdapterPosition can be NO_POSITION (-1) while the item is being removed.
        itemClickListner.onClick(v, getAdapterPosition(), false );
    }
}
