/*
 * Polls one chat room page by page and turns new spark messages from other users into throttled
 * summary callbacks. runNotifications drives the loop. It calls fetchMessages at most every 4
 * seconds, or at once while more pages remain, then folds pending into one SparkSummary at most
 * every 4 seconds. Both share pending, backoffUntil and ended, and ended stops the loop. Messages
 * from the first successful fetch only fill seenIds and lastId, so they never trigger a
 * notification.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Polls one chat room for new messages and batches spark notifications. */
class ChatSync(
    private val client: ApiClient,
    val roomId: String,
) {
    private var primed = false
    private var lastId: String? = null
    private var failed = false
    private val seenIds = LinkedHashSet<String>()

    /** Spark messages collected between notifications so a burst fires one summary. */
    private val pending = ArrayList<ShareItem>()
    private var nextNotifyTime = 0L
    private var backoffUntil = 0L
    private var ended = false

    /** Fetches one page of messages after the last seen one. Returns true if more pages remain. */
    suspend fun fetchMessages(onNew: Consumer2<Int>): Boolean {
        // With no cursor the page starts over from the beginning, and seenIds keeps those repeated
        // messages out of pending.
        val after = if (primed && !failed) lastId else null
        val page = try { client.getChatMessages(roomId, after) } catch (e: ApiException) {
            when {
                e.statusCode == 404 || e.message == "session_ended" -> ended = true
                // Only a request that used a cursor marks failure, so the next call retries
                // without one.
                after != null && (e.statusCode == 400 || e.statusCode == 503) -> failed = true
                e.statusCode == 429 -> backoffUntil = System.currentTimeMillis() + 8_000
            }
            return false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { return false }
        page.cursor?.let { onNew.accept(it) }
        page.messages.forEach { msg ->
            lastId = msg.id
            if (seenIds.add(msg.id) && primed &&
                msg.isSpark() && !msg.isOwn) pending.add(msg)
        }
        // Iteration follows insertion order, so the oldest ids go first. For example, 401 ids drop
        // to 300 by removing 101.
        if (seenIds.size > 400) {
            val oldest = seenIds.iterator()
            repeat(seenIds.size - 300) { oldest.next(); oldest.remove() }
        }
        primed = true
        failed = false
        if (page.status == "ended") ended = true
        return page.hasMore && !failed
    }

    suspend fun runNotifications(onCursor: Consumer2<Int>, onSummary: Consumer2<SparkSummary>) {
        var nextFetch = 0L
        while (currentCoroutineContext().isActive && !ended) {
            val now = System.currentTimeMillis()
            if (now >= nextFetch) {
                nextFetch = now + 4000
                if (now >= backoffUntil) {
                    // Fetch again right away while more pages remain.
                    if (fetchMessages(onCursor)) nextFetch = now
                }
            }
            if (pending.isNotEmpty() &&
                System.currentTimeMillis() >= nextNotifyTime) {
                val mine = pending.filter { it.isSpark() }
                val notification = mine.takeIf { it.isNotEmpty() }?.let {
                    // Negative or missing amounts count as zero, so amounts 5, -2 and null total
                    // 5.
                    val total = it.sumOf { m -> maxOf(0, m.spark?.amount ?: 0) }
                    val senders = it.map { m -> m.author.id }.distinct()
                    val text = if (senders.size > 1) {
                        "${senders.size} people sent ${Bits.formatAmount(total)}"
                    } else {
                        val who = it.first().author.displayName().takeUnless { s -> s.isBlank() }
                            ?: "Someone"
                        "$who sent ${Bits.formatAmount(total)}"
                    }
                    // The attached message is shown only when exactly one spark is in the batch.
                    val msg = it.singleOrNull()?.spark
                        ?.message?.trim()?.takeIf { s -> s.isNotEmpty() }
                    SparkSummary(text, msg)
                }
                notification?.let { onSummary.accept(it) }
                pending.clear()
                nextNotifyTime = System.currentTimeMillis() + 4000
            }
            val wake = if (pending.isEmpty()) nextFetch else minOf(nextFetch, nextNotifyTime)
            // If the wake time has already passed, the loop still sleeps 50 ms.
            delay((wake - System.currentTimeMillis()).coerceIn(50, 4000))
        }
    }
}
