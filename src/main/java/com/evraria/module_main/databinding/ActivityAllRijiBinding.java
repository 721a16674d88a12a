/*
 * Binds the activity_all_riji layout: inflate builds the view tree without attaching it, then bind
 * finds the RecyclerView and TitleBar children by id and keeps them in final fields beside the
 * root. A missing child stops binding with a NullPointerException naming it, so a layout edit that
 * drops or renames either id fails here rather than at first use.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class ActivityAllRijiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar tb;

  private ActivityAllRijiBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleBar tb) {
    this.rootView = rootView;
    this.rv = rv;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout parameters,
    // and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_all_riji, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent even though the
      // parameter is marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRijiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id that failed;
      // if rv is found but tb is not, the message names tb.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAllRijiBinding((ConstraintLayout) rootView, rv, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
