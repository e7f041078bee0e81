/*
 * Callback pair for a dialog's positive and negative button clicks.
 */
package com.galtedex.callback;

public interface AlertDialogCallback {
    void onPositiveClick();
    void onNegativeClick();
}
