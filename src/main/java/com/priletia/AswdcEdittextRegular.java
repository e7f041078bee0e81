/*
 * A TextInputLayout that builds its own TextInputEditText child, with full width, black 18sp text
 * and a clear-text end icon. The XML constructor wraps the context in an outlined-box theme
 * overlay, and both constructors then run init.
 */
package com.priletia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AswdcEdittextRegular extends TextInputLayout {
    private TextInputEditText editText;

    public AswdcEdittextRegular(Context context) {
        // The one-argument constructor does not apply the outlined style that the XML constructor
        // gives through its theme overlay.
        super(context);
        init();
    }

    public AswdcEdittextRegular(Context context, AttributeSet attrs) {
        // The theme wrapper must be applied before super runs, because the layout reads its style
        // attributes during construction.
        super(new ContextThemeWrapper(context, R.style.AswdcOutlinedBox), attrs, R.attr.textInputStyle);
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE);
        init();
    }

    private void init() {

        // ViewGroups skip their own drawing by default, and this call turns it back on.
        setWillNotDraw(false);
        createEditBox( editText = new TextInputEditText(getContext()));
        setEndIconMode(END_ICON_CLEAR_TEXT);

    }

    private void createEditBox(TextInputEditText editBox) {
        editBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editBox.setTextColor(getResources().getColor(R.color.libColorBlack));
        editBox.setTextSize(18);
        addView(editBox);
    }


}
