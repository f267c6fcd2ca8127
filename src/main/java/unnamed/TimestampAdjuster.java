package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

import androidx.annotation.GuardedBy;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;

/**
 * Adjusts and offsets sample timestamps.
 */
@UnstableApi
public final class TimestampAdjuster {

	/**
	 * First sample timestamp value that disables offsetting.
	 */
	public static final long MODE_NO_OFFSET = 9223372036854775807L;

	/**
	 * First sample timestamp value meaning the first timestamp is supplied through
	 * {@link #waitUntilInitialized}.
	 */
	public static final long MODE_SHARED = 9223372036854775806L;

	/**
	 * PTS values wrap around at 2^33.
	 */
	public static final long PTS_WRAP_PERIOD = 8589934592L;

	/**
	 * Converts a 90 kHz clock timestamp to microseconds.
	 */
	public static long ptsToUs(long pts) {
		// Multiplying first keeps precision: 90000 ticks become 1,000,000 µs. The product
		// overflows once pts exceeds about 9.2e12, well above 2^33.
		return pts * 1000000L / 90000L;
	}

	/**
	 * Converts a time value in microseconds to a 90 kHz clock timestamp.
	 */
	public static long usToPts(long us) {
		// 1,000,000 µs gives 90000. The result truncates, so 11 µs gives 0. The product overflows
		// for inputs above about 1.02e14 µs.
		return us * 90000L / 1000000L;
	}

	/**
	 * Converts a time value in microseconds to a wrapped 90 kHz clock timestamp.
	 */
	public static long usToWrappedPts(long us) {
		// For non-negative input the result lies in [0, 2^33); Java's % keeps the sign, so a
		// negative input gives a negative result.
		return usToPts(us) % PTS_WRAP_PERIOD;
	}

	@GuardedBy("this")
	public long firstSampleTimestampUs;
	@GuardedBy("this")
	public long timestampOffsetUs;
	@GuardedBy("this")
	public long lastUnadjustedTimestampUs;

	/**
	 * Per thread, so each thread keeps its own candidate first timestamp and adjustTimestamp reads
	 * the calling thread's one.
	 */
	public final ThreadLocal<Long> pendingFirstSampleTimestampUs = new ThreadLocal<>();

	/**
	 * @param firstSampleTimestampUs the desired value for the first adjusted sample timestamp in
	 *                               microseconds, or {@link #MODE_NO_OFFSET} if timestamps should not be offset, or {@link
	 *                               #MODE_SHARED} if the first timestamp is supplied through {@link #waitUntilInitialized}
	 */
	public TimestampAdjuster(long firstSampleTimestampUs) {
		reset(firstSampleTimestampUs);
	}

	/**
	 * Returns the first sample timestamp in microseconds, or -9223372036854775807 (unset) when
	 * offsetting is disabled or the first timestamp is shared.
	 */
	public synchronized long getFirstSampleTimestampUs() {
		// Long.MAX_VALUE is MODE_NO_OFFSET; both modes report the unset marker here.
		return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == MODE_SHARED
				? -9223372036854775807L : firstSampleTimestampUs;
	}

	/**
	 * Returns the most recent adjusted timestamp in microseconds, or the first sample timestamp if
	 * nothing has been adjusted yet.
	 */
	public synchronized long getLastAdjustedTimestampUs() {
		return lastUnadjustedTimestampUs != -9223372036854775807L
				? lastUnadjustedTimestampUs + timestampOffsetUs
				: getFirstSampleTimestampUs();
	}

	/**
	 * Returns the offset between the input of {@link #adjustTimestamp} and the output, in
	 * microseconds.
	 */
	public synchronized long getTimestampOffsetUs() {
		return timestampOffsetUs;
	}

	/**
	 * Returns whether the adjuster has been initialized.
	 */
	public synchronized boolean isInitialized() {
		// The unset offset marks "not initialized". In MODE_NO_OFFSET, reset sets the offset to 0,
		// so the adjuster counts as initialized at once.
		return timestampOffsetUs != -9223372036854775807L;
	}

	/**
	 * Resets the instance.
	 *
	 * @param firstSampleTimestampUs the desired value for the first adjusted sample timestamp in
	 *                               microseconds, or {@link #MODE_NO_OFFSET} if timestamps should not be offset, or
	 *                               {@link #MODE_SHARED} if the first timestamp is supplied through {@link #waitUntilInitialized}
	 */
	public synchronized void reset(long firstSampleTimestampUs) {
		this.firstSampleTimestampUs = firstSampleTimestampUs;
		// Only no-offset mode gets a fixed offset now; every other mode waits for the first
		// adjustTimestamp.
		timestampOffsetUs =
				firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
		lastUnadjustedTimestampUs = -9223372036854775807L;
	}

	/**
	 * Either records the first sample timestamp for the calling thread, or waits until the
	 * adjuster has been initialized. Requires {@link #MODE_SHARED}.
	 *
	 * @param timeoutMs The maximum time to wait in milliseconds. Use {@code 0} to wait indefinitely.
	 * @throws InterruptedException If the thread is interrupted.
	 * @throws TimeoutException     If the timestamp adjuster is not initialized in the time specified.
	 */
	public synchronized void waitUntilInitialized(boolean canInitialize, long nextSampleTimestampUs, long timeoutMs)
			throws InterruptedException, TimeoutException {
		// Valid only in shared mode.
		Assertions.checkState(firstSampleTimestampUs == MODE_SHARED);
		if(isInitialized()) return;

		if(canInitialize) {
			// The initializing thread only records its candidate and returns. Its first
			// adjustTimestamp fixes the offset and wakes the waiters.
			pendingFirstSampleTimestampUs.set(nextSampleTimestampUs);
		} else {
			long totalBlockedTimeMs = 0;
			long remainingTimeoutMs = timeoutMs;
			while(!isInitialized()) {
				if(timeoutMs == 0) {
					// Loops back to re-check after every wakeup, including spurious ones.
					wait();
					continue;
				}
				// A remaining time of 0 would make wait() block forever, so it must stay positive.
				Assertions.checkState(remainingTimeoutMs > 0);
				// wait(ms) can return early, so actual blocked time is summed. With a 100 ms
				// timeout and a first wake after 30 ms, the next wait gets 70 ms.
				long blockStartTimeMs = SystemClock.elapsedRealtime();
				wait(remainingTimeoutMs);
				long blockTimeMs = SystemClock.elapsedRealtime() - blockStartTimeMs;
				totalBlockedTimeMs += blockTimeMs;
				if(totalBlockedTimeMs >= timeoutMs && !isInitialized()) {
					throw new TimeoutException("TimestampAdjuster failed to initialize in "
							+ timeoutMs
							+ " milliseconds");
				}
				remainingTimeoutMs = timeoutMs - totalBlockedTimeMs;
			}
		}
	}

	/**
	 * Offsets a timestamp. The first call after a reset fixes the offset.
	 *
	 * @param timestampUs The timestamp to adjust, in microseconds.
	 * @return The adjusted timestamp in microseconds.
	 */
	public synchronized long adjustTimestamp(long timestampUs) {
		// The unset marker passes through and leaves lastUnadjustedTimestampUs untouched.
		if(timestampUs == -9223372036854775807L) {
			return -9223372036854775807L;
		}
		if(!isInitialized()) {
			// A shared adjuster takes the first timestamp recorded for this thread.
			long firstSampleTimestampUs = this.firstSampleTimestampUs == MODE_SHARED
					? pendingFirstSampleTimestampUs.get()
					: this.firstSampleTimestampUs;
			// Example: a first sample value of 0 and a first timestamp of 5,000,000 give an offset
			// of -5,000,000, so a later 6,000,000 maps to 1,000,000.
			timestampOffsetUs = firstSampleTimestampUs - timestampUs;
			// Wakes the threads blocked in waitUntilInitialized; this runs under the same lock.
			notifyAll();
		}
		lastUnadjustedTimestampUs = timestampUs;
		return timestampUs + timestampOffsetUs;
	}


	/**
	 * Adjusts a 90 kHz timestamp, choosing the wrap that is not below the last unadjusted
	 * timestamp.
	 *
	 * @param pts The 90 kHz timestamp to adjust.
	 * @return The adjusted timestamp in microseconds.
	 */
	public synchronized long adjustTimestampForward(long pts) {
		if(pts == -9223372036854775807L) {
			return -9223372036854775807L;
		}
		if(lastUnadjustedTimestampUs != -9223372036854775807L) {
			long lastPts = usToPts(lastUnadjustedTimestampUs);
			// Example: lastPts = 2^33 + 100 gives wrapCount 1. A pts of 50 lands below lastPts in
			// that wrap, so 2·2^33 + 50 is chosen.
			long wrapCount = lastPts / PTS_WRAP_PERIOD;
			long sameWrapPts = wrapCount * PTS_WRAP_PERIOD + pts;
			long nextWrapPts = (wrapCount + 1) * PTS_WRAP_PERIOD + pts;
			pts = sameWrapPts >= lastPts ? sameWrapPts : nextWrapPts;
		}
		return adjustTimestamp(ptsToUs(pts));
	}

	/**
	 * Adjusts a 90 kHz timestamp, choosing the wrap closest to the last unadjusted timestamp.
	 *
	 * @param pts The 90 kHz timestamp to adjust.
	 * @return The adjusted timestamp in microseconds.
	 */
	public synchronized long adjustTimestampNearest(long pts) {
		if(pts == -9223372036854775807L) {
			return -9223372036854775807L;
		}
		if(lastUnadjustedTimestampUs != -9223372036854775807L) {
			long lastPts = usToPts(lastUnadjustedTimestampUs);
			// This is the wrap count rounded to nearest. With lastPts = 2^33 - 10 it is 1, so the
			// candidates are pts and 2^33 + pts.
			long closestRoundedPts = (lastPts + PTS_WRAP_PERIOD / 2) / PTS_WRAP_PERIOD;

			long prevPts = closestRoundedPts - 1;
			prevPts = prevPts * PTS_WRAP_PERIOD + pts;
			long nextPts = closestRoundedPts * PTS_WRAP_PERIOD + pts;
			// Picks the candidate closer to lastPts; on a tie the later wrap wins.
			pts = Math.abs(prevPts - lastPts) < Math.abs(nextPts - lastPts) ? prevPts : nextPts;

		}
		return adjustTimestamp(ptsToUs(pts));
	}
}
