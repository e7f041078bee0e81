package com.galtedex.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes, judged from how much of the window
 * the visible frame leaves uncovered each time the view's layout changes.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    /**
     * This starts false, so a keyboard that is already open is reported at the first layout.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View activityRootView) {
        this.activityRootView = activityRootView;
        // The watcher registers itself at once, so callbacks start with the next global layout.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        // visible.bottom is where the uncovered frame ends, so the difference is how much is
        // covered at the bottom. For example, 1920 - 1100 = 820 px.
        int heightDiff = activityRootView.getRootView().getHeight() - visible.bottom;
        // More than 150 dp hidden at the bottom can only be the keyboard, not a navigation bar.
        boolean opened = heightDiff > 150 * activityRootView.getResources().getDisplayMetrics().density;
        // Listeners hear only changes. At density 3 the threshold is 450 px, and repeated layouts
        // with the keyboard still open send nothing.
        if (opened != isSoftKeyboardOpened) {
            isSoftKeyboardOpened = opened;
            for (SoftKeyboardStateListener listener : listeners) {
                if (opened) {
                    // The height is in pixels and includes anything else that hides the bottom of
                    // the window.
                    listener.onSoftKeyboardOpened(heightDiff);
                } else {
                    listener.onSoftKeyboardClosed();
                }
            }
        }
    }

    /**
     * A listener added twice is told twice, and listeners are kept in the order they were added.
     */
    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
