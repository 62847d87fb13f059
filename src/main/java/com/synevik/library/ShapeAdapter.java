/*
 * Shows a fixed list of eight shape choices in a RecyclerView. Each row is drawn through Glide,
 * tinted with a colour and marked with a done view when selected. setColourByName tints every
 * shape at once. Selection changes either through selectByShape or through a tap on a row, and a
 * tap also reports the chosen shape to the ShapesCallback. Each change updates the Shapes objects
 * in place and then calls notifyDataSetChanged so all rows rebind.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.Shapes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ShapeAdapter
    extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
  /**
   * Mutable Shapes items shared by binding and the click handlers; indexes in it are adapter
   * positions.
   */
  public List<Shapes> shapes;
  public final Context context;
  public final ShapesCallback listener;

  /**
   * Matching ignores case: "Blue" lowers to "blue" and gives R.color.blue, while null or an
   * unlisted name such as "grey" gives R.color.default_shape; the one result is applied to every
   * shape.
   */
  public void setColourByName(final String name) {
    int colourValue = R.color.default_shape;
    if (name != null) {
      // Locale.ROOT keeps lowercasing independent of the device language, so a name like "INDIGO"
      // still matches.
      Locale locale = Locale.ROOT;
      Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
      String lowerName = name.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");

      switch (lowerName) {
        case "red":
          colourValue = R.color.red;
          break;
        case "blue":
          colourValue = R.color.blue;
          break;
        case "brown":
          colourValue = R.color.brown;
          break;
        case "cyan":
          colourValue = R.color.cyan;
          break;
        case "green":
          colourValue = R.color.green;
          break;
        case "indigo":
          colourValue = R.color.indigo;
          break;
        case "orange":
          colourValue = R.color.orange;
          break;
        case "pink":
          colourValue = R.color.pink;
          break;
        case "purple":
          colourValue = R.color.purple;
          break;
        case "yellow":
          colourValue = R.color.yellow;
          break;
        default:
          colourValue = R.color.default_shape;
      }
    }

    for (Shapes shape : this.shapes) {
      shape.setColour(colourValue);
    }

    // Every row may have changed, so the whole list is rebound.
    this.notifyDataSetChanged();
  }

  /**
   * Marks as selected each shape whose name equals the argument under StringComparisonKt.equals
   * with the flag true, and clears the rest; with no match, nothing stays selected.
   */
  public void selectByShape(final String name) {
    Iterator<Shapes> iterator = this.shapes.iterator();

    while (iterator.hasNext()) {
      Shapes shapes = iterator.next();
      shapes.setSelected(StringComparisonKt.equals(shapes.getShape(), name, true));
    }

    this.notifyDataSetChanged();
  }

  @Override
  public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row view itself.
    View view = inflater.inflate(R.layout.item_shape_view, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "itemView");
    return new ShapeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ShapeViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The image is loaded from the shape's id; the tint below is applied to the same view
    // separately.
    RequestBuilder<Drawable> requestBuilder = Glide.with(this.context)
        .load(((Shapes) this.shapes.get(position)).getId());
    requestBuilder.into(holder.getCircleView());
    holder.getCircleView()
        .setColorFilter(Constant.getColor(this.context, ((Shapes) this.shapes.get(position)).getColour()));
    // GONE rather than INVISIBLE, so an unselected row keeps no space for the mark.
    if (((Shapes) this.shapes.get(position)).isSelected()) {
      holder.getDoneView().setVisibility(View.VISIBLE);
    } else {
      holder.getDoneView().setVisibility(View.GONE);
    }

    holder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        this.onClick$lambda(view);
      }

      public final void onClick$lambda(View it) {
        // Read at click time rather than captured at bind, since rows can move; NO_POSITION means
        // the holder is tied to no item, so the tap is dropped.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }
        Shapes originalShape = shapes.get(adapterPosition);
        Iterator<Shapes> iterator = shapes.iterator();

        while (iterator.hasNext()) {
          Shapes shape = iterator.next();
          // Each shape with the tapped shape's name becomes selected and goes to the listener;
          // with the constructor's distinct names that is one callback per tap.
          if (StringComparisonKt.equals(originalShape.getShape(), shape.getShape(), true)) {
            shape.setSelected(true);
            listener.onShapesReceived(shape);
          } else {
            shape.setSelected(false);
          }
        }

        notifyDataSetChanged();
      }
    }));
  }

  @Override
  public int getItemCount() {
    return this.shapes.size();
  }

  /**
   * Eight shapes, all in the default colour; only the first passes the extra true argument.
   */
  public ShapeAdapter(Context context, ShapesCallback listener) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.context = context;
    this.listener = listener;
    this.shapes = (new ArrayList<>());
    this.shapes.add(new Shapes("square_shape", R.drawable.square_shape,
        R.color.default_shape, true));
    this.shapes.add(new Shapes("spades_shape", R.drawable.spades_shape,
        R.color.default_shape));
    this.shapes.add(new Shapes("circle_shape", R.drawable.circle_shape,
        R.color.default_shape));
    this.shapes.add(new Shapes("black_shape", R.drawable.black_shape,
        R.color.default_shape));
    this.shapes.add(new Shapes("diamond2_shape", R.drawable.diamond2_shape,
        R.color.default_shape));
    this.shapes.add(new Shapes("diamond_shape", R.drawable.diamond_shape,
        R.color.default_shape));
    this.shapes.add(new Shapes("heart_shape", R.drawable.heart_shape,
        R.color.default_shape));
    this.shapes.add(new Shapes("tag_shape_shape", R.drawable.tag_shape,
        R.color.default_shape));
  }

  /**
   * Looks up the circle and done image views once per row view and keeps them for every later
   * bind.
   */
  public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public ImageView circleView;
    public ImageView doneView;

    public final ImageView getCircleView() {
      return this.circleView;
    }

    public final ImageView getDoneView() {
      return this.doneView;
    }

    public ShapeViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      View child = view.findViewById(R.id.circle);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.circle)");
      this.circleView = (ImageView) child;
      child = view.findViewById(R.id.done);
      Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.done)");
      this.doneView = (ImageView) child;
    }
  }
}
