/*
 * Holds the views of a video_view_controller layout: a root LinearLayout, eight ImageViews and two
 * crystalrangeseekbar bars. bind looks up each view by id in a fixed order and builds the holder
 * only when all ten are found; otherwise it throws with the first missing id. It keeps no dirty
 * flags and schedules no rebinds. Callers fill the thumbnails and attach seek bar listeners
 * through the public fields.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.galdator.videomusiceditor.R;

/**
 * View binding for the included video_view_controller: the strip of eight frame thumbnails, the
 * trim range bar and the position bar. Not data binding, so it is not in the mapper.
 */
public final class VideoViewControllerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekBar;

  @NonNull
  public final CrystalSeekbar seekbarController;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private VideoViewControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEight,
      @NonNull ImageView imageFive, @NonNull ImageView imageFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull CrystalRangeSeekbar rangeSeekBar,
      @NonNull CrystalSeekbar seekbarController) {
    this.rootView = rootView;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.rangeSeekBar = rangeSeekBar;
    this.seekbarController = seekbarController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of an inflated video_view_controller. Each view is looked up by id;
   * a missing one throws with its resource name.
   */
  @NonNull
  public static VideoViewControllerBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so after a break it names the missing
    // one.
    int id;
    // A break from this labeled block skips the return and lands on the throw below. The block
    // cannot fall through because it ends in return.
    missingId: {
      id = R.id.imageEight;
      // findViewById also checks rootView itself and returns the first match in a depth-first
      // search of its children.
      ImageView imageEight = rootView.findViewById(id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.imageFive;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageSeven;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.imageSix;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      CrystalRangeSeekbar rangeSeekBar = rootView.findViewById(id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbarController;
      CrystalSeekbar seekbarController = rootView.findViewById(id);
      if (seekbarController == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all ten
      // lookups succeed.
      return new VideoViewControllerBinding((LinearLayout) rootView, imageEight, imageFive,
          imageFour, imageOne, imageSeven, imageSix, imageThree, imageTwo, rangeSeekBar,
          seekbarController);
    }
    // getResourceName gives the package:type/name form. For example, a missing seek bar reports
    // com.galdator.videomusiceditor:id/seekbarController.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no throws, and a layout and id mismatch shows up on the first
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
