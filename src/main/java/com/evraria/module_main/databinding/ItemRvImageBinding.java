/*
 * Holds typed references to two text views and a ShapeableImageView of the item_rv_image row
 * layout. inflate builds the row and passes its root to bind. bind checks name, sivImage and tv in
 * that order and throws naming the first id it cannot find. The root is cast to LinearLayout, so
 * the row must start with one.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

public final class ItemRvImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final TextView tv;

  private ItemRvImageBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull ShapeableImageView sivImage, @NonNull TextView tv) {
    this.rootView = rootView;
    this.name = name;
    this.sivImage = sivImage;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This signature is the one bindAdapter looks up by reflection and calls with the RecyclerView
   * as parent and attach false.
   */
  @NonNull
  public static ItemRvImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it naming the missing view.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemRvImageBinding((LinearLayout) rootView, name, sivImage, tv);
    }
    // Reached only after a break, so no binding is built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
