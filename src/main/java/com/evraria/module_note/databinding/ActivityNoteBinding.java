/*
 * Holds typed references to the eight required views of the activity_note layout, including a
 * TitleBar and a NoteEditorView. inflate builds the layout and passes the root to bind. bind looks
 * up the ids in a fixed order and throws naming the first one absent. The root is cast to
 * LinearLayout, so the layout's top view must be one. Any binding that bind returns has every
 * field set.
 */
package com.evraria.module_note.databinding;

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

import com.evraria.module_note.view.NoteEditorView;
import com.hjq.bar.TitleBar;
import com.evraria.module_note.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final Button mAlbumBtn;

  @NonNull
  public final LinearLayout mAudioPanel;

  @NonNull
  public final LinearLayout mMenuPanel;

  @NonNull
  public final NoteEditorView mNoteEditorView;

  @NonNull
  public final Button mRecorderBtn;

  @NonNull
  public final Button mStopBtn;

  /**
   * A screen built on BaseViewModelActivity finds this bar by walking the view tree, so the bar
   * gets its listener whether or not code reads this field.
   */
  @NonNull
  public final TitleBar titleBar;

  private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTime, @NonNull Button mAlbumBtn, @NonNull LinearLayout mAudioPanel, @NonNull LinearLayout mMenuPanel, @NonNull NoteEditorView mNoteEditorView, @NonNull Button mRecorderBtn, @NonNull Button mStopBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.audioTime = audioTime;
    this.mAlbumBtn = mAlbumBtn;
    this.mAudioPanel = mAudioPanel;
    this.mMenuPanel = mMenuPanel;
    this.mNoteEditorView = mNoteEditorView;
    this.mRecorderBtn = mRecorderBtn;
    this.mStopBtn = mStopBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, which suits
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false. When attachToParent is true, the root is added after inflating, so bind
    // still sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id naming the missing view; reaching the
    // return means all eight views were found.
    missingId: {
      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.mAlbumBtn;
      Button mAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (mAlbumBtn == null) {
        break missingId;
      }

      id = R.id.mAudioPanel;
      LinearLayout mAudioPanel = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPanel == null) {
        break missingId;
      }

      id = R.id.mMenuPanel;
      LinearLayout mMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (mMenuPanel == null) {
        break missingId;
      }

      id = R.id.mNoteEditorView;
      NoteEditorView mNoteEditorView = ViewBindings.findChildViewById(rootView, id);
      if (mNoteEditorView == null) {
        break missingId;
      }

      id = R.id.mRecorderBtn;
      Button mRecorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (mRecorderBtn == null) {
        break missingId;
      }

      id = R.id.mStopBtn;
      Button mStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (mStopBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityNoteBinding((LinearLayout) rootView, audioTime, mAlbumBtn, mAudioPanel, mMenuPanel, mNoteEditorView, mRecorderBtn, mStopBtn, titleBar);
    }
    // getResourceName gives package:type/entry, for example com.evraria.module_note:id/titleBar,
    // so the error names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
