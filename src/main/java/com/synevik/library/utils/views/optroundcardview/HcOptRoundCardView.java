/*
 * A CardView where each corner can be rounded or square. Four flags choose the corners, and
 * updateCorners turns them into the view's outline. With all four set, it uses the background's
 * own outline. Otherwise it installs a provider that builds a path with the card's radius on the
 * chosen corners and clips to it.
 */
package com.synevik.library.utils.views.optroundcardview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.cardview.widget.CardView;

/**
 * A CardView whose corners can be rounded one by one: each corner set to round takes the card's
 * radius, the others stay square. updateCorners applies the radius and the corners chosen.
 */
public class HcOptRoundCardView extends CardView {

    /**
     * All four default to true, so the card starts looking like a plain CardView.
     */
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomRight = true;
    private boolean bottomLeft = true;

    public HcOptRoundCardView(Context context) {
        this(context, null);
    }

    public HcOptRoundCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        // The new corners take effect at once.
        updateCorners();
    }

    /** Clips the card to its rounded corners (all round: the card's own rounded outline). */
    public void updateCorners() {
        // The radius is read when this method runs, so a later setRadius reaches the custom
        // outline only after updateCorners is called again.
        final float radius = getRadius();
        if (topLeft && topRight && bottomRight && bottomLeft) {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            invalidateOutline();
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // These are x and y radius pairs, clockwise from top-left, as Path.addRoundRect
                // expects. With radius 16, setRoundedCorners(true, true, false, false) gives
                // {16,16,16,16,0,0,0,0}, which rounds only the top corners.
                float[] radii = {
                        topLeft ? radius : 0f, topLeft ? radius : 0f,
                        topRight ? radius : 0f, topRight ? radius : 0f,
                        bottomRight ? radius : 0f, bottomRight ? radius : 0f,
                        bottomLeft ? radius : 0f, bottomLeft ? radius : 0f,
                };
                Path path = new Path();
                path.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), radii, Path.Direction.CW);
                // From API 30, Outline.setPath takes any path; before that only setConvexPath is
                // available. A rounded rectangle is convex, so the older call accepts it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline.setPath(path);
                } else {
                    outline.setConvexPath(path);
                }
            }
        });
        // Clipping to the outline is what trims the card's content at the square and rounded
        // corners.
        setClipToOutline(true);
        invalidateOutline();
    }
}
