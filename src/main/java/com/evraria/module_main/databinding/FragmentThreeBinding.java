/*
 * Holds typed references to two buttons and a text view of the fragment_three layout. inflate
 * builds the layout and gives the root to bind. bind checks btnreset, btnstart and tvtime in that
 * order and throws naming the first id it cannot find. Because the root is cast to LinearLayout,
 * the layout's top view must be one.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnreset;

  @NonNull
  public final Button btnstart;

  @NonNull
  public final TextView tvtime;

  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnreset, @NonNull Button btnstart, @NonNull TextView tvtime) {
    this.rootView = rootView;
    this.btnreset = btnreset;
    this.btnstart = btnstart;
    this.tvtime = tvtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked, so bind always sees the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still naming that view, skipping the
    // constructor call.
    missingId: {
      id = R.id.btnreset;
      Button btnreset = ViewBindings.findChildViewById(rootView, id);
      if (btnreset == null) {
        break missingId;
      }

      id = R.id.btnstart;
      Button btnstart = ViewBindings.findChildViewById(rootView, id);
      if (btnstart == null) {
        break missingId;
      }

      id = R.id.tvtime;
      TextView tvtime = ViewBindings.findChildViewById(rootView, id);
      if (tvtime == null) {
        break missingId;
      }

      return new FragmentThreeBinding((LinearLayout) rootView, btnreset, btnstart, tvtime);
    }
    // The resource name, such as com.evraria.module_main:id/tvtime, makes the error point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
