/*
 * Shows a dialog that lists local audio files. It first checks the storage read permission: if the
 * permission is missing, a prompt panel is shown; if present, the list is shown and a MediaScanner
 * bound to this fragment is started. initView binds the views and creates a main-looper handler.
 * initData picks the visible panel, builds the adapter with its empty view and wires the list
 * listeners. Permission results go through onRequestPermissionsResult into PermissionHelper, which
 * calls back onPermissionsGranted or onPermissionsDenied, and both end in updateView. The handler
 * drives a self-repeating 500 ms progressTask and a one-shot refreshTask that is scheduled on
 * resume and removed on pause.
 */
package app.music

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.media.MediaScanner
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.player.CallbackHolder
import app.ui.Mp3Adapter

import com.hfd.common.base.BaseClickListener
import com.hfd.common.base.BaseDialog
import com.talvalix.djxxsingsong.R

open class LocalMusicFragment : BaseDialog(), PermissionCallback {
    lateinit var contentLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var titleView: TextView
    lateinit var rescanButton: TextView
    lateinit var settingsButton: TextView
    lateinit var backButton: ImageView
    lateinit var updateButton: ImageView
    lateinit var addFolderButton: TextView
    lateinit var mergeSelectedButton: TextView
    lateinit var scanner: MediaScanner
    var tipDialog: Dialog? = null
    @JvmField
    var adapter: Mp3Adapter? = null
    @JvmField
    var uiHandler: Handler? = null
    @JvmField
    var songList = ArrayList<Any?>()
    /**
     * refreshTask does not notify the adapter directly. It posts one more runnable to uiHandler,
     * so the refresh always runs on the main looper one message later, and it does nothing while
     * uiHandler or adapter is still null.
     */
    val refreshTask =
        Runnable { uiHandler?.post(Runnable { adapter?.notifyDataSetChanged() }) }
    /**
     * The task reschedules itself every 500 ms whether or not anything is shown. syncState is only
     * called while an adapter exists and the fragment is visible. Nothing stops the loop except
     * onDestroyView clearing all handler messages.
     */
    val progressTask: Runnable = object : Runnable {
        override fun run() {
            if (adapter != null && isVisible) adapter!!.syncState()
            uiHandler?.postDelayed(this, 500L)
        }
    }

    companion object {
        /**
         * Chosen once when the class loads: READ_MEDIA_AUDIO on API 33 and up,
         * READ_EXTERNAL_STORAGE below. The single-element array is spread into each
         * PermissionHelper call.
         */
        @JvmField
        val storagePermissions =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }

    final override fun setLayout() = R.layout.fragment_special

    /**
     * Assigns every lateinit view and the scanner. initData, initClick, updateView and the
     * permission callbacks read them, so they must run only after this method has run.
     */
    final override fun initView() {
        contentLayout = fvbi(R.id.line) as LinearLayout
        recyclerView = fvbi(R.id.mp3_list2) as RecyclerView
        titleView = fvbi(R.id.myname) as TextView
        backButton = fvbi(R.id.back2) as ImageView
        rescanButton = fvbi(R.id.msbtn) as TextView
        settingsButton = fvbi(R.id.quanxian) as TextView
        updateButton = fvbi(R.id.gengxinn) as ImageView
        addFolderButton = fvbi(R.id.tvtianjiawenjian) as TextView
        mergeSelectedButton = fvbi(R.id.mnqbhbxz) as TextView

        scanner = MediaScanner(this)
        uiHandler = Handler(Looper.getMainLooper())
        // The first progressTask run comes 500 ms after view setup. If the adapter is not yet
        // created by then, that run only reschedules itself.
        uiHandler!!.postDelayed(progressTask, 500)
    }

    final override fun initData() {
        // Without the permission, the prompt panel is shown and the list hidden. With it, the list
        // is shown and scanning starts at once, before the adapter below is built.
        val hasPermissions = PermissionHelper.hasPermissions(mContext, *storagePermissions)
        if (!hasPermissions) {
            contentLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            updateView(true)
            scanner.startScan()
        }

        val mp3Adapter = Mp3Adapter(activity, 0)
        adapter = mp3Adapter
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.empty_view, recyclerView.parent as ViewGroup, false)

        // Place the empty view inside the adapter's empty-layout container
        val oldItemCount = mp3Adapter.itemCount
        val insert: Boolean
        val existingLayout = mp3Adapter.mEmptyLayout
        // On first use, a new FrameLayout container is created, sized like the inflated empty
        // view, or match_parent both ways if that view has no params. An existing container is
        // reused and only gets the empty view's width and height copied onto it.
        if (existingLayout == null) {
            val layout = FrameLayout(emptyView.context)
            mp3Adapter.mEmptyLayout = layout
            val emptyParams = emptyView.layoutParams
            layout.layoutParams = if (emptyParams != null) {
                ViewGroup.LayoutParams(emptyParams.width, emptyParams.height)
            } else {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            insert = true
        } else {
            val emptyParams = emptyView.layoutParams
            if (emptyParams != null) {
                val layoutParams = existingLayout.layoutParams
                layoutParams.width = emptyParams.width
                layoutParams.height = emptyParams.height
                existingLayout.layoutParams = layoutParams
            }
            insert = false
        }
        val emptyLayout = mp3Adapter.mEmptyLayout!!
        // Clearing first keeps exactly one empty view in the container, even when the container is
        // being reused.
        emptyLayout.removeAllViews()
        emptyLayout.addView(emptyView)
        mp3Adapter.isUseEmpty = true
        // Notifies only when a container was newly created and the adapter reports that it shows
        // the empty view. If the item count grew, for example from 0 to 1, position 0 is announced
        // as inserted; otherwise everything is refreshed.
        if (insert && mp3Adapter.hasEmptyView()) {
            if (mp3Adapter.itemCount > oldItemCount) {
                mp3Adapter.notifyItemInserted(0)
            } else {
                mp3Adapter.notifyDataSetChanged()
            }
        }

        recyclerView.adapter = adapter

        mp3Adapter.listener = LocalMusicClickListener(this, 18)
        mp3Adapter.onItemClickListener = LocalMusicClickListener(this, 10)
        mp3Adapter.onItemChildClickListener = CallbackHolder(this, 10)
    }

    final override fun initClick() {
        // rescanButton, updateButton and addFolderButton get identically built listeners (this,
        // 0), so all three lead to the same handling in LocalMusicClickListener.
        rescanButton.setOnClickListener(LocalMusicClickListener(this, 0))
        titleView.setOnClickListener(LocalMusicClickListener(this, 1))
        backButton.setOnClickListener(BaseClickListener(this, 9))
        settingsButton.setOnClickListener(LocalMusicClickListener(this, 2))
        updateButton.setOnClickListener(LocalMusicClickListener(this, 0))
        addFolderButton.setOnClickListener(LocalMusicClickListener(this, 0))
        mergeSelectedButton.setOnClickListener(LocalMusicClickListener(this, 3))
    }

    /**
     * requestCode is ignored, so any granted request shows the list and starts a scan, the same as
     * the path where the permission was already held.
     */
    final override fun onPermissionsGranted(requestCode: Int) {
        updateView(true)
        scanner.startScan()
    }

    /**
     * Shows a toast and switches back to the prompt panel with the list hidden.
     */
    final override fun onPermissionsDenied() {
        Toast.makeText(context, "需要授权才能扫描本地歌曲", Toast.LENGTH_SHORT).show()
        updateView(false)
    }

    /**
     * When the permission is missing, a transparent top-aligned dialog with the rationale text is
     * shown. It is kept in tipDialog so onRequestPermissionsResult can dismiss it, and the system
     * request is then made with code 123. When the permission is already held, this behaves like
     * onPermissionsGranted.
     */
    fun requestStoragePermission() {
        val context = context
        val hasPermissions = PermissionHelper.hasPermissions(context, *storagePermissions)

        if (!hasPermissions) {
            val activity = requireActivity()
            val rationale = getString(R.string.scan_permissions)
            val dialog = Dialog(activity)
            val window = dialog.window
            window?.let {
                val lp = it.attributes
                it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.TOP
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.attributes = lp
            }
            dialog.setContentView(R.layout.dialog_permission)
            // The non-null assertion throws if dialog_permission has no tvTip view.
            val tvTip = dialog.findViewById<TextView>(R.id.tvTip)!!
            tvTip.text = rationale
            dialog.show()
            tipDialog = dialog

            PermissionHelper.requestPermissions(
                this,
                "我们需要使用读写存储权限",
                123,
                *storagePermissions
            )
        } else {
            updateView(true)
            scanner.startScan()
        }
    }

    /**
     * Returns silently once the fragment has no activity. Running on the UI thread lets scanner or
     * permission callbacks call this from any thread. true shows the list and hides the prompt;
     * false does the reverse.
     */
    fun updateView(isEnabled: Boolean) {
        val activity = activity ?: return
        activity.runOnUiThread {
            contentLayout.visibility = if (isEnabled) View.GONE else View.VISIBLE
            recyclerView.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The rationale dialog is dismissed before the result is dispatched, so it disappears
        // whether the permission was granted or denied.
        tipDialog?.dismiss()
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        uiHandler?.removeCallbacks(refreshTask)
        // Passing null removes every pending message, including progressTask, which ends its 500
        // ms self-rescheduling.
        uiHandler?.removeCallbacksAndMessages(null)
    }

    final override fun onPause() {
        super.onPause()
        // Only refreshTask is removed here. progressTask keeps looping, and its isVisible check is
        // what limits syncState while paused.
        uiHandler?.removeCallbacks(refreshTask)
    }

    final override fun onResume() {
        super.onResume()
        // Syncs immediately, then schedules one refresh 500 ms later. Removing refreshTask first
        // keeps repeated resumes from stacking several pending refreshes.
        adapter?.syncState()
        uiHandler?.removeCallbacks(refreshTask)
        uiHandler!!.postDelayed(refreshTask, 500)
    }
}
