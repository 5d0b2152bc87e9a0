/*
 * A rounded, clipped frame layout that the user drags inside its parent, clamped between minBound
 * and maxX or maxY, which snaps to the nearer side edge on release. Dragging runs in
 * onInterceptTouchEvent, so children still get taps; a move past the touch slop makes the release
 * get intercepted. maxX and maxY start at 0 and nothing in this class assigns them.
 */
package floating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.player.RunnableTask;

public final class DraggableFrameLayout extends FrameLayout {
    public final int touchSlop;
    /**
     * Offsets from the pointer's raw position to the view's position at touch down, so the view
     * follows the finger without jumping.
     */
    public float downX,downY;
    public float totalDx, totalDy; // 记录移动距离
    public int maxX,maxY;
    public final int minBound;

    public DraggableFrameLayout(Context context,int margin) {
        super(context);
        GradientDrawable roundDrawable = new GradientDrawable();
        roundDrawable.setCornerRadius(10 );
         setBackgroundDrawable(roundDrawable);
        setClipToOutline(true);
        minBound=margin;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts a task that runs on the UI thread after attaching has finished.
        post(new RunnableTask(this,2));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = getX() - ev.getRawX();
                downY = getY() - ev.getRawY();
                totalDx = 0;
                totalDy = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                float targetX = ev.getRawX() + downX;
                float targetY = ev.getRawY() + downY;
                // 计算移动距离
                totalDx += Math.abs(targetX - getX());
                totalDy += Math.abs(targetY - getY());

                // For example, with minBound 16 and maxX 740, a target of 5 becomes 16 and a
                // target of 900 becomes 740.
                if (targetX < minBound) targetX = minBound;
                else if (targetX > maxX) targetX = maxX;
                if (targetY < minBound) targetY = minBound;
                else if (targetY > maxY) targetY = maxY;
                // A zero-duration animation moves the view at once.
                animate().x(targetX).y(targetY).setDuration(0).start();

                break;

            case MotionEvent.ACTION_UP:
                // Goes to the side nearer the release point: with maxX 740, a release at x 400
                // (800 > 740) snaps right, and one at 300 snaps left.
                if ( (ev.getRawX() + downX) * 2 > maxX) {
                    animate().x(maxX).setDuration(0).start();
                } else {
                    animate().x(minBound).setDuration(0).start();
                }

                // After a real drag, true takes the gesture from the children so the release does
                // not click them; below the slop it passes through as a tap.
                if (totalDx > touchSlop || totalDy > touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
