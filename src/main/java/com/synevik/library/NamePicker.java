package com.synevik.library;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of names (oj3 for spaces, zl3 for tags): one check box a name, e holds the names
 * ticked, in the order they were ticked.
 */
public class NamePicker extends dw3 {
    protected final Context context;
    public final List<String> e = new ArrayList<>();

    public NamePicker(Context context, List<String> names, List<String> selected) {
        super(names);
        this.context = context;
        if (selected != null) {
            e.addAll(selected);
        }
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        CheckBox box = (CheckBox) holder.itemView;
        String name = d.get(position);
        box.setOnCheckedChangeListener(null);
        box.setText(name);
        box.setChecked(e.contains(name));
        box.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                if (!e.contains(name)) {
                    e.add(name);
                }
            } else {
                e.remove(name);
            }
        });
    }
}
