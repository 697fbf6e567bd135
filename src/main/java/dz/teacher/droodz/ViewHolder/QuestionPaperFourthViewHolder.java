/*
 * Row holder that looks up the row's single name TextView once at construction. It registers no
 * click listener, so taps are not reported.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class QuestionPaperFourthViewHolder extends RecyclerView.ViewHolder {
    public TextView thrillername;
    public QuestionPaperFourthViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillername = itemView.findViewById(R.id.thriller_name);
    }
}
