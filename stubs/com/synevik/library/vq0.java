package com.synevik.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library's dialog (ColorPicker, not served here), under the
 * obfuscated name the storefront banner editor (LayoutActivity) uses: i(colours) sets the "#rrggbb"
 * swatches, j(listener) the listener and k() shows them in a grid; a tap reports the swatch's
 * position and colour, closing without one reports onCancel.
 */
public class vq0 {

    /** OnChooseColorListener */
    public interface c {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Activity activity;
    private final List<String> colors = new ArrayList<>();
    private c listener;
    private AlertDialog dialog;

    public vq0(Activity activity) {
        this.activity = activity;
    }

    /** setOnChooseColorListener */
    public vq0 j(c listener) {
        this.listener = listener;
        return this;
    }

    /** setColors */
    public vq0 i(ArrayList<String> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        return this;
    }

    /** show */
    public void k() {
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(5);
        for (int i = 0; i < colors.size(); i++) {
            final int position = i;
            final int color = Color.parseColor(colors.get(i));
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(v -> {
                c chosen = listener;
                listener = null;
                dialog.dismiss();
                if (chosen != null) {
                    chosen.onChooseColor(position, color);
                }
            });
            grid.addView(swatch);
        }
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(activity)
                .setView(grid)
                .setOnDismissListener(d -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
        dialog.show();
    }
}
