/*
 * Stand-in for br.com.simplepass.loadingbutton.customViews.CircularProgressButton of
 * loading-button-android, which no registry serves in a usable form here. An AppCompatButton with
 * only the members the app calls: startAnimation(), stopAnimation(), revertAnimation(). While
 * "animating" the button is disabled and shows "…" in place of its text; revertAnimation() puts
 * back the text and the enabled state it had before.
 */
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private static final String PROGRESS_TEXT = "\u2026";

    private boolean animating;
    private CharSequence savedText;
    private boolean savedEnabled;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Enters the progress state: disabled, text replaced by "…". A second call does nothing. */
    public void startAnimation() {
        if (animating) return;
        animating = true;
        savedText = getText();
        savedEnabled = isEnabled();
        setEnabled(false);
        // The library morphs the button into a spinning circular progress. This stub only swaps
        // the text for "…" and disables the button.
        setText(PROGRESS_TEXT);
    }

    /** Stops the progress; the button stays in its progress state until revertAnimation(). */
    public void stopAnimation() {
    }

    /** Leaves the progress state: the text and enabled state from before startAnimation(). */
    public void revertAnimation() {
        if (!animating) return;
        animating = false;
        setText(savedText);
        setEnabled(savedEnabled);
        savedText = null;
    }
}
