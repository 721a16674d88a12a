/*
 * Holds typed references to the views of the activity_main layout so callers reach them as fields.
 * Each inflate overload builds the layout and passes its root to bind. bind looks up each required
 * view by id and fails fast if one is missing, so a constructed binding never has a null field.
 * The root is cast to LinearLayout, so the layout's top view must be one.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllRiJi;

  @NonNull
  public final Button btnClock;

  @NonNull
  public final Button btnCountdown;

  @NonNull
  public final Button btnNewRiJi;

  @NonNull
  public final Button btnWallpaper;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllRiJi, @NonNull Button btnClock, @NonNull Button btnCountdown, @NonNull Button btnNewRiJi, @NonNull Button btnWallpaper, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.btnAllRiJi = btnAllRiJi;
    this.btnClock = btnClock;
    this.btnCountdown = btnCountdown;
    this.btnNewRiJi = btnNewRiJi;
    this.btnWallpaper = btnWallpaper;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, which suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root by hand, so
    // bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. A null lookup breaks out with id still holding the missing view's id and
    // skips the return below.
    missingId: {
      id = R.id.btnAllRiJi;
      Button btnAllRiJi = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRiJi == null) {
        break missingId;
      }

      id = R.id.btnClock;
      Button btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btnCountdown;
      Button btnCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.btnNewRiJi;
      Button btnNewRiJi = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRiJi == null) {
        break missingId;
      }

      id = R.id.btnWallpaper;
      Button btnWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpaper == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btnAllRiJi, btnClock, btnCountdown, btnNewRiJi, btnWallpaper, flContainer);
    }
    // getResourceName gives package:type/entry, for example com.evraria.module_main:id/btnClock,
    // so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
