/*
 * EditText subclass whose one constructor and setOnKeyListener override both pass straight through
 * to EditText.
 */
package com.galtedex.custom_view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class NextFocusEdittext extends EditText {

    public NextFocusEdittext(Context context) {
        super(context);

    }

    @Override
    public void setOnKeyListener(View.OnKeyListener l) {
        super.setOnKeyListener(l);

    }
}
