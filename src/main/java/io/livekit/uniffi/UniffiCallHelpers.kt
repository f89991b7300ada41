/*
 * Helpers that drive Rust futures from Kotlin coroutines and turn UniffiRustCallStatus values into
 * Kotlin results or exceptions. pollRustFuture suspends on each poll round until the poll result
 * is 0. It then completes the future, checks the status with checkCallStatus, lifts the value, and
 * frees the handle whatever the outcome.
 */
package io.livekit.uniffi

import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Encodings
import unnamed.HandleMap
import unnamed.RustCallException

object UniffiCallHelpers {
    val futureHandleMap = HandleMap(2.toByte())
    val callbackHandleMap = HandleMap(2.toByte())

    suspend fun <T, F> pollRustFuture(
        handle: Long,
        pollFunc: (Long, uniffiRustFutureContinuationCallbackImpl, Long) -> Unit,
        completeFunc: (Long, UniffiRustCallStatus) -> F,
        freeFunc: (Long) -> Unit,
        liftFunc: (F) -> T,
        errorHandler: ErrorLifter,
    ): T {
        try {
            // Poll until the future reports it is ready (0).
            do {
                // Each round stores the continuation in futureHandleMap and passes the new handle
                // to pollFunc. The coroutine resumes with the poll Byte.
                val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                    pollFunc(handle, uniffiRustFutureContinuationCallbackImpl, futureHandleMap.insert(continuation))
                }
            } while (pollResult != 0.toByte())
            val callStatus = UniffiRustCallStatus()
            val returnValue = completeFunc(handle, callStatus)
            checkCallStatus(errorHandler, callStatus)
            return liftFunc(returnValue)
        } finally {
            // freeFunc runs after success, after a thrown status error and after cancellation, so
            // the future handle is released exactly once here.
            freeFunc(handle)
        }
    }

    fun checkCallStatus(errorHandler: ErrorLifter, status: UniffiRustCallStatus) {
        if (status.isSuccess()) {
            return
        } else if (status.isError()) {
            // The error buffer goes to errorHandler, and its result must be a Throwable or the
            // cast fails.
            throw errorHandler.lift(status.error_buf) as Throwable
        } else if (status.isPanic()) {
            // An empty buffer carries no panic message.
            if (status.error_buf.len > 0) {
                val errorBuf = status.error_buf
                // The bytes are copied out before the buffer is freed. The finally frees it even
                // if decoding throws.
                val message = try {
                    val bytes = ByteArray(errorBuf.len.toInt())
                    errorBuf.asByteBuffer()!!.get(bytes)
                    String(bytes, Encodings.charset)
                } finally {
                    RustBuffer.free(errorBuf)
                }
                throw RustCallException(message)
            } else {
                throw RustCallException("Rust panic")
            }
        } else {
            // Any code other than success, error or panic is reported with its numeric value.
            throw RustCallException("Unknown rust call status: ${status.code}")
        }
    }
}
