/*
 * Shows a three-tab video picker for one editing action and passes the chosen video to that
 * action's preview screen. The action code comes in as the "button_name" extra and is read once in
 * setBinding. initVariable fills the pager adapter that setBinding creates, so it relies on
 * setBinding running first. A result carrying BrowseFragment.VIDEO_PICK_CODE keeps the URI grant
 * and starts the matching preview for a result. When that preview returns its own action code with
 * "Issave" set, this screen closes too.
 */
package com.galdator.videomusiceditor.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.adapters.ViewPagerAdapter;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityListOfVideoBinding;
import com.galdator.videomusiceditor.fragment.AlbumFragment;
import com.galdator.videomusiceditor.fragment.AllFragment;
import com.galdator.videomusiceditor.fragment.BrowseFragment;
import com.galdator.videomusiceditor.helpers.Constant;
import com.galdator.videomusiceditor.listener.OnFragmentInteractionListener;
import com.galdator.videomusiceditor.model.AllVideo;

public class ListOfVideoActivity extends BaseActivityBinding implements OnFragmentInteractionListener {

    ActivityListOfVideoBinding binding;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Action code from the launching screen, 0 when the extra is absent; it picks which preview
     * activity a picked video goes to.
     */
    int button_name;
    public boolean Isclick=false;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(ListOfVideoActivity.this, R.layout.activity_list_of_video);

        button_name=getIntent().getIntExtra("button_name",0);

        // There are three pages, so a limit of 3 keeps every tab's fragment alive while swiping
        // and none is rebuilt.
        binding.viewpager.setOffscreenPageLimit(3);
        // With this behavior the fragments get setUserVisibleHint calls as tabs change, not
        // lifecycle limits.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void initVariable() {

        // The order of addFrag sets the tab order, and the second argument becomes the tab title.
        viewPagerAdapter.addFrag(new AllFragment(), "All");
        viewPagerAdapter.addFrag(new AlbumFragment(), "Album");
        viewPagerAdapter.addFrag(new BrowseFragment(), "Browser");

        binding.viewpager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setOnClicks() {


    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.toolBar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle("Select Video");
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListOfVideoActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK only comes from the picker here; the preview screens return their action code
        // as the result code, which the later branches handle.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BrowseFragment.VIDEO_PICK_CODE) {
                Uri uri = data.getData();
                // Only the read and write bits of the returned flags are kept, because
                // takePersistableUriPermission takes only those bits. The grant lasts past a
                // restart, so the URI string passed on stays readable.
                int takeFlags = data.getFlags();
                takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContentResolver().takePersistableUriPermission(uri, takeFlags);

                // The model carries only the URI string; the preview screens read it back with
                // Uri.parse.
                AllVideo video = new AllVideo();
                video.setUri("" + uri);
                if (button_name == Constant.MUTE_VIDEO_BUTTON) {

                    Intent i = new Intent(ListOfVideoActivity.this, PreviewActivity.class);
                    // Each preview receives the same three extras. "isFromBrows" true tells it the
                    // video is a content URI; the mixing screen uses this to choose the
                    // Context-based duration lookup.
                    i.putExtra("SelectedVodeoModle", video);
                    i.putExtra("isFromBrows", true);
                    i.putExtra("button_name",button_name);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The request code matches the action, and the preview sends that same code
                    // back as its result code.
                    startActivityForResult(i, Constant.MUTE_VIDEO);

                }

                else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {

                    Intent i = new Intent(ListOfVideoActivity.this, AddAudioPreviewActivity.class);
                    i.putExtra("SelectedVodeoModle", video);
                    i.putExtra("button_name",button_name);
                    i.putExtra("isFromBrows", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(i, Constant.ADD_AUDIO_VIDEO);
                }

                else if (button_name == Constant.MIXING_VIDEO_BUTTON) {

                    Intent i = new Intent(ListOfVideoActivity.this, MixingAudioPreviewActivity.class);
                    i.putExtra("SelectedVodeoModle", video);
                    i.putExtra("button_name",button_name);
                    i.putExtra("isFromBrows", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(i, Constant.MIXING_VIDEO);

                }

                else if (button_name == Constant.COMPRESS_VIDEO_BUTTON) {

                    Intent i = new Intent(ListOfVideoActivity.this, CompressPreviewActivity.class);
                    i.putExtra("SelectedVodeoModle", video);
                    i.putExtra("button_name",button_name);
                    i.putExtra("isFromBrows", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(i, Constant.COMPRESS);

                }

            }
        }

      else if (resultCode==Constant.MUTE_VIDEO){
          // The preview reports "Issave"; only when it is true does this picker close as well, so
          // the user lands back on the home screen. A false value keeps the picker open for
          // another choice.
          if (data != null) {
              boolean isSave = data.getBooleanExtra("Issave", false);
              if (isSave) {
                  onBackPressed();
              }
          }
      }

      else if (resultCode==Constant.ADD_AUDIO_VIDEO){
          if (data != null) {
              boolean isSave = data.getBooleanExtra("Issave", false);
              if (isSave) {
                  onBackPressed();
              }
          }

      }

      else if (resultCode==Constant.MIXING_VIDEO){
          if (data != null) {
              boolean isSave = data.getBooleanExtra("Issave", false);
              if (isSave) {
                  onBackPressed();
                 }
          }

        }

      else if (resultCode==Constant.COMPRESS){
             if (data != null) {
                 boolean isSave = data.getBooleanExtra("Issave", false);
                 if (isSave) {
                     onBackPressed();
                 }
             }
        }
}

    @Override
    public void onBackPressed() {
        // Adds nothing to the default behavior; result-driven closes also come through here.
        super.onBackPressed();
    }

}
