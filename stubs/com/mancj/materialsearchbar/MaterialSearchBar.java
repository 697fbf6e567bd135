// Stand-in for the MaterialSearchBar view library: a search field with tappable suggestions under it.
// It has no buttons of its own, so onButtonClicked is never called.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Builds a white vertical layout with one single-line search field above a column of suggestion
 * rows. Focus and text changes feed setSearching, which tells the listener only when the searching
 * state actually flips. The keyboard's search action, or an Enter key press, sends the field's
 * current text to onSearchConfirmed. Tapping a suggestion row puts its title into the field.
 */
public class MaterialSearchBar extends LinearLayout {
    private final EditText field;
    private final LinearLayout suggestions;
    private OnSearchActionListener listener;
    private boolean searching;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        field = new EditText(context);
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Searching starts when the field gains focus (or gets text while focused) and ends when it is left or cleared.
        field.setOnFocusChangeListener((v, hasFocus) -> setSearching(hasFocus));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) setSearching(false);
                else if (field.hasFocus()) setSearching(true);
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            if (listener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                listener.onSearchConfirmed(getText());
            }
            return true;
        });
    }

    private void setSearching(boolean on) {
        if (on == searching) return;
        searching = on;
        if (listener != null) listener.onSearchStateChanged(on);
    }

    public void setHint(CharSequence hint) {
        field.setHint(hint);
    }

    public String getText() {
        return field.getText().toString();
    }

    public void addTextChangeListener(TextWatcher watcher) {
        field.addTextChangedListener(watcher);
    }

    // Shows the titles under the field; tapping one puts it into the field.
    public void setLastSuggestions(List<?> titles) {
        suggestions.removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object title : titles) {
            final TextView row = new TextView(getContext());
            row.setText(String.valueOf(title));
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                field.setText(row.getText());
                field.setSelection(field.length());
            });
            suggestions.addView(row);
        }
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation * getResources().getDisplayMetrics().density);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }
}
