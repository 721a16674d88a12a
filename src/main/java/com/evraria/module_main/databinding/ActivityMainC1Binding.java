/*
 * Binds the activity_main_c1 layout, rooted in a LinearLayout, to four typed children: an
 * EditText, a LinearLayout and two RecyclerViews. inflate creates the tree unattached and hands it
 * to bind, which resolves each id in declaration order and builds the binding only when all four
 * are present. Callers then reach the views through the public fields and getRoot without further
 * lookups.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityMainC1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList01;

  @NonNull
  public final RecyclerView rvList02;

  private ActivityMainC1Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvList01,
      @NonNull RecyclerView rvList02) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvList01 = rvList01;
    this.rvList02 = rvList02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainC1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainC1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainC1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup break to one shared error path instead of
    // repeating the throw four times.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // llSearch is a separate child found by ll_search, not the root, even though both are
      // LinearLayouts.
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list01;
      RecyclerView rvList01 = ViewBindings.findChildViewById(rootView, id);
      if (rvList01 == null) {
        break missingId;
      }

      id = R.id.rv_list02;
      RecyclerView rvList02 = ViewBindings.findChildViewById(rootView, id);
      // Only once this last check passes, with all four views non-null, is the binding built; if
      // only rv_list02 is missing, id still equals R.id.rv_list02 for the message.
      if (rvList02 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type in the layout throws
      // ClassCastException here.
      return new ActivityMainC1Binding((LinearLayout) rootView, etSearch, llSearch, rvList01,
          rvList02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing is dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
