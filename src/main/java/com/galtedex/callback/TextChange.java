/*
 * Adapts Android's TextWatcher to a one-method listener. On every edit, onTextChanged passes the
 * whole current text as a String to the OnTextChange given to the constructor; the before and
 * after hooks are ignored.
 */
package com.galtedex.callback;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChange implements  TextWatcher{
  OnTextChange onTextChange;
   public TextChange(OnTextChange onTextChange){
        this.onTextChange =onTextChange;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A null listener is allowed; edits are then simply dropped.
        if (onTextChange != null)
            onTextChange.onTextChange(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public interface OnTextChange {
        void onTextChange(String txt);
    }
}
