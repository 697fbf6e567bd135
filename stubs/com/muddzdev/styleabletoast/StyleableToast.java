// Stand-in for the StyleableToast library: a toast whose background and text colours come from a style
// (its android:colorBackground and android:textColor).
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The library reads its own style attributes, the toast length among them; this stub reads only
 * two platform colours and always shows a short toast.
 */
public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray colors = context.obtainStyledAttributes(style, new int[] {android.R.attr.colorBackground, android.R.attr.textColor});
        GradientDrawable background = new GradientDrawable();
        background.setColor(colors.getColor(0, Color.DKGRAY));
        background.setCornerRadius(24 * density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(colors.getColor(1, Color.WHITE));
        colors.recycle();
        view.setBackground(background);
        view.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }
}
