package com.synevik.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ModifiersList;

import java.util.ArrayList;
import java.util.List;

/**
 * The option rows of the add-modifier form (AddModifierFragment): each row edits one option's
 * name and price and can be removed. Q(option) adds a row (a blank one for null), R(options) shows
 * those options, e is the rows' list (the same object while the form is open, so the drag helper
 * can reorder it).
 */
public class xj4 extends RecyclerView.Adapter<xj4.OptionRow> {
    /** The options shown, in order. */
    public final ArrayList<ModifiersList> e = new ArrayList<>();
    private final Context context;

    public xj4(Context context) {
        this.context = context;
    }

    /** Adds a row for the option, or a blank one for null. */
    public void Q(ModifiersList option) {
        if (option == null) {
            option = new ModifiersList();
            option.setId(Reff.getTemp());
        }
        e.add(option);
        notifyItemInserted(e.size() - 1);
    }

    /** Shows these options (none for null). */
    public void R(List<ModifiersList> options) {
        e.clear();
        if (options != null) {
            e.addAll(options);
        }
        notifyDataSetChanged();
    }

    @Override
    public OptionRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionRow(context);
    }

    @Override
    public void onBindViewHolder(OptionRow holder, int position) {
        ModifiersList option = e.get(position);
        holder.bound = null;
        holder.name.setText(option.getName() == null ? "" : option.getName());
        holder.price.setText(option.getPrice() == 0 ? "" : String.valueOf(option.getPrice()));
        holder.bound = option;
        holder.remove.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                e.remove(pos);
                notifyItemRemoved(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    /** One option: name, price and a remove button; edits go straight into the option. */
    public static class OptionRow extends RecyclerView.ViewHolder {
        final EditText name;
        final EditText price;
        final ImageView remove;
        ModifiersList bound;

        OptionRow(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            name = new EditText(context);
            name.setHint(R.string.modifier_option_name);
            name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
            price = new EditText(context);
            price.setHint(R.string.modifier_option_price);
            price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            row.addView(price, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            remove = new ImageView(context);
            remove.setImageResource(android.R.drawable.ic_menu_delete);
            row.addView(remove, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setName(s.toString().trim());
                    }
                }
            });
            price.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        try {
                            bound.setPrice(s.length() == 0 ? 0 : Double.parseDouble(s.toString()));
                        } catch (NumberFormatException ignored) {
                            // a partly typed number keeps the last price
                        }
                    }
                }
            });
        }
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
