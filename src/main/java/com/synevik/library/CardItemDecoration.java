package com.synevik.library;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the knowledge base's cards: a gap above the first card and below every card, and none
 * between rows the listener keeps in one card.
 */
public final class CardItemDecoration extends RecyclerView.ItemDecoration {

    /** Tells which rows start a new card (the adapter of the list). */
    public interface Listener {
        boolean startsCard(int position);
    }

    private final Listener listener;
    private final boolean spaceTop;
    private final boolean spaceBottom;
    private final boolean spaceSides;
    private final boolean compact;

    public CardItemDecoration(Listener listener, boolean spaceTop, boolean spaceBottom, boolean spaceSides, boolean compact) {
        this.listener = listener;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        this.spaceSides = spaceSides;
        this.compact = compact;
    }

    /** Bits 8 and 16 of mask leave spaceSides and compact out (false). */
    public CardItemDecoration(Listener listener, boolean spaceTop, boolean spaceBottom, boolean spaceSides, boolean compact, int mask, DefaultConstructorMarker marker) {
        this(listener, spaceTop, spaceBottom, (mask & 8) == 0 && spaceSides, (mask & 16) == 0 && compact);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spacing = view.getResources().getDimensionPixelSize(Dimens.listSpacing);
        if (compact) {
            spacing /= 2;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        boolean nextStartsCard = last || listener.startsCard(position + 1);
        outRect.top = spaceTop && position == 0 ? spacing : 0;
        outRect.bottom = spaceBottom && nextStartsCard ? spacing : 0;
        if (spaceSides) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
