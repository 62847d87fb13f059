package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library's dialog (ColorPicker, not served here), as the
 * storefront banner editor (LayoutActivity) uses it: setColors sets the "#rrggbb" swatches,
 * setOnChooseColorListener the listener and show() shows them in a grid; a tap reports the
 * swatch's position and colour, closing without one reports onCancel.
 */
public class ColorPicker {

    /** Told which colour was chosen, or that none was. */
    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Activity activity;
    private final List<String> colors = new ArrayList<>();
    private OnChooseColorListener listener;
    private AlertDialog dialog;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPicker setColors(ArrayList<String> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        return this;
    }

    public void show() {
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
                OnChooseColorListener chosen = listener;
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
