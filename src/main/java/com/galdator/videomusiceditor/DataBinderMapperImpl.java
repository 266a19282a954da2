/*
 * Builds the view-binding object that matches an inflated layout, for each of the app's 37 binding
 * layouts. A static SparseIntArray turns an R.layout id into a dense internal number from 1 to 37.
 * getDataBinder switches on that number, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and only then constructs the matching binding class. getLayoutId goes
 * the other way, from such a tag string back to the R.layout id, through a HashMap kept in a
 * nested class. convertBrIdToString reads a second small table; unknown ids and tags give null or
 * 0 rather than an exception, except where a mapped layout's tag is absent or wrong.
 */
package com.galdator.videomusiceditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.databinding.ActivityAddAudioPreviewBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityCompressFinalPreviewBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityCompressPreviewBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityConvertScreenBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityDiscloserBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityFinalPreviewBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityListOfVideoBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityMainBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityMixingAudioPreviewBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityMusicListBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityMyStudioBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityMyStudioSaveShareBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityPreviewBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityPrimiumBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivityProcessFfmgeBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivitySettingBindingImpl;
import com.galdator.videomusiceditor.databinding.ActivitySplashBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogCropSongBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogDeleteBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogMuteNextBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogProsessCancelBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogQualityBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogResolutionBindingImpl;
import com.galdator.videomusiceditor.databinding.DialogSelectTimeBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentAddAudioBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentAlbumBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentAlbumMusicBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentAllBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentAllMusicBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentBrowseBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentBrowseMusicBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentCompressBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentMixingBindingImpl;
import com.galdator.videomusiceditor.databinding.FragmentMuteBindingImpl;
import com.galdator.videomusiceditor.databinding.ItemListOfMusicBindingImpl;
import com.galdator.videomusiceditor.databinding.ItemListOfVideoBindingImpl;
import com.galdator.videomusiceditor.databinding.RowResolutionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup table is static and filled once in a static initializer,
 * so any number of instances share the same read-only maps. The single-view getDataBinder,
 * getLayoutId and the two nested tables must stay in step. A layout added to one without the
 * others is either unreachable by id or rejected by tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. Zero is thereby reserved to mean "this R.layout id is not handled here", and the check in
   * both getDataBinder methods relies on that. Renumbering any constant to 0 would silently make
   * its layout unbindable.
   */
  private static final int LAYOUT_ACTIVITYADDAUDIOPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYCOMPRESSFINALPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYCOMPRESSPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYCONVERTSCREEN = 4;

  private static final int LAYOUT_ACTIVITYDISCLOSER = 5;

  private static final int LAYOUT_ACTIVITYFINALPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYLISTOFVIDEO = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMIXINGAUDIOPREVIEW = 9;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 10;

  private static final int LAYOUT_ACTIVITYMYSTUDIO = 11;

  private static final int LAYOUT_ACTIVITYMYSTUDIOSAVESHARE = 12;

  private static final int LAYOUT_ACTIVITYPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYPRIMIUM = 14;

  private static final int LAYOUT_ACTIVITYPROCESSFFMGE = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_DIALOGCROPSONG = 18;

  private static final int LAYOUT_DIALOGDELETE = 19;

  private static final int LAYOUT_DIALOGMUTENEXT = 20;

  private static final int LAYOUT_DIALOGPROSESSCANCEL = 21;

  private static final int LAYOUT_DIALOGQUALITY = 22;

  private static final int LAYOUT_DIALOGRESOLUTION = 23;

  private static final int LAYOUT_DIALOGSELECTTIME = 24;

  private static final int LAYOUT_FRAGMENTADDAUDIO = 25;

  private static final int LAYOUT_FRAGMENTALBUM = 26;

  private static final int LAYOUT_FRAGMENTALBUMMUSIC = 27;

  private static final int LAYOUT_FRAGMENTALL = 28;

  private static final int LAYOUT_FRAGMENTALLMUSIC = 29;

  private static final int LAYOUT_FRAGMENTBROWSE = 30;

  private static final int LAYOUT_FRAGMENTBROWSEMUSIC = 31;

  private static final int LAYOUT_FRAGMENTCOMPRESS = 32;

  private static final int LAYOUT_FRAGMENTMIXING = 33;

  private static final int LAYOUT_FRAGMENTMUTE = 34;

  private static final int LAYOUT_ITEMLISTOFMUSIC = 35;

  private static final int LAYOUT_ITEMLISTOFVIDEO = 36;

  /**
   * The highest internal number, 37, equals the count of mapped layouts and the initial capacity
   * given to both lookup tables. The constants are unique, so each switch case below is reached by
   * exactly one layout.
   */
  private static final int LAYOUT_ROWRESOLUTION = 37;

  /**
   * Keyed by the app's R.layout resource ids, which are arbitrary large ints; the value is the
   * dense 1-to-37 constant. The switch can then use small compile-time case labels instead of
   * resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one R.layout id with its internal constant. Order does not matter, since
    // SparseIntArray keeps keys sorted itself. If two R.layout ids ever collided, the later put
    // would overwrite the earlier one, but distinct layout resources have distinct ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_audio_preview, LAYOUT_ACTIVITYADDAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_final_preview, LAYOUT_ACTIVITYCOMPRESSFINALPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_preview, LAYOUT_ACTIVITYCOMPRESSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_screen, LAYOUT_ACTIVITYCONVERTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discloser, LAYOUT_ACTIVITYDISCLOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_final_preview, LAYOUT_ACTIVITYFINALPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_of_video, LAYOUT_ACTIVITYLISTOFVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mixing_audio_preview, LAYOUT_ACTIVITYMIXINGAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_studio, LAYOUT_ACTIVITYMYSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_studio_save_share, LAYOUT_ACTIVITYMYSTUDIOSAVESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_primium, LAYOUT_ACTIVITYPRIMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process_ffmge, LAYOUT_ACTIVITYPROCESSFFMGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // Dialog layouts are registered the same way as activity layouts; the mapper does not
    // distinguish what kind of screen a layout belongs to, only its resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_song, LAYOUT_DIALOGCROPSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mute_next, LAYOUT_DIALOGMUTENEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prosess_cancel, LAYOUT_DIALOGPROSESSCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quality, LAYOUT_DIALOGQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resolution, LAYOUT_DIALOGRESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time, LAYOUT_DIALOGSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_audio, LAYOUT_FRAGMENTADDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_music, LAYOUT_FRAGMENTALBUMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all, LAYOUT_FRAGMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_music, LAYOUT_FRAGMENTALLMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse_music, LAYOUT_FRAGMENTBROWSEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compress, LAYOUT_FRAGMENTCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mixing, LAYOUT_FRAGMENTMIXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mute, LAYOUT_FRAGMENTMUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_of_music, LAYOUT_ITEMLISTOFMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_of_video, LAYOUT_ITEMLISTOFVIDEO);
    // Last of the 37 registrations; a new binding layout needs an entry here, a constant above, a
    // switch case and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_resolution, LAYOUT_ROWRESOLUTION);
  }

  /**
   * Single-root path: receives the layout id the view was inflated from plus that view. It returns
   * a new binding instance, or null when the layout is not one of the 37 mapped here. A null
   * result is the signal for the caller to look elsewhere.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the internal number. For example, an id that was never put in
    // the table comes back as 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is only touched inside this branch. So for an unmapped layout a null view does not
    // fail here, while for a mapped layout a null view would fail at getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root carries no tag is treated as an error, not as "not mine". This
      // RuntimeException is raised before the switch, so the per-layout tag messages below never
      // see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one rule: compare the tag with a fixed string literal and build the
      // binding on an exact match, otherwise throw IllegalArgumentException naming the layout and
      // echoing the tag received. No case falls through, because each either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDAUDIOPREVIEW: {
          // String.equals on the literal keeps the comparison null-safe and exact; a tag with
          // different case or suffix, for instance "layout/activity_add_audio_preview_1", is
          // rejected by the throw below.
          if ("layout/activity_add_audio_preview_0".equals(tag)) {
            // The component argument is handed through unchanged, and the view becomes the
            // binding's root; a fresh object is created on every call, so nothing is cached per
            // view.
            return new ActivityAddAudioPreviewBindingImpl(component, view);
          }
          // Concatenating the tag into the message calls its toString, so a non-String tag object
          // is reported in its printed form.
          throw new IllegalArgumentException("The tag for activity_add_audio_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRESSFINALPREVIEW: {
          if ("layout/activity_compress_final_preview_0".equals(tag)) {
            return new ActivityCompressFinalPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_final_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRESSPREVIEW: {
          if ("layout/activity_compress_preview_0".equals(tag)) {
            return new ActivityCompressPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTSCREEN: {
          if ("layout/activity_convert_screen_0".equals(tag)) {
            return new ActivityConvertScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLOSER: {
          if ("layout/activity_discloser_0".equals(tag)) {
            return new ActivityDiscloserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discloser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINALPREVIEW: {
          if ("layout/activity_final_preview_0".equals(tag)) {
            return new ActivityFinalPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_final_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTOFVIDEO: {
          if ("layout/activity_list_of_video_0".equals(tag)) {
            return new ActivityListOfVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_of_video is invalid. Received: " + tag);
        }
        // Same check-then-construct pattern; the literal here must stay identical to the
        // "layout/activity_main_0" key in InnerLayoutIdLookup, or getLayoutId and this method
        // would disagree about the same tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIXINGAUDIOPREVIEW: {
          if ("layout/activity_mixing_audio_preview_0".equals(tag)) {
            return new ActivityMixingAudioPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mixing_audio_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTUDIO: {
          if ("layout/activity_my_studio_0".equals(tag)) {
            return new ActivityMyStudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTUDIOSAVESHARE: {
          if ("layout/activity_my_studio_save_share_0".equals(tag)) {
            return new ActivityMyStudioSaveShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_studio_save_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMIUM: {
          if ("layout/activity_primium_0".equals(tag)) {
            return new ActivityPrimiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_primium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCESSFFMGE: {
          if ("layout/activity_process_ffmge_0".equals(tag)) {
            return new ActivityProcessFfmgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_process_ffmge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // From here the cases cover the dialog layouts. The tag literal still carries the
        // "layout/" prefix, like every other case in this switch.
        case  LAYOUT_DIALOGCROPSONG: {
          if ("layout/dialog_crop_song_0".equals(tag)) {
            return new DialogCropSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_crop_song is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUTENEXT: {
          if ("layout/dialog_mute_next_0".equals(tag)) {
            return new DialogMuteNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mute_next is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROSESSCANCEL: {
          if ("layout/dialog_prosess_cancel_0".equals(tag)) {
            return new DialogProsessCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prosess_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUALITY: {
          if ("layout/dialog_quality_0".equals(tag)) {
            return new DialogQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESOLUTION: {
          if ("layout/dialog_resolution_0".equals(tag)) {
            return new DialogResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolution is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIME: {
          if ("layout/dialog_select_time_0".equals(tag)) {
            return new DialogSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
        }
        // Fragment layouts follow, each with its own binding class; the switch does not share one
        // binding type between layouts even where names overlap, such as fragment_all and
        // fragment_all_music.
        case  LAYOUT_FRAGMENTADDAUDIO: {
          if ("layout/fragment_add_audio_0".equals(tag)) {
            return new FragmentAddAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMMUSIC: {
          if ("layout/fragment_album_music_0".equals(tag)) {
            return new FragmentAlbumMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALL: {
          if ("layout/fragment_all_0".equals(tag)) {
            return new FragmentAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLMUSIC: {
          if ("layout/fragment_all_music_0".equals(tag)) {
            return new FragmentAllMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSE: {
          if ("layout/fragment_browse_0".equals(tag)) {
            return new FragmentBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSEMUSIC: {
          if ("layout/fragment_browse_music_0".equals(tag)) {
            return new FragmentBrowseMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPRESS: {
          if ("layout/fragment_compress_0".equals(tag)) {
            return new FragmentCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIXING: {
          if ("layout/fragment_mixing_0".equals(tag)) {
            return new FragmentMixingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mixing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUTE: {
          if ("layout/fragment_mute_0".equals(tag)) {
            return new FragmentMuteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mute is invalid. Received: " + tag);
        }
        // Row-style layouts are matched exactly like whole-screen ones. Each call binds one
        // inflated root, so a list creates one binding per inflated row.
        case  LAYOUT_ITEMLISTOFMUSIC: {
          if ("layout/item_list_of_music_0".equals(tag)) {
            return new ItemListOfMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_of_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTOFVIDEO: {
          if ("layout/item_list_of_video_0".equals(tag)) {
            return new ItemListOfVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_of_video is invalid. Received: " + tag);
        }
        // Last case. A mapped number not listed in the switch would drop out of it and reach
        // return null, but all 37 constants have a case.
        case  LAYOUT_ROWRESOLUTION: {
          if ("layout/row_resolution_0".equals(tag)) {
            return new RowResolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_resolution is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table; mapped layouts always return a
    // binding or throw above.
    return null;
  }

  /**
   * Multi-root variant, for a layout inflated into several top-level views. It returns null at
   * once when the array is null or empty, so no tag check happens then.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so a mapped layout still enters the branch
    // below even though no case handles it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views beyond index 0 are not inspected, and a null
      // element at index 0 would fail here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A mapped layout passed in array form still needs a tag on its first view, even though
        // the empty switch then returns null either way.
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so every mapped layout leaves the switch untouched and the method ends
      // with null. None of the 37 layouts is bound through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup: turns a root-view tag string back into the R.layout id it came from. It
   * returns 0 both for a null tag and for a string that is not one of the 37 known keys.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup here triggers its static initializer, so the HashMap is
    // only filled when a tag is looked up. HashMap.get gives null for an unknown key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes first because unboxing a null Integer would throw; for example a tag of
    // "layout/missing_0" yields null and so 0, matching the "not found" value used by the layout
    // table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for an id in InnerBrLookup; for any id outside 0 to 3
   * SparseArray.get yields null, which is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the further mapper this one depends on. A new list and a new base-adapters mapper
   * instance are built on every call, and the list always holds exactly that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps the integer ids 0 through 3 to their string names, in one SparseArray filled once when
   * the class is first used by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is bound to "_all"; ids 1 to 3 follow in ascending order, so the capacity of 4
      // matches the number of entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "brows");
      sKeys.put(2, "click");
      sKeys.put(3, "model");
    }
  }

  /**
   * The tag-to-layout table read only by getLayoutId. Being a separate static nested class, its 37
   * entries are built on first use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys, because tags are compared by text; values are boxed R.layout ids. The capacity
     * 37 is only an initial size, so the map still works if entries are added later.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key repeats the literal checked in the matching getDataBinder case, and each value is
      // the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Those two facts let a tag
      // go from string to layout id to internal number and back to a binding.
      sKeys.put("layout/activity_add_audio_preview_0", com.galdator.videomusiceditor.R.layout.activity_add_audio_preview);
      sKeys.put("layout/activity_compress_final_preview_0", com.galdator.videomusiceditor.R.layout.activity_compress_final_preview);
      sKeys.put("layout/activity_compress_preview_0", com.galdator.videomusiceditor.R.layout.activity_compress_preview);
      sKeys.put("layout/activity_convert_screen_0", com.galdator.videomusiceditor.R.layout.activity_convert_screen);
      sKeys.put("layout/activity_discloser_0", com.galdator.videomusiceditor.R.layout.activity_discloser);
      sKeys.put("layout/activity_final_preview_0", com.galdator.videomusiceditor.R.layout.activity_final_preview);
      sKeys.put("layout/activity_list_of_video_0", com.galdator.videomusiceditor.R.layout.activity_list_of_video);
      sKeys.put("layout/activity_main_0", com.galdator.videomusiceditor.R.layout.activity_main);
      sKeys.put("layout/activity_mixing_audio_preview_0", com.galdator.videomusiceditor.R.layout.activity_mixing_audio_preview);
      sKeys.put("layout/activity_music_list_0", com.galdator.videomusiceditor.R.layout.activity_music_list);
      sKeys.put("layout/activity_my_studio_0", com.galdator.videomusiceditor.R.layout.activity_my_studio);
      sKeys.put("layout/activity_my_studio_save_share_0", com.galdator.videomusiceditor.R.layout.activity_my_studio_save_share);
      sKeys.put("layout/activity_preview_0", com.galdator.videomusiceditor.R.layout.activity_preview);
      sKeys.put("layout/activity_primium_0", com.galdator.videomusiceditor.R.layout.activity_primium);
      sKeys.put("layout/activity_process_ffmge_0", com.galdator.videomusiceditor.R.layout.activity_process_ffmge);
      sKeys.put("layout/activity_setting_0", com.galdator.videomusiceditor.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.galdator.videomusiceditor.R.layout.activity_splash);
      sKeys.put("layout/dialog_crop_song_0", com.galdator.videomusiceditor.R.layout.dialog_crop_song);
      sKeys.put("layout/dialog_delete_0", com.galdator.videomusiceditor.R.layout.dialog_delete);
      sKeys.put("layout/dialog_mute_next_0", com.galdator.videomusiceditor.R.layout.dialog_mute_next);
      sKeys.put("layout/dialog_prosess_cancel_0", com.galdator.videomusiceditor.R.layout.dialog_prosess_cancel);
      sKeys.put("layout/dialog_quality_0", com.galdator.videomusiceditor.R.layout.dialog_quality);
      sKeys.put("layout/dialog_resolution_0", com.galdator.videomusiceditor.R.layout.dialog_resolution);
      sKeys.put("layout/dialog_select_time_0", com.galdator.videomusiceditor.R.layout.dialog_select_time);
      sKeys.put("layout/fragment_add_audio_0", com.galdator.videomusiceditor.R.layout.fragment_add_audio);
      sKeys.put("layout/fragment_album_0", com.galdator.videomusiceditor.R.layout.fragment_album);
      sKeys.put("layout/fragment_album_music_0", com.galdator.videomusiceditor.R.layout.fragment_album_music);
      sKeys.put("layout/fragment_all_0", com.galdator.videomusiceditor.R.layout.fragment_all);
      sKeys.put("layout/fragment_all_music_0", com.galdator.videomusiceditor.R.layout.fragment_all_music);
      sKeys.put("layout/fragment_browse_0", com.galdator.videomusiceditor.R.layout.fragment_browse);
      sKeys.put("layout/fragment_browse_music_0", com.galdator.videomusiceditor.R.layout.fragment_browse_music);
      sKeys.put("layout/fragment_compress_0", com.galdator.videomusiceditor.R.layout.fragment_compress);
      sKeys.put("layout/fragment_mixing_0", com.galdator.videomusiceditor.R.layout.fragment_mixing);
      sKeys.put("layout/fragment_mute_0", com.galdator.videomusiceditor.R.layout.fragment_mute);
      sKeys.put("layout/item_list_of_music_0", com.galdator.videomusiceditor.R.layout.item_list_of_music);
      sKeys.put("layout/item_list_of_video_0", com.galdator.videomusiceditor.R.layout.item_list_of_video);
      // Final entry; with 37 keys here, 37 lookup entries and 37 switch cases, each mapped layout
      // is reachable from its id and from its tag.
      sKeys.put("layout/row_resolution_0", com.galdator.videomusiceditor.R.layout.row_resolution);
    }
  }
}
