/*
 * RecyclerView decoration that pads every item by the same fixed amount.
 */
package com.gardavia.unitconverter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the cards of a list screen apart: the given space on the left, the right and below each
 * card, and above the first one.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels used on each padded side; set once and never changed.
     */
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only the first adapter position gets a top offset, so each gap between cards is one
        // bottom offset, not two.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
