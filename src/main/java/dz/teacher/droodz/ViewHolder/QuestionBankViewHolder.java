/*
 * Row holder that caches the single TextView of its row layout for binding code to fill. Taps are
 * not forwarded.
 */
package dz.teacher.droodz.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dz.teacher.droodz.R;

public class QuestionBankViewHolder extends RecyclerView.ViewHolder {
    public TextView thrillersub_title ;
    public QuestionBankViewHolder(@NonNull View itemView) {
        super(itemView);
        thrillersub_title = itemView.findViewById(R.id.thrillerSub_name);
    }
}
