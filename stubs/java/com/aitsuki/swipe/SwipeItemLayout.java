/*
 * Stand-in for com.aitsuki.swipe.SwipeItemLayout (aitsuki's SwipeMenuRecyclerView library), which
 * no registry serves in a usable form here. A FrameLayout row whose menus are revealed by dragging
 * its content sideways; close() slides the content back. The app calls only close().
 *
 * Layout convention (no custom attributes): a child whose android:layout_gravity has a horizontal
 * part "end"/"right" is a menu shown by dragging to the left, "start"/"left" one shown by dragging
 * to the right; the first child without such gravity is the content (drawn on top). Menus are
 * INVISIBLE while closed. A tap on the row goes to the row's own click listener; while open, a
 * tap on the content closes it instead.
 */
package com.aitsuki.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class SwipeItemLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;
    private boolean tapToClose;
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    /** Slides the content back over the menus. */
    public void close() {
        if (!isAttachedToWindow()) {
            cancelAnimation();
            setOffset(0f);
        } else {
            animateTo(0f);
        }
    }

    boolean isOpen() {
        View content = content();
        return content != null && content.getTranslationX() != 0f;
    }

    /** -1: a menu on the left (start), 1: on the right (end), 0: not a menu. */
    private int menuSide(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT ? -1 : h == Gravity.RIGHT ? 1 : 0;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (menuSide(getChildAt(i)) == 0) return getChildAt(i);
        }
        return null;
    }

    private int menuWidth(int side) {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (menuSide(child) == side) width = Math.max(width, child.getWidth());
        }
        return width;
    }

    private float offset() {
        View content = content();
        return content == null ? 0f : content.getTranslationX();
    }

    private void setOffset(float x) {
        View content = content();
        if (content == null) return;
        x = Math.max(-menuWidth(1), Math.min(menuWidth(-1), x));
        content.setTranslationX(x);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = menuSide(child);
            if (side != 0) child.setVisibility((side == 1 ? x < 0 : x > 0) ? VISIBLE : INVISIBLE);
        }
    }

    private void cancelAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    private void animateTo(float target) {
        cancelAnimation();
        float from = offset();
        if (from == target) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(from, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void settle() {
        float o = offset();
        int right = menuWidth(1), left = menuWidth(-1);
        animateTo(right > 0 && o < -right / 2f ? -right : left > 0 && o > left / 2f ? left : 0f);
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (dragging || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) return dragging;
        if (offset() == 0f && menuWidth(dx < 0 ? 1 : -1) == 0) return false;
        dragging = true;
        lastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOffset(0f);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int c = indexOfChild(content());
        if (c < 0) return drawingPosition;
        if (drawingPosition == childCount - 1) return c;
        return drawingPosition < c ? drawingPosition : drawingPosition + 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                cancelAnimation();
                View content = content();
                // While open, a touch on the content is ours: a tap closes, a drag moves.
                return content != null && content.getTranslationX() != 0f
                        && ev.getX() >= content.getLeft() + content.getTranslationX()
                        && ev.getX() < content.getRight() + content.getTranslationX();
            }
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                cancelAnimation();
                tapToClose = isOpen();
                if (!tapToClose) super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDragIfNeeded(ev) && !tapToClose) {
                    // Drop the pending press so the drag does not end in a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    setOffset(offset() + ev.getX() - lastX);
                    lastX = ev.getX();
                } else if (!tapToClose) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) settle();
                else if (tapToClose) close();
                else super.onTouchEvent(ev);
                dragging = false;
                tapToClose = false;
                return true;
            default:
                return true;
        }
    }
}
