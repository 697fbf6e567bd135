/*
 * Holds one list row's title text and embedded web view for a RecyclerView, and turns a tap on the
 * whole row into a call on the listener given through setItemClickListner.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.Interface.ItemClickListner;
import dz.teacher.droodz.R;

public class WebViewViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView thrillersub_title;
    public WebView RwebView;


    private ItemClickListner itemClickListner;

    public void setItemClickListner(ItemClickListner itemClickListner){
        this.itemClickListner = itemClickListner;

    }


    public WebViewViewHolder(@NonNull View itemView) {
        super(itemView);


        thrillersub_title = itemView.findViewById(R.id.thrillerSub_name);
        RwebView = itemView.findViewById(R.id.WebViewId);

        // The holder itself handles row taps, so the listener must be set before the row can be
        // clicked.
        itemView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        itemClickListner.onClick(v, getAdapterPosition(), false );
    }
}
