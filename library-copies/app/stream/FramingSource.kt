/*
 * Serves a stream's received bytes to an okio reader, blocking until data, end of stream or an
 * error can be reported. read holds the stream's lock while it captures any pending error, drains
 * readBuffer into the sink and queues a stream window update once enough bytes are unacknowledged.
 * The connection-level window is credited after the lock is released. close marks the source
 * closed, drops buffered bytes, wakes any waiting reader and credits the dropped bytes to the
 * connection.
 */
package app.stream

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

class FramingSource(
  private val stream: Stream,
  private val maxByteCount: Long,
  internal var finished: Boolean,
) : Source {
  private val receiveBuffer = Buffer()
  private val readBuffer = Buffer()
  private var closed: Boolean = false

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    while (true) {
      var tryAgain = false
      var bytesDequeued = 0L
      val errorExceptionToDeliver: IOException?
      synchronized(stream) {
        stream.readTimeout.enter()
        try {
          // The error is captured first but thrown only once readBuffer is empty, so buffered data
          // is still delivered before it.
          errorExceptionToDeliver =
          if (stream.errorCode != null) {
            stream.errorException ?: StreamResetException(stream.errorCode!!)
          } else {
            null
          }

          when {
            closed -> throw IOException("stream closed")
            readBuffer.size > 0L -> {
              bytesDequeued = readBuffer.read(sink, minOf(byteCount, readBuffer.size))
              stream.bytesRead += bytesDequeued

              // For example, with an initial window of 65535, a window update is queued once 32767
              // or more bytes are unacknowledged; after that, lastAcknowledged catches up.
              val bytesRead = stream.bytesRead - stream.lastAcknowledged
              if (errorExceptionToDeliver == null &&
                bytesRead >= stream.connection.settings.initialWindowSize() / 2
              ) {
                stream.connection.writeWindowUpdateLater(stream.id, bytesRead)
                stream.lastAcknowledged = stream.bytesRead
              }
            }
            // Blocks only while the peer has not finished the stream and there is no error;
            // otherwise the stream reports end of data.
            !finished && errorExceptionToDeliver == null -> {
              // Nothing buffered yet: wait for data or an error, then look again.
              stream.waitForIo()
              tryAgain = true
            }
            else -> bytesDequeued = -1L
          }
        } finally {
          stream.readTimeout.exitAndThrowIfTimedOut()
        }
      }
      // Looping re-reads closed, the buffer and the error under the lock after each wait.
      if (tryAgain) continue
      if (bytesDequeued != -1L) {
        updateConnectionWindow(bytesDequeued)
        return bytesDequeued
      }
      if (errorExceptionToDeliver != null) throw errorExceptionToDeliver
      return -1L
    }
  }

  fun updateConnectionWindow(bytesDequeued: Long) {
    var emptyBytes = x8.b_2.a
    stream.connection.updateConnectionFlowControl(bytesDequeued)
  }

  override fun timeout(): Timeout = stream.readTimeout

  @Throws(IOException::class)
  override fun close() {
    var bytesDiscarded = 0L
    synchronized(stream) {
      closed = true
      bytesDiscarded = readBuffer.size
      readBuffer.skip(bytesDiscarded)
      (stream as java.lang.Object).notifyAll()
    }
    // Bytes dropped unread are still credited, so the connection window is not left short by them.
    if (bytesDiscarded > 0) updateConnectionWindow(bytesDiscarded)
    stream.cancelStreamIfNecessary()
  }
}
