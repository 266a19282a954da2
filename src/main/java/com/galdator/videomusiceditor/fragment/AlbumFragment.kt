/*
 * Scans the device's external video collection on a background thread, groups the rows into
 * folders by bucket display name and shows them as a list. Tapping a folder copies its videos into
 * a three-column grid, and tapping a video opens a preview screen chosen by the "button_name"
 * intent extra. Both adapters read the fragment's shared videoDirs and videoInfos lists at bind
 * time. setBinding inflates the layout and starts the scan, and the adapters are attached only
 * when that scan finishes. The back row hides the grid and shows the folder list again.
 */
package com.galdator.videomusiceditor.fragment

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galdator.videomusiceditor.R
import com.galdator.videomusiceditor.activities.AddAudioPreviewActivity
import com.galdator.videomusiceditor.activities.CompressPreviewActivity
import com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity
import com.galdator.videomusiceditor.activities.PreviewActivity
import com.galdator.videomusiceditor.baseclass.BaseFragmentBinding
import com.galdator.videomusiceditor.databinding.FragmentAlbumBinding
import com.galdator.videomusiceditor.helpers.Constant
import com.galdator.videomusiceditor.model.Album
import com.galdator.videomusiceditor.model.AllVideo
import com.galdator.videomusiceditor.model.VideoDir

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Both RecyclerViews read the lists held here; the fragment listens for clicks only on the back
 * row.
 */
class AlbumFragment : BaseFragmentBinding(), View.OnClickListener {
    lateinit var binding: FragmentAlbumBinding
    /**
     * Read from the intent with a default of 0; a value matching none of the four Constant button
     * ids makes a video tap do nothing.
     */
    private var button_name = 0
    /**
     * After the scan this holds every video across all folders in cursor order; setImagesAdapter
     * replaces it with one folder's videos, and the grid always shows its current contents.
     */
    private var videoInfos: ArrayList<AllVideo> = ArrayList()
    private var adapter: DirectoryAdapter? = null
    var path: String? = null
    var type: String? = null
    /**
     * One entry per distinct bucket display name, in the order each folder first appears in the
     * newest-modified-first cursor.
     */
    private var videoDirs: ArrayList<VideoDir> = ArrayList()
    /**
     * Holds both background loads so that onDestroy can cancel them together.
     */
    var disposable = CompositeDisposable()
    var isToAddImages = false

    /**
     * Index of the matched folder during the scan; it stays -1 until some folder receives a second
     * video.
     */
    var temppos = -1

    /**
     * Reading this before setBinding has run throws, because binding is lateinit.
     */
    override val viewBinding: View
        get() = binding.root

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false)
        // activity!! throws if the fragment is not attached while the extras are read.
        button_name = activity!!.intent.getIntExtra("button_name", 0)
        isToAddImages = activity!!.intent.getBooleanExtra("isFromDisplay",false)
        Log.e("TAKEN", "onClick: FIRST")
        // The scan starts here, but the adapters are built only in its success callback, so the
        // lists are never bound half-filled.
        loadVideos()
        binding.linBack.setOnClickListener(this)
    }

    override fun initVariable() {}
    override fun initMethods() {}
    override fun setOnClicks() {}
    override fun setToolbar() {}

    /**
     * Called from loadVideos after the scan completes, so videoDirs is already complete when the
     * folder adapter is attached.
     */
    override fun setAdapter() {
        adapter = DirectoryAdapter(context)
        binding.videoList.layoutManager = GridLayoutManager(context, 3)
        binding.videoListAlbums.layoutManager = LinearLayoutManager(context)
        binding.videoListAlbums.setHasFixedSize(true)
        binding.videoListAlbums.adapter = adapter
        try {
            // The grid adapter keeps no copy of the data: it indexes videoInfos on every bind, so
            // clearing and refilling the list shows up after notifyDataSetChanged.
            binding.videoList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return ImagePickHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.row_image, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    if (holder is ImagePickHolder) {
                        holder.txtSize.text = videoInfos[position].size
                        holder.txtDuration.text = videoInfos[position].duration
                        // The thumbnail is loaded from the video's file path stored in the
                        // AllVideo.
                        Glide.with(activity!!)
                            .load(videoInfos[position].path).into(holder.imageView)
                    }

                }

                override fun getItemCount(): Int {
                    return videoInfos.size
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var Images_PROJECTION = arrayOf(
        MediaStore.Images.ImageColumns.BUCKET_ID
    )
    // Closes the selection's parenthesis to inject a GROUP BY clause
    var BUCKET_GROUP_BY = "1) GROUP BY 1,(2"
    var BUCKET_ORDER_BY = "MAX(datetaken) DESC"
    var PROJECTION_BUCKET = arrayOf(
        MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME
    )
    /**
     * Returns the row count of a query on uri that uses PROJECTION_BUCKET, the BUCKET_GROUP_BY
     * selection with bucketId as its only argument, and BUCKET_ORDER_BY; a null or empty cursor
     * gives 0.
     */
    private fun getCount(uri: Uri, bucketId: String): Int {
        var result = 0
        val cursor: Cursor? = activity!!.getContentResolver().query(
            uri, PROJECTION_BUCKET,
            BUCKET_GROUP_BY, arrayOf(bucketId), BUCKET_ORDER_BY
        )
        if (cursor != null) {
            cursor.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.count
                }
            }
        }
        if (cursor != null) {
            cursor.close()
        }
        return result
    }


    /**
     * Runs on an io thread through loadVideos and fills videoDirs and videoInfos from the external
     * video collection, newest modified first. countMap, keyed by bucket id, counts rows per
     * bucket and keeps the first clip's URI, which is the newest.
     */
    fun getImagesData(context: Context) {
        val allImages: ArrayList<*> = ArrayList<Any>()
        val cr = context.contentResolver
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION
        )


        val countMap: MutableMap<String, Album> = HashMap()
        val cur = cr.query(
            uri, projection, null,
            null, MediaStore.Video.Media.DATE_MODIFIED + " DESC"
        )


        var thumbnail: String? = null

        var imagesFolderName: String? = null

        var bucket_id: String
        // A null cursor or one with no rows leaves both lists unchanged, and the screen then shows
        // nothing.
        if (cur != null && cur.count > 0) {
            while (cur.moveToNext()) {
                val clipId = cur.getString(cur.getColumnIndex(MediaStore.Video.VideoColumns._ID))
                // The content URI of the clip is the collection URI with the row's _ID appended as
                // its last segment.
                val clipUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clipId)
                thumbnail = cur.getString(cur.getColumnIndex(MediaStore.Video.VideoColumns.DATA))
                // MediaStore gives the duration in milliseconds and the size in bytes; Constant
                // turns both into the strings shown in the grid.
                val videotime = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DURATION))
                val size = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.SIZE))
                imagesFolderName = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                bucket_id = cur.getString(
                    cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
                )
                var album = countMap[bucket_id]

                if (album == null) {
                    // The count starts at 0 and is raised just below, so a bucket met three times
                    // ends at 3.
                    album = Album(bucket_id, bucket_id, 0, clipUri)
                    countMap[bucket_id] = album
                }
                album.count = album.count + 1
                cur.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                try {
                    // type is a field, not a local, so if this read throws, it keeps the previous
                    // row's MIME type.
                    type = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val dir = VideoDir(imagesFolderName)
                // A row joins its folder when a VideoDir of that name is already listed, whatever
                // its MIME type; otherwise it starts a new one. Matching relies on how VideoDir
                // defines equality.
                if (videoDirs.contains(dir)) {
                    // setDirPath runs for every later row of the folder, so the cover path ends as
                    // that folder's last row in the cursor. With DESC ordering, a folder with
                    // videos modified at 10:00 and 09:00 ends with the 09:00 file as its cover.
                    temppos = videoDirs.indexOf(dir)
                    videoDirs[temppos].setCount()
                    videoDirs[temppos].setDirPath(thumbnail.toString())
                    videoDirs[temppos].addInfoVideo(
                        AllVideo(
                            thumbnail, Constant.getSize(size), Constant.GetTimeNew(videotime),
                            clipUri.toString()
                        )
                    )

                } else {
                    // A new folder gets its first video straight into its list, and its cover path
                    // is that newest video.
                    dir.getArrayList()
                        .add(
                            AllVideo(
                                thumbnail, Constant.getSize(size), Constant.GetTimeNew(
                                    videotime
                                ), clipUri.toString()
                            )
                        )
                    dir.setDirPath(thumbnail.toString())
                    videoDirs.add(dir)
                    Log.e("test1", "called" + dir.count)
                }
                // Every row is also added here whatever its folder, so the grid list starts out
                // holding all scanned videos.
                videoInfos.add(
                    AllVideo(
                        thumbnail, Constant.getSize(size),
                        Constant.GetTimeNew(videotime), clipUri.toString()
                    )
                )
            }
        }
        if (cur != null) {
            cur.close()
        }
    }

    /**
     * The progress state disables the whole container while the scan runs off the main thread. The
     * callable's false result is ignored; only the main-thread callback matters.
     */
    private fun loadVideos() {
        showProgressBar()
        disposable.add(Observable.fromCallable {
            getImagesData(context!!)
            false
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            hideProgressBar()
            setAdapter()
        }, {
            // A failed scan still ends the loading state.
            it.printStackTrace()
            hideProgressBar()
        }))
    }

    /**
     * pos comes from the tapped folder row's adapterPosition. videoInfos is cleared right away on
     * the calling thread and refilled on an io thread; the panel switch and grid refresh happen on
     * the main thread once the copy is done.
     */
    private fun setImagesAdapter(pos: Int) {
        videoInfos.clear()
        showProgressBar()
        disposable.add(Observable.fromCallable {
            for (videoInfo in videoDirs[pos].getArrayList()) {
                videoInfos.add(videoInfo)
            }

            false
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            hideProgressBar()
            binding.linMains.visibility = View.GONE
            binding.relVideoList.visibility = View.VISIBLE

            // A folder named Camera is shown as ".../ Camera".
            binding.folderName.text = ".../ " + videoDirs[pos].getDirName()
            // The grid adapter exists only after setAdapter has run, so the check skips the
            // refresh if the scan has not finished yet.
            if (binding.videoList.adapter != null) {
                binding.videoList.adapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Blocks taps on everything inside rlContainer while a load runs.
     */
    private fun showProgressBar() {
        setViewInteract(binding.rlContainer, false)
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        setViewInteract(binding.rlContainer, true)
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Sets isEnabled on the view and then, depth-first, on every descendant, so nested rows are
     * disabled too.
     */
    private fun setViewInteract(view: View, enable: Boolean) {
        view.isEnabled = enable
        if (view is ViewGroup) {
            for (i in 0 until view.getChildCount()) {
                setViewInteract(view.getChildAt(i), enable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops a pending scan or folder load, so neither touches the destroyed views.
        disposable.dispose()
    }

    /**
     * Only linBack is handled: it swaps the grid panel back for the folder list and leaves
     * videoInfos holding the last folder's videos.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.linBack -> {
                binding.relVideoList.visibility = View.GONE
                binding.linMains.visibility = View.VISIBLE
            }


        }

    }

    /**
     * Each row shows a folder's cover, name and count, all read from videoDirs by position;
     * Glide.with(context!!) throws if the adapter was built with a null context.
     */
    inner class DirectoryAdapter(var context: Context?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.custom_spinner_items, parent, false)
            return DirectoryHolder(view)
        }

        override fun onBindViewHolder(
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int
        ) {
            val requestBuilder = Glide.with(context!!)
                .load(videoDirs[position].getDirPath())
            val directoryHolder = holder as DirectoryHolder
            requestBuilder.into(directoryHolder.imageView)
            directoryHolder.txtName.text = videoDirs[position].getDirName()
            // Concatenating with an empty string turns the count into text whatever type getCountS
            // returns.
            directoryHolder.txtCount.text = "" + videoDirs[position].getCountS()

        }

        override fun getItemCount(): Int {
            return videoDirs.size
        }

        /**
         * Replaces the fragment's shared list itself, so later folder taps and the grid load use
         * the new list as well.
         */
        fun setList(videoDirs: ArrayList<VideoDir>) {
            this@AlbumFragment.videoDirs = videoDirs
            notifyDataSetChanged()
        }

    }

    private fun checkCount() {
    }

    /**
     * Views are looked up once per holder. The click listener reads the tapped row's AllVideo
     * through adapterPosition at tap time, so it follows the current contents of videoInfos.
     */
    inner class ImagePickHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var imageView: ImageView
        lateinit var txtSize: TextView
        lateinit var txtDuration: TextView
        lateinit var imgCheck: ImageView
        lateinit var rels: LinearLayout

        init {
            imageView = v.findViewById<ImageView>(R.id.imageView)
            txtSize = v.findViewById<TextView>(R.id.txtSize)
            txtDuration = v.findViewById<TextView>(R.id.txtDuration)
            imgCheck = v.findViewById<ImageView>(R.id.imgCheck)
            rels = v.findViewById<LinearLayout>(R.id.rels)
            v.setOnClickListener {
                // Each mode sends the same two extras but opens its own activity with its own
                // request code; FLAG_ACTIVITY_CLEAR_TOP is set on every one.
                if (button_name == Constant.MUTE_VIDEO_BUTTON) {
                    val intent = Intent(context, PreviewActivity::class.java)
                    intent.putExtra("SelectedVodeoModle", videoInfos[adapterPosition])
                    intent.putExtra("button_name", button_name)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, Constant.MUTE_VIDEO)
                } else if (button_name == Constant.ADD_AUDIO_VIDEO_BUTTON) {
                    val intent = Intent(context, AddAudioPreviewActivity::class.java)
                    intent.putExtra("SelectedVodeoModle", videoInfos[adapterPosition])
                    intent.putExtra("button_name", button_name)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, Constant.ADD_AUDIO_VIDEO)
                } else if (button_name == Constant.MIXING_VIDEO_BUTTON) {
                    val intent = Intent(context, MixingAudioPreviewActivity::class.java)
                    intent.putExtra("SelectedVodeoModle", videoInfos[adapterPosition])
                    intent.putExtra("button_name", button_name)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, Constant.MIXING_VIDEO)
                } else if (button_name == Constant.COMPRESS_VIDEO_BUTTON) {
                    val intent = Intent(context, CompressPreviewActivity::class.java)
                    intent.putExtra("SelectedVodeoModle", videoInfos[adapterPosition])
                    intent.putExtra("button_name", button_name)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, Constant.COMPRESS)
                }
            }

        }
    }
    /**
     * The row's click sleeps 300 ms on the thread that delivers the click and then loads the
     * folder at the row's current adapterPosition.
     */
    inner class DirectoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtName: TextView = itemView.findViewById(R.id.directory_nametxt)
        var txtCount: TextView = itemView.findViewById(R.id.directory_counttxt)
        var imageView: ImageView = itemView.findViewById(R.id.thumbnail)
        var linMain: LinearLayout? = null
        var divider: View? = null

        init {
            itemView.setOnClickListener {
                try {
                    Thread.sleep(300)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                setImagesAdapter(adapterPosition)
            }

        }

    }
}
