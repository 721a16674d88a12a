/*
 * Holds typed references to the text view and ClockView of the fragment_one layout. inflate builds
 * the layout and hands the root to bind. bind finds each view by id, text view first, and throws
 * naming the first one missing. The root is cast to LinearLayout, so the layout must start with
 * one.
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

import com.evraria.module_main.view.ClockView;
import com.evraria.module_main.R;

public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txviClockactivityDialText;

  @NonNull
  public final ClockView viewClockactivityDial;

  private FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull TextView txviClockactivityDialText, @NonNull ClockView viewClockactivityDial) {
    this.rootView = rootView;
    this.txviClockactivityDialText = txviClockactivityDialText;
    this.viewClockactivityDial = viewClockactivityDial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and addView does it afterwards, so bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path after the block reports the right view.
      id = R.id.txviClockactivityDialText;
      TextView txviClockactivityDialText = ViewBindings.findChildViewById(rootView, id);
      if (txviClockactivityDialText == null) {
        break missingId;
      }

      id = R.id.viewClockactivityDial;
      ClockView viewClockactivityDial = ViewBindings.findChildViewById(rootView, id);
      if (viewClockactivityDial == null) {
        break missingId;
      }

      return new FragmentOneBinding((LinearLayout) rootView, txviClockactivityDialText, viewClockactivityDial);
    }
    // Reached only through a break; throwing here means no binding is ever built with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
