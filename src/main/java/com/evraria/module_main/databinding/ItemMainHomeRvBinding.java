/*
 * Holds typed references to three text views of the item_main_home_rv row layout, whose root must
 * be a LinearLayout because bind casts it. inflate builds the row and passes its root to bind.
 * bind finds day, tvTitle and yearMonth in that order and throws naming the first one absent.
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

import com.evraria.module_main.R;

public final class ItemMainHomeRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yearMonth;

  private ItemMainHomeRvBinding(@NonNull LinearLayout rootView, @NonNull TextView day, @NonNull TextView tvTitle, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.day = day;
    this.tvTitle = tvTitle;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This three-argument inflate matches the method bindAdapter finds by reflection. bindAdapter
   * calls it with the RecyclerView as parent and false, so the row gets its layout params without
   * being attached.
   */
  @NonNull
  public static ItemMainHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; if requested, addView follows, so bind still receives the row root.
    View root = inflater.inflate(R.layout.item_main_home_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeRvBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id naming the missing view.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yearMonth;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      return new ItemMainHomeRvBinding((LinearLayout) rootView, day, tvTitle, yearMonth);
    }
    // The resource name, for example com.evraria.module_main:id/tvTitle, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
