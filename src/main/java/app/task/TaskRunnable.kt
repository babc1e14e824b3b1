/*
 * Bundles many unrelated deferred jobs into one Runnable that can be posted to a handler or
 * executor. The integer taskId picks a branch in run(), and that branch casts target to the type
 * it needs. No state is kept between runs apart from the two constructor values. Each branch
 * relies on whoever built the runnable pairing the id with a matching target. Most branches
 * forward to one method on the target, while a few hold real logic: counter upload,
 * connection-pool cleanup, toast construction and load-more paging.
 */
package app.task

import action.PendingAction

import bidding.BiddingAdWrapper

import download.DownloadTask

import http2.Http2Session

import io.IoUtils

import ksadapter.KsDeferredTask
import ksadapter.KsFullVideoLoader
import ksadapter.KsInterstitialLoader
import ksadapter.KsNativeLoader
import ksadapter.KsPendingTask
import ksadapter.KsRewardVideoLoader

import loader.SourceLoader

import pool.HttpConnectionPool
import pool.PooledConnection

import refresh.FinishLoadMoreRunnable

import ui.UiRunnable

import work.DeferredWork

import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.L_2
import com.blankj.utilcode.util.O_2
import com.blankj.utilcode.util.Q_2
import com.blankj.utilcode.util.S_2
import com.blankj.utilcode.util.T_2
import com.blankj.utilcode.util.g_2
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.cherry.lib.doc.office.pg.dialog.NotesDialog
import com.cherry.lib.doc.office.system.beans.ADialog
import com.hjq.bar.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stark.camera.kit.filter.CameraActivity
import com.stark.picselect.activity.BaseSelectActivity
import com.yarolegovich.discretescrollview.DiscreteScrollView

import flc.ast.activity.PptActivity
import flc.ast.fragment.edit.CropFragment
import flc.ast.fragment.edit.RotateFragment

import java.io.IOException
import java.lang.ref.WeakReference

import stark.common.basic.utils.TimeUtil

/**
 * Immutable pair of payload and branch selector. A target whose runtime type does not match the
 * chosen branch fails with ClassCastException at the cast, before any work is done.
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    /**
     * Passing only text selects branch 16, so the text becomes the toast message.
     */
    constructor(target: CharSequence) : this(target, 16)

    override fun run() {
        // Any id from 0 to 24 has its own branch, and every other value falls through to the else
        // branch at the bottom.
        when (taskId) {
            0 -> {
                // Upload happens only when at least one of the twelve static counters is non-zero,
                // so an idle period produces no insert. For example, a single OAID success (1)
                // makes the sum 1 and triggers the write.
                if (IdentifierClient.oaidSuccessCount + IdentifierClient.oaidFailCount
                    + IdentifierClient.oaidQuerySuccessCount + IdentifierClient.oaidQueryFailCount
                    + (IdentifierClient.vaidSuccessCount + IdentifierClient.vaidFailCount
                            + IdentifierClient.vaidQuerySuccessCount + IdentifierClient.vaidQueryFailCount)
                    + (IdentifierClient.aaidSuccessCount + IdentifierClient.aaidFailCount
                            + IdentifierClient.aaidQuerySuccessCount + IdentifierClient.aaidQueryFailCount) > 0
                ) {
                    // bulkInsert needs an array, so the single row is wrapped in a one-element
                    // array and filled in place through values.
                    val rows = arrayOf<ContentValues?>(ContentValues())
                    val values = rows[0]!!
                    // Each identifier kind becomes one column holding the statistics built from
                    // its four counters, in the order success, fail, query success, query fail.
                    values.put(
                        "oaid", IdentifierClient.buildStatistics(
                            target as IdentifierClient,
                            IdentifierClient.oaidSuccessCount, IdentifierClient.oaidFailCount,
                            IdentifierClient.oaidQuerySuccessCount, IdentifierClient.oaidQueryFailCount
                        )
                    )
                    values.put(
                        "vaid", IdentifierClient.buildStatistics(
                            target,
                            IdentifierClient.vaidSuccessCount, IdentifierClient.vaidFailCount,
                            IdentifierClient.vaidQuerySuccessCount, IdentifierClient.vaidQueryFailCount
                        )
                    )
                    values.put(
                        "aaid", IdentifierClient.buildStatistics(
                            target,
                            IdentifierClient.aaidSuccessCount, IdentifierClient.aaidFailCount,
                            IdentifierClient.aaidQuerySuccessCount, IdentifierClient.aaidQueryFailCount
                        )
                    )
                    val database = IdentifierClient.database
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        // A failing provider call is logged and swallowed, so run() still reaches
                        // the counter reset below.
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + database.context.contentResolver.bulkInsert(uri, rows))
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters are zeroed whether or not the insert succeeded. Counts
                    // gathered before a failed insert are therefore dropped rather than retried.
                    IdentifierClient.oaidSuccessCount = 0
                    IdentifierClient.oaidFailCount = 0
                    IdentifierClient.vaidSuccessCount = 0
                    IdentifierClient.vaidFailCount = 0
                    IdentifierClient.aaidSuccessCount = 0
                    IdentifierClient.aaidFailCount = 0
                    IdentifierClient.oaidQuerySuccessCount = 0
                    IdentifierClient.oaidQueryFailCount = 0
                    IdentifierClient.vaidQuerySuccessCount = 0
                    IdentifierClient.vaidQueryFailCount = 0
                    IdentifierClient.aaidQuerySuccessCount = 0
                    IdentifierClient.aaidQueryFailCount = 0
                }
            }

            1 -> {
                val titleBar = target as TitleBar
                // The title bar is registered as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar)
            }

            2 -> (target as BaseSelectActivity).dismissLoadingDialog()
            3 -> (target as KsPendingTask).execute()
            4 -> (target as KsDeferredTask).execute()
            5 -> {
                // Clearing the listener before dropping the reference stops further callbacks to
                // this loader. When the ad is already null the branch does nothing, so running it
                // twice is harmless.
                val nativeLoader = target as KsNativeLoader
                val ksNativeAd = nativeLoader.nativeAd
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null)
                    nativeLoader.nativeAd = null
                }
            }

            6 -> {
                val fullVideoLoader = target as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ksFullScreenVideoAd = fullVideoLoader.fullScreenVideoAd
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    fullVideoLoader.fullScreenVideoAd = null
                }
            }

            7 -> {
                val interstitialLoader = target as KsInterstitialLoader
                val ksInterstitialAd = interstitialLoader.interstitialAd
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null)
                    interstitialLoader.interstitialAd = null
                }
            }

            8 -> {
                val rewardLoader = target as KsRewardVideoLoader
                val ksRewardVideoAd = rewardLoader.rewardVideoAd
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null)
                    rewardLoader.rewardVideoAd = null
                }
            }

            9 -> {
                val pool = target as HttpConnectionPool
                // The cleanup loop runs until no connections remain at all. Each pass either
                // evicts one connection and loops at once, or waits and then re-examines the pool.
                while (true) {
                    var longestIdleConnection: PooledConnection? = null
                    var connectionToClose: PooledConnection? = null
                    val nanoTime: Long = System.nanoTime()
                    var longWait: Long = Long.MIN_VALUE
                    // The pool's monitor is held while counting, so the connection list is not
                    // modified mid-scan by other code that locks the pool.
                    synchronized(pool) {
                        var size = 0
                        var inUse = 0
                        for (connection in pool.connections) {
                            // A connection with live allocations counts as in use. The others are
                            // idle, and the one idle longest (largest now minus idleAtNanos) is
                            // remembered.
                            if (pool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                                inUse++
                            } else {
                                size++
                                val idleDuration = nanoTime - connection.idleAtNanos
                                if (idleDuration > longWait) {
                                    longestIdleConnection = connection
                                    longWait = idleDuration
                                }
                            }
                        }
                        val longKeepAliveDurationNs = pool.keepAliveDurationNs
                        // Nothing is evicted while the longest idle time is under the keep-alive
                        // limit and the idle count does not exceed maxIdleConnections.
                        if (longWait < longKeepAliveDurationNs && size <= pool.maxIdleConnections) {
                            if (size > 0) {
                                // The wait is the time left until the oldest idle connection
                                // expires. For example, with a 300 s keep-alive and 120 s of idle
                                // time, the thread sleeps 180 s.
                                longWait = longKeepAliveDurationNs - longWait
                            } else {
                                longWait = -1L
                                // If only busy connections exist, the wait is one full keep-alive
                                // period. With no connections at all, -1 marks the end and
                                // cleanupRunning is cleared so a new cleanup can be started later.
                                if (inUse > 0) {
                                    longWait = longKeepAliveDurationNs
                                } else {
                                    pool.cleanupRunning = false
                                }
                            }
                        } else {
                            // The eviction path runs when the oldest idle connection has expired
                            // or there are too many idle ones. Because the loop then runs again
                            // immediately with a zero wait, several excess connections are evicted
                            // one per pass.
                            pool.connections.remove(longestIdleConnection)
                            if (longestIdleConnection == null) throw NullPointerException()
                            connectionToClose = longestIdleConnection
                            longWait = 0L
                        }
                    }
                    // the evicted connection is closed outside the lock
                    connectionToClose?.let { IoUtils.closeQuietly(it.socket()) }
                    // -1 is only set on the empty-pool path, so this is the loop's single normal
                    // exit.
                    if (longWait == -1L) {
                        return
                    }

                    try {
                        // The nanosecond wait is split for Object.wait(millis, nanos). For
                        // example, 2,500,000 ns becomes 2 ms plus 500,000 ns.
                        val longMillis = longWait / 1000000L
                        synchronized(pool) {
                            val longNanos = (longWait - 1000000L * longMillis).toInt()
                            // A zero wait skips wait() entirely, which matters because wait(0, 0)
                            // would block until notified.
                            if (longMillis > 0 || longNanos > 0) {
                                (pool as java.lang.Object).wait(longMillis, longNanos)
                            }
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt closes every pooled connection, and then the loop continues
                        // with a fresh scan.
                        pool.evictAll()
                    }
                }
            }

            10 -> {
                val downloadTask = target as DownloadTask
                // The target's listener is told the task started, and the task itself is passed as
                // the argument.
                downloadTask.listener.taskStart(downloadTask)
            }

            11 -> (target as DiscreteScrollView).b()
            12 -> {
                val notesDialog = target as NotesDialog
                // The notes field is filled from the first element of model, which is cast to a
                // nullable String.
                notesDialog.notes.setText(notesDialog.model[0] as String?)
            }

            13 -> (target as DeferredWork).perform()
            14 -> {
                val session = target as Http2Session
                // The current thread is renamed for the ping so it can be told apart while it
                // runs.
                val threadName: String = "OkHttp " + session.connectionName + " ping"
                val currentThread = Thread.currentThread()
                val oldName: String = currentThread.name
                currentThread.name = threadName
                try {
                    session.writePing(0, 0, false)
                } finally {
                    // The finally block restores the old name even if writePing throws, so the
                    // pooled thread keeps its name.
                    currentThread.name = oldName
                }
            }

            15 -> {
                val loader = target as SourceLoader

                try {
                    // Only IOException is caught and kept in loadError for later inspection, and
                    // any other exception propagates out of run().
                    loader.load()
                } catch (e: IOException) {
                    loader.loadError = e
                    loader.source.id
                    e.toString()
                }
            }


            16 -> {
                L_2.a(UiRunnable(3))

                val defaultUtils = T_2.b
                val toast: O_2
                // The variant depends on permissions and API level. With notifications enabled and
                // no overlay permission, the first variant is used. Below API 25 the TYPE_TOAST
                // window type is used. With overlay permission, TYPE_APPLICATION_OVERLAY is used
                // on API 26 and up, and TYPE_PHONE below that. Every other case uses the
                // two-argument constructor.
                if (NotificationManagerCompat.from(g_2.q()).areNotificationsEnabled()
                    && !Settings.canDrawOverlays(g_2.q())
                ) {
                    toast = S_2(defaultUtils)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                    toast = Q_2(WindowManager.LayoutParams.TYPE_TOAST)
                } else if (Settings.canDrawOverlays(g_2.q())) {
                    toast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Q_2(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                    } else {
                        Q_2(WindowManager.LayoutParams.TYPE_PHONE)
                    }
                } else {
                    toast = Q_2(defaultUtils, 0)
                }
                // The new toast is kept only through a WeakReference, so this field does not keep
                // it alive.
                T_2.c = WeakReference(toast)

                val utils = toast.b
                val message = target as CharSequence

                // root view
                var rootView: View? = null
                val isDarkTheme = "dark" == null
                val isLightTheme = "light" == null

                // The array is indexed 0 to 3, and each non-null entry makes the custom layout
                // necessary.
                val iconDrawables: Array<out Drawable?> = utils.a
                if (isDarkTheme || isLightTheme || iconDrawables[0] != null || iconDrawables[1] != null || iconDrawables[2] != null || iconDrawables[3] != null) {
                    // custom toast layout with optional icon views on each side
                    val inflate = g_2.q().getSystemService("layout_inflater") as LayoutInflater
                    // A separate layout is inflated and its message TextView receives the text.
                    // Each of the four side views is given its drawable and made visible only when
                    // that drawable exists, so missing icons stay at their layout default.
                    rootView = inflate.inflate(2131493702, null)
                    val tvMsg = rootView.findViewById<TextView>(android.R.id.message)
                    if (isDarkTheme) {
                        (rootView.background.mutate() as GradientDrawable).setColor(Color.parseColor("#BB000000"))
                        tvMsg.setTextColor(Color.WHITE)
                    }
                    tvMsg.text = message

                    if (iconDrawables[0] != null) {
                        val ivLeft = rootView.findViewById<View>(2131298441)
                        ViewCompat.setBackground(ivLeft, iconDrawables[0])
                        ivLeft.visibility = View.VISIBLE
                    }
                    if (iconDrawables[1] != null) {
                        val ivTop = rootView.findViewById<View>(2131298443)
                        ViewCompat.setBackground(ivTop, iconDrawables[1])
                        ivTop.visibility = View.VISIBLE
                    }
                    if (iconDrawables[2] != null) {
                        val ivRight = rootView.findViewById<View>(2131298442)
                        ViewCompat.setBackground(ivRight, iconDrawables[2])
                        ivRight.visibility = View.VISIBLE
                    }
                    if (iconDrawables[3] != null) {
                        val ivBottom = rootView.findViewById<View>(2131298440)
                        ViewCompat.setBackground(ivBottom, iconDrawables[3])
                        ivBottom.visibility = View.VISIBLE
                    }
                }

                // When the custom layout was built, it replaces the toast's view outright.
                if (rootView != null) {
                    toast.c = rootView
                    toast.a.setView(rootView)
                    toast.c()
                } else {
                    toast.c = toast.a.getView()
                    val toastTextView: View? = toast.c
                    // The toast's own view is reused only if it has an android.R.id.message child.
                    // Otherwise the same layout as above is inflated, so the lookup on the next
                    // lines finds a TextView.
                    if (toastTextView == null || toastTextView.findViewById<View?>(android.R.id.message) == null) { // 使用自定义 Toast 文本布局
                        val inflate = g_2.q().getSystemService("layout_inflater") as LayoutInflater
                        val toastView = inflate.inflate(2131493702, null)
                        toast.c = toastView
                        toast.a.setView(toast.c)
                    }
                    val tvMsg: TextView = toast.c.findViewById<TextView>(android.R.id.message)
                    tvMsg.text = message
                    toast.c()
                }
                toast.d()
            }
            // Ids 17 and 18 run the same call on a Q_2 target.
            17 -> (target as Q_2).a()
            18 -> (target as Q_2).a()
            19 -> (target as ADialog).doLayout()

            20 -> {
                val cropFragment = target as CropFragment
                // The crop view is given the rectangle the bitmap occupies inside the image view,
                // so the crop frame starts aligned with the displayed picture.
                val cropRect = cropFragment.mDataBinding!!.imgView.bitmapRect
                cropFragment.mDataBinding!!.cropView.setCropRect(cropRect)
            }

            21 -> {
                val rotateFragment = target as RotateFragment
                // The rotate view receives the bitmap loaded from the fragment's image path
                // together with the image view's bitmap rect. The image view is then hidden so
                // only the rotate view's copy shows.
                rotateFragment.mDataBinding!!.rotateView.showBitmap(g_2.x(RotateFragment.getImagePath(rotateFragment)), rotateFragment.mDataBinding!!.imgView.bitmapRect)
                rotateFragment.mDataBinding!!.imgView.setVisibility(View.INVISIBLE)
            }

            22 -> {
                val smartRefreshLayout = target as SmartRefreshLayout
                val loadMoreListener = smartRefreshLayout.W
                // With no load-more listener, the layout is simply told to finish loading after
                // 2000 ms.
                if (loadMoreListener != null) {
                    val pptActivity = loadMoreListener.owner as PptActivity
                    // The next page number is stored before loadData runs, so the load sees the
                    // incremented page.
                    PptActivity.setPage(pptActivity, PptActivity.getPage(pptActivity) + 1)
                    PptActivity.loadData(pptActivity)
                    val refreshLayout = pptActivity.mDataBinding!!.refreshLayout
                    val refreshTime: Int = PptActivity.getRefreshTime(pptActivity)
                    // lower 16 bits hold the delay, upper 16 bits are passed on to the finish task
                    val delay: Int = refreshTime shl 16 shr 16
                    val finishTask = FinishLoadMoreRunnable(refreshTime shr 16, refreshLayout, false)
                    if (delay > 0) {
                        refreshLayout.w0.postDelayed(finishTask, delay.toLong())
                    } else {
                        finishTask.run()
                    }
                } else {
                    val finishTask = FinishLoadMoreRunnable(0, smartRefreshLayout, false)
                    smartRefreshLayout.w0.postDelayed(finishTask, 2000)
                }
            }

            23 -> (target as PendingAction).execute()
            24 -> {
                val biddingAd = target as BiddingAdWrapper
                // The bid price from getCpm is converted with toInt before it is sent with the win
                // notification.
                biddingAd.ad.sendWinNotification(biddingAd.getCpm().toInt())
            }

            else ->
                with(target as CameraActivity) {
                    // Every id outside 0 to 24 lands here. The counter is in seconds, so it is
                    // multiplied by 1000 to get the milliseconds shown, and mUpdateRecordTimeTask
                    // is posted again one second later.
                    mRecordTime++
                    mDataBinding.tvRecordTime.text = TimeUtil.getMmss(mRecordTime * 1000L)
                    mHandler.postDelayed(mUpdateRecordTimeTask, 1000)
                }

        }
    }

}
