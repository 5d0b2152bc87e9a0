/*
 * Groups stateless static helpers in a companion. They cover resolving a storage path through the
 * SDK plugin with a fixed fallback, pumping a channel into a flow collector with optional
 * cancellation, reading the GPU's maximum texture size through a temporary EGL context, and
 * presizing and building insertion-ordered hash collections. calculateCapacity sizes a hash table
 * to hold n entries under the default 0.75 load factor. toMap uses it here, and SetUtils.union
 * uses it for sets.
 */
package app.util

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20

import com.bytedance.sdk.component.utils.sl
import com.bytedance.sdk.openadsdk.api.plugin.xr_2

import java.util.Collections
import java.util.LinkedHashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

abstract class MiscUtils {
    companion object {
        @JvmField
        var cachedValue = -1

        /**
         * Returns the storage directory path provided by the SDK plugin,
         * falling back to "/sdcard/" when none can be resolved.
         */
        @JvmStatic
        fun getStoragePath(context: Context): String {
            try {
                // xr_2.ms(context) is called twice on the first path. Only when it returns null is
                // the variant with the app's files directory and 0 tried. Any exception is passed
                // to sl.ms and falls through to the fixed return.
                val path = if (xr_2.ms(context) != null) xr_2.ms(context)!!
                    .path
                else xr_2.ms(
                    context,
                    "/data/data/" + context.packageName + "/files/", 0
                )
                    ?.path
                if (path != null) {
                    return path
                }
            } catch (e: Exception) {
                sl.ms(e)
            }

            return "/sdcard/"
        }

        /**
         * Emits every element received from [channel] into [collector],
         * optionally cancelling the channel once it is consumed or fails.
         */
        @JvmStatic
        suspend fun collectFlow(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            try {
                // hasNext suspends until an element arrives or the channel closes. A channel
                // closed with a cause makes hasNext throw, which lands in the catch below.
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                // Rethrowing inside try/finally cancels the channel with the failure before it
                // propagates, but only when consume is true.
                try {
                    throw e
                } finally {
                    if (consume) {
                        // A CancellationException is passed on as the cause unchanged. Any other
                        // failure is wrapped, because cancel only accepts a CancellationException.
                        channel.cancel(e as? CancellationException ?: CancellationException("consumer failed", e))
                    }
                }
            }
            // Only normal completion reaches here, so the channel is cancelled with a null cause.
            if (consume) {
                channel.cancel(null)
            }
        }

        /**
         * glGetIntegerv needs a current GL context, so a minimal one is built: an ES2-renderable,
         * pbuffer-capable RGB config, a 64x64 pbuffer surface and an ES 2 context. After the read,
         * it is unbound and torn down. Returns 0 when no config matches.
         */
        @JvmStatic
        fun queryMaxTextureSize(): Int {
            val dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            EGL14.eglInitialize(dpy, version, 0, version, 1)

            val configAttribs = intArrayOf(
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            EGL14.eglChooseConfig(dpy, configAttribs, 0, configs, 0, configs.size, numConfigs, 0)

            if (numConfigs[0] == 0) return 0

            val surfaceAttribs = intArrayOf(EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE)
            val surface = EGL14.eglCreatePbufferSurface(dpy, configs[0], surfaceAttribs, 0)

            val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
            val context = EGL14.eglCreateContext(dpy, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0)

            EGL14.eglMakeCurrent(dpy, surface, surface, context)

            val maxSize = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)

            // The context and surface are unbound before they are destroyed, because EGL defers
            // destroying a surface or context while it is still current.
            EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(dpy, surface)
            EGL14.eglDestroyContext(dpy, context)
            EGL14.eglTerminate(dpy)

            return maxSize[0]
        }

        /**
         * Gives a hash-table capacity that holds i entries without resizing. For example, 2 gives
         * 3, and 10 gives 10/0.75+1 = 14.33, truncated to 14. From 2^30 up the result is
         * Int.MAX_VALUE, and negative input is returned unchanged.
         */
        @JvmStatic
        public fun calculateCapacity(i: Int): Int {
            if (i >= 0) {
                if (i < 3) {
                    return i + 1
                } else if (i < 1073741824) {
                    val result = i / 0.75f + 1.0f
                    return result.toInt()
                } else {
                    return Int.MAX_VALUE
                }
            }
            return i
        }

        @JvmStatic
        public fun toMap(pairs: ArrayList<Pair<Any?, Any?>>): Map<*, *> {
            if (pairs.size == 0) {
                return emptyMap<Any?, Any?>()
            } else if (pairs.size != 1) {
                val result = LinkedHashMap<Any?, Any?>(app.util.MiscUtils.calculateCapacity(pairs.size))
                for (pair in pairs) {
                    result.put(pair.first, pair.second)
                }
                return result
            } else {
                val pair = pairs[0]
                return Collections.singletonMap(pair.first, pair.second)
            }
        }
    }
}
