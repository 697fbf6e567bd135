/*
 * Holds one list row's name text and image for a RecyclerView, relaying taps on the row to a
 * listener supplied through setItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class computerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView thrillername;
    public ImageView thrillersimage;


    private ItemClickListner itemClickListner;

    public void setItemClickListner(ItemClickListner itemClickListner){
        this.itemClickListner = itemClickListner;

    }


    public computerViewHolder(@NonNull View itemView) {
        super(itemView);


        thrillername = itemView.findViewById(R.id.thriller_name);
        thrillersimage = itemView.findViewById(R.id.thriller_image);


        // Registering here sends every row tap to onClick, which reads the listener field, so
        // setItemClickListner must have been called first.
        itemView.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // Always passes false as the third argument.
        itemClickListner.onClick(v, getAdapterPosition(), false );
    }
}
