/*
 * Contract that row holders use to report which row was tapped, by its position.
 */
package dz.teacher.droodz.Interface;

import android.view.View;

public interface ItemClickListner {
    void onClick(View view , int position , boolean isLongClick);
}
