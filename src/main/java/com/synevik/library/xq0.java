package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The item colour picker: one swatch for each item colour (default, red, blue, brown, cyan, green,
 * indigo, orange, pink, purple, yellow). A tap selects the swatch, tints the shape picker with it
 * and tells the yq0 listener the colour's name. V(colour) marks the colour of that name as selected.
 */
public class xq0 extends RecyclerView.Adapter<xq0.ColourViewHolder> {
    private static final String[] NAMES = {"default", "red", "blue", "brown", "cyan", "green",
            "indigo", "orange", "pink", "purple", "yellow"};
    private static final int[] COLOURS = {R.color.default_shape, R.color.red, R.color.blue,
            R.color.brown, R.color.cyan, R.color.green, R.color.indigo, R.color.orange, R.color.pink,
            R.color.purple, R.color.yellow};

    private final Context context;
    private final hz6 shapeAdapter;
    private final yq0 listener;
    private final List<String> names = new ArrayList<>();
    private String selected = NAMES[0];

    public xq0(Context context, hz6 shapeAdapter, yq0 listener) {
        this.context = context;
        this.shapeAdapter = shapeAdapter;
        this.listener = listener;
        for (String name : NAMES) {
            names.add(name);
        }
    }

    /** Marks the colour of that name as selected; an unknown or null name selects the default. */
    public void V(String color) {
        selected = NAMES[0];
        if (color != null) {
            for (String name : NAMES) {
                if (name.equalsIgnoreCase(color)) {
                    selected = name;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ColourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shape_view, parent, false);
        return new ColourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColourViewHolder holder, int position) {
        String name = names.get(position);
        holder.circleView.setImageResource(R.drawable.circle_shape);
        holder.circleView.setColorFilter(Constant.getColor(context, COLOURS[position]));
        holder.doneView.setVisibility(name.equals(selected) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selected = names.get(pos);
            shapeAdapter.T(selected);
            listener.a(selected);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ColourViewHolder extends RecyclerView.ViewHolder {
        final ImageView circleView;
        final ImageView doneView;

        ColourViewHolder(View view) {
            super(view);
            circleView = view.findViewById(R.id.circle);
            doneView = view.findViewById(R.id.done);
        }
    }
}
