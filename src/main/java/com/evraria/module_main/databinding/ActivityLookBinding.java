/*
 * Binds the activity_look layout, whose root must be a ConstraintLayout holding a
 * ShapeableImageView and a TitleBar. Callers either inflate, which creates the tree and then binds
 * it, or call bind on a tree they already have; both give an object with the two children in
 * public final fields. The checks run sivImage first, then tb, and the first one absent ends
 * binding.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class ActivityLookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final TitleBar tb;

  private ActivityLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivImage, @NonNull TitleBar tb) {
    this.rootView = rootView;
    this.sivImage = sivImage;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with that id under rootView; no binding is returned, only the
      // exception after the block.
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      return new ActivityLookBinding((ConstraintLayout) rootView, sivImage, tb);
    }
    // getResourceName turns the failing int id into a name of the form package:id/entry, so a
    // missing image gives a message ending in id/sivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
