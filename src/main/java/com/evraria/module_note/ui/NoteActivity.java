/*
 * Runs the screen that creates or edits one note whose body mixes text, pictures and MP3
 * recordings. A note passed in the intent is parsed from its JSON content into the editor view,
 * and doSubmit reads the editor back, inserts or updates through the view model and closes the
 * screen. Recording and playback share one Timer, one audioStartTimeStamp, the audio panel and the
 * stop button, so starting either one first tears down the other's state. Timer threads only post
 * message codes to the main-looper handler, which updates the time label and ends recording or
 * playback.
 */
package com.evraria.module_note.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.czt.mp3recorder.MP3Recorder;
import com.hjq.bar.TitleBar;
import com.evraria.lib_base.model.BaseViewModelActivity;
import com.evraria.lib_base.utils.PictureSelectUtilsKt;
import com.evraria.module_note.R;
import com.evraria.module_note.databinding.ActivityNoteBinding;
import com.evraria.module_note.entity.NoteEntity;
import com.evraria.module_note.model.NoteViewModel;
import com.evraria.module_note.utils.DateUtil;
import com.evraria.module_note.utils.FileUtil;
import com.evraria.module_note.utils.KeyBoardUtils;
import com.evraria.module_note.utils.TextUtil;
import com.evraria.module_note.view.NoteEditorView;
import com.evraria.module_permission.PermissionGroup;
import com.evraria.module_permission.PermissionKt;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteActivity extends BaseViewModelActivity<ActivityNoteBinding, NoteViewModel> implements View.OnClickListener, NoteEditorView.OnAudioPlayInterface {

    private MP3Recorder mRecorder; //录音器
    /**
     * Intent extra key under which start() passes a serializable NoteEntity that initView reads
     * back.
     */
    private static final String KEY_NOTEDATA = "key_notedata";

    private MP3RadioStreamPlayer player; // 播放器
    private Timer timer;

    /**
     * Routes the stop button: true sends it to stopPlayer, false to stopAudio; play sets it and
     * startAudio and stopAudio clear it.
     */
    private boolean isCurPlaying = false;

    public static void start(Context context, NoteEntity note){
        context.startActivity(new Intent(context, NoteActivity.class).putExtra(KEY_NOTEDATA, note));
    }

    /**
     * Target of the current recording; built in startAudio and reset to empty by stopAudio after
     * the editor has taken the path.
     */
    private String recordFilePath = "";
    /**
     * Null for a new note; this decides insert versus update in doSubmit and whether a label of
     * "3" blocks saving.
     */
    private NoteEntity mNote;

    /**
     * When editing, this is the very same object as mNote, so doSubmit writes its fields into the
     * entity that came with the intent.
     */
    private NoteEntity saveNote;

    /**
     * Holds two meanings: while recording it is the start time, so now minus it is the elapsed
     * time; while playing it is the expected end time, so it minus now is the remaining time.
     */
    private long audioStartTimeStamp = 0;

    @Override
    protected NoteViewModel createViewModel() {
        return new NoteViewModel();
    }
    @Override
    protected ActivityNoteBinding createViewBinding() {
        return ActivityNoteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        initClick();
        if(getIntent().getSerializableExtra(KEY_NOTEDATA) != null){
            mNote = (NoteEntity) getIntent().getSerializableExtra(KEY_NOTEDATA);
            setUpNoteByNote(mNote);
        }
        // Runs after the intent is read, so saveNote is never null by the time the user can
        // submit.
        if(mNote == null){
            // 初始化 笔记
            saveNote = new NoteEntity();
        }else{
            saveNote = mNote;
        }
        initNewNote();
    }


    private void initClick() {
        binding.mStopBtn.setOnClickListener(this);
        binding.mAlbumBtn.setOnClickListener(this);
        binding.mRecorderBtn.setOnClickListener(this);

        binding.mNoteEditorView.setmOnAudioPlayInterface(this);
    }

    private void initNewNote() {


    }

    /**
     * Content is JSON with a "text" string of segments joined by "|" and a "spans" array; a
     * segment that TextUtil.isPicture accepts carries an index into spans whose entry gives
     * file_type, file_path and file_size.
     */
    private void setUpNoteByNote(NoteEntity note){
      binding.mNoteEditorView.setTitle(note.title);
      // 解析其他的结构化数据

        if(Objects.equals(mNote.label, "3")){
            binding.titleBar.setRightTitle("已完成");
            binding.titleBar.setRightTitleColor(Color.GREEN);
        }

      String content = note.content;
      if(TextUtil.isValidate(content)){
          try {
              JSONObject root = new JSONObject(content);
              String text = root.optString("text");
              if(TextUtil.isValidate(text)){
                  text = text.trim();
                  // String.split takes a regex, so the pipe is escaped; for example
                  // "intro|<placeholder>|outro" gives three segments handled in order.
                  String[] texts = text.split("\\|");
                  if(texts.length > 0){
                      // getJSONArray throws when "spans" is missing, which jumps to the catch and
                      // skips the whole body, leaving only the title set.
                      JSONArray formats = root.getJSONArray("spans");
                      boolean isFirst = true;
                      for(String str : texts){

                          if(TextUtil.isPicture(str)){
                              // If the body starts with media, the editor's default first text
                              // field is removed so the media comes first; if it starts with text,
                              // that field is filled instead.
                              if(isFirst){
                                  isFirst = false;
                                  binding.mNoteEditorView.removeFirstEditor();
                              }

                              int index = TextUtil.getPictureIndex(str);
                              // An index past the end of spans is ignored and the segment adds
                              // nothing.
                              if(formats.length() > 0 && index < formats.length()){
                                  JSONObject format = formats.getJSONObject(index);

                                  String fileType = format.optString("file_type");
                                  String filePath = format.optString("file_path");
                                  long fileSize = format.optLong("file_size");
                                  if(TextUtil.isValidate(fileType) && "picture".equals(fileType) && TextUtil.isValidate(filePath)){
                                      // 是图片
                                      binding.mNoteEditorView.setBodyPicture(filePath, false);
                                  }else if(TextUtil.isValidate(fileType) && "audio".equals(fileType) && TextUtil.isValidate(filePath)){
                                      // 是音频
                                      binding.mNoteEditorView.setBodyAudio(filePath, fileSize, false);
                                  }
                              }

                          }else if(TextUtil.isValidate(str)){
                              if(isFirst){
                                  isFirst = false;
                                  binding.mNoteEditorView.setFirstEditor(str);
                              }else{
                                  binding.mNoteEditorView.setBodyText(str);
                              }
                          }
                      }

                      // Appends an empty text field after the last segment so the user can keep
                      // typing below a final picture or recording.
                      binding.mNoteEditorView.setBodyText("");
                  }
              }

          } catch (JSONException e) {
              // Malformed JSON only prints the stack trace, so the note opens with whatever
              // segments were added before the failure.
              e.printStackTrace();
          }
      }
    }

    @Override
    public void onRightClick(TitleBar view) {
        hideKeyBoard();
        // Notes labelled "3", which setUpNoteByNote marks as done, cannot be saved again; new
        // notes always reach doSubmit.
        if(mNote == null || !Objects.equals(mNote.label, "3")){
            doSubmit();
        }else{
            toastShort("任务已完成");
        }

    }

    @Override
    public void onClick(View v) {
        if(hasId(v,R.id.mStopBtn)){
            if(isCurPlaying){
                stopPlayer();
            }else{
                stopAudio();
            }

        }else if(hasId(v,R.id.mAlbumBtn)){
            hideKeyBoard();
            if(!binding.mNoteEditorView.isEdiTitle()){
                PictureSelectUtilsKt.selectPicture(this,
                        localMedias -> {
                            // Only the first selected item's cut path is used.
                            handleImg(localMedias.get(0).getCutPath());
                            return null;
                        }, "需要获取存储权限获取图片用了添加图片到日记", 1, 1);
            }else{
                toastShort("请在正文区域添加图片");
            }

        }else if(hasId(v,R.id.mRecorderBtn)){
            hideKeyBoard();
            if(!binding.mNoteEditorView.isEdiTitle()){
                // Recording starts only inside the callback that requestPermission passes on,
                // after the storage and audio permission flow succeeds.
                requestPermission();
            }else{
                toastShort("请在正文区域添加录音");
            }
        }
    }

    private void requestPermission(){
        PermissionKt.requestPermission(
                this,
                PermissionGroup.INSTANCE.getSTORAGE_AUDIO(),
                "需要录音权限用来录制音频存储到笔记里面",
                getString(R.string.dialog_permission_apply_sure),
                getString(R.string.dialog_permission_apply_negative),
                getString(R.string.dialog_permission_setting_message),
                getString(R.string.dialog_permission_setting_sure),
                getString(R.string.dialog_permission_setting_cannot),
                () -> {
                    startAudio();
                    // The callback has a Kotlin function type, so the Java lambda returns null to
                    // stand for Unit.
                    return null;
                });
    }

    private Boolean hasId(View view , int itemId){
        return view.getId() == itemId;
    }


    /**
     * Copies the picture into the app's external Pictures directory under its own file name; if
     * the copy fails, the editor gets the original path.
     */
    private void handleImg(String imgPath) {
        String pictureDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String picturePath = pictureDir + File.separator + new File(imgPath).getName();
        if(FileUtils.copy(imgPath, picturePath)){
            imgPath = picturePath;
        }
        binding.mNoteEditorView.setBodyPicture(imgPath, true);
    }


    private void doSubmit(){
        String title = binding.mNoteEditorView.getTitle();
        String formatContent = binding.mNoteEditorView.getContent();
        // A blank title aborts with a toast before anything is written.
        if(!TextUtil.isValidate(title)){
            toastShort("没有标题保存不太合适哦！");
            return;
        }

        // Editing keeps the first creation time and only refreshes the modified time; a new note
        // gets the current time for both.
        if(mNote != null){
            saveNote.date_created = mNote.date_created;
            saveNote.date_modified = System.currentTimeMillis();
        }else{
            saveNote.date_created = System.currentTimeMillis();
            saveNote.date_modified = System.currentTimeMillis();
        }


        // Any existing reminder is cleared on each save.
        saveNote.reminder = 0L;
        // 内容
        saveNote.content = formatContent;
        // 标题
        saveNote.title = title;
        // 首张图片
        saveNote.summary_picture_url = binding.mNoteEditorView. getSummaryPictureUrl();
        // 首段文本
        saveNote.summary_text = binding.mNoteEditorView.getSummaryText();

        if(mNote == null){
            model.insertNote(saveNote);
        }else{
            model.updateNote(saveNote);
        }

        // Closes the screen right after handing the entity to the view model.
        finish();
    }


    public void hideKeyBoard(){
        View mView = binding.mNoteEditorView.getLatestFocusView();
        // Only an EditText can own the soft keyboard here, so other focused views are skipped.
        if(mView instanceof  EditText){
            KeyBoardUtils.hideKeyBoard(this, (EditText) mView);
        }
    }

    // region  录音部分
    private void startAudio() {
        // Clears the flag so the shared stop button ends this recording rather than playback.
        isCurPlaying = false;
        binding.mAudioPanel.setVisibility(View.VISIBLE); // 显示录音
        binding.audioTime.setVisibility(View.VISIBLE);
        binding.mMenuPanel.setVisibility(View.GONE);
        binding.audioTime.setText("00:00");
        recordFilePath = FileUtil.getAudioDir(NoteActivity.this);
        // Each recording gets a new file named after the current epoch milliseconds, so successive
        // recordings do not overwrite each other.
        recordFilePath = recordFilePath + File.separator + System.currentTimeMillis()+ ".mp3";
        audio(recordFilePath);
    }

    private void stopAudio(){
        isCurPlaying = false;
        binding.mMenuPanel.setVisibility(View.VISIBLE);
        binding.mAudioPanel.setVisibility(View.GONE);
        destoryRecord();

        // Elapsed milliseconds since audio() started; for example, stopping 12,500 ms after the
        // start passes 12500 to the editor with the file path.
        long duration = System.currentTimeMillis() - audioStartTimeStamp;
        binding.mNoteEditorView.setBodyAudio(recordFilePath, duration, true);
        audioStartTimeStamp = 0;
        recordFilePath = "";
    }

    // 停止播放
    private void stopPlayer(){
        binding.mMenuPanel.setVisibility(View.VISIBLE);
        binding.mAudioPanel.setVisibility(View.GONE);
        destoryPlayer();
    }

    /**
     * Runs on the main thread, so the Timer and player callbacks may post to it from their own
     * threads and it may touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
           if(msg.what == 10001){
               binding.audioTime.setText(DateUtil.toTime(System.currentTimeMillis() - audioStartTimeStamp));
               // Recording ends by itself once 30,000 ms have passed; since the tick comes each
               // second, this happens on the first tick at or after 30 s.
               if((System.currentTimeMillis() - audioStartTimeStamp) >= 30 * 1000){
                   stopAudio();
               }
           }
           if(msg.what == 20001){
               stopPlayer();
           }
           if(msg.what == 20002){
               // Counts down: with an end time 12,500 ms ahead the label shows the remaining time,
               // and once it reaches zero or less, playback is stopped even if the player has not
               // reported its end.
               binding.audioTime.setText(DateUtil.toTime(audioStartTimeStamp - System.currentTimeMillis()));
               if((audioStartTimeStamp - System.currentTimeMillis()) <= 0){
                   stopPlayer();
               }
           }
        }
    };

    /**
     * Releases the player and cancels the shared timer; safe to call repeatedly because both
     * fields are nulled.
     */
    private void destoryPlayer(){
        if(player != null ){
            player.stop();
            player.release();
            player = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    private void destoryRecord(){
        // The recorder is only stopped while it reports recording; in every case the shared timer
        // is still cancelled.
        if(mRecorder != null && mRecorder.isRecording()){
            mRecorder.setPause(false);
            mRecorder.stop();
            mRecorder = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both teardowns run because the activity may be closed during either recording or
        // playback.
        destoryRecord();
        destoryPlayer();
    }

    private void audio(String filepath){

        mRecorder = new MP3Recorder(new File(filepath));
        // The recorder reports failures through this main-looper handler; code 22 is shown as a
        // missing-microphone-permission toast.
        mRecorder.setErrorHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {
                    toastShort("没有麦克风权限");
                }
            }
        });
        // Set before the timer starts, so the first tick one second later reads about 1 s elapsed.
        audioStartTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 计时
                Message message = handler.obtainMessage();
                message.what = 10001;
                handler.sendMessage(message);
            }
        },1000, 1000);
        try {
            mRecorder.start();// 开始录音
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
            toastShort("录音出现异常");
            destoryRecord();
            binding.mMenuPanel.setVisibility(View.VISIBLE);
            binding.mAudioPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaly(String path, long duration) {
        // Called by NoteEditorView when the user taps an audio block in the body.
        play(path, duration);
    }

    public void play(String path, long duration){
        // Saves a running recording first, as the player takes over its timer and stop button.
        if(mRecorder != null && mRecorder.isRecording()){
            stopAudio();
        }
        isCurPlaying = true;
        binding.mMenuPanel.setVisibility(View.GONE);
        binding.mAudioPanel.setVisibility(View.VISIBLE);
        binding.audioTime.setVisibility(View.VISIBLE);
        // Drops any earlier player and its timer so only one playback and one countdown run at a
        // time.
        destoryPlayer();
        startPlayer(path, duration);
    }

    private void startPlayer(String urlString, long duration){
        player = new MP3RadioStreamPlayer();
        player.setUrlString(urlString);
        // Both the stopped and the error callbacks post code 20001, so playback ending either way
        // restores the menu panel on the main thread.
        player.setDelegate(new MP3RadioStreamDelegate() {
            @Override
            public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer mp3RadioStreamPlayer) {

            }

            @Override
            public void onRadioPlayerStopped(MP3RadioStreamPlayer mp3RadioStreamPlayer) {
                Message message = handler.obtainMessage();
                message.what = 20001;
                handler.sendMessage(message);
            }

            @Override
            public void onRadioPlayerError(MP3RadioStreamPlayer mp3RadioStreamPlayer) {
                Message message = handler.obtainMessage();
                message.what = 20001;
                handler.sendMessage(message);
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer mp3RadioStreamPlayer) {

            }
        });
        try {
            // Stores the expected end time, not the start, which is what the 20002 countdown
            // relies on.
            audioStartTimeStamp = System.currentTimeMillis() + duration;
            binding.audioTime.setText(DateUtil.toTime(audioStartTimeStamp - System.currentTimeMillis()));
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 计时
                    Message message = handler.obtainMessage();
                    message.what = 20002;
                    handler.sendMessage(message);
                }
            },1000, 1000);
            player.play();
        } catch (IOException e) {
            // On failure only a toast is shown; the panel and countdown keep running until the
            // countdown reaches zero.
            toastShort("播放出现异常");
        }
    }
    // endregion
}
