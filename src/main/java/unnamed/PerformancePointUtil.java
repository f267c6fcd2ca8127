/*
 * Decides whether a codec's video capabilities cover a requested size and frame rate, returning 0
 * when unknown or skipped, 1 when not covered and 2 when covered. getPerformancePointSupport is
 * the entry point: it returns 0 below API 29 or once sizeCheckResult is true, and otherwise calls
 * queryPerformancePoints. A first "not covered" answer runs probeAvcPerformance and caches its
 * result in the static sizeCheckResult, which then changes every later call.
 */
package unnamed;

import java.util.List;

public final class PerformancePointUtil {
  public static final int UNKNOWN = 0;
  public static final int NOT_COVERED = 1;
  public static final int COVERED = 2;

  /**
   * Null until a probe runs; queryPerformancePoints only probes while it is null, so the probe
   * runs at most once unless setSizeCheckResult resets it.
   */
  public static Boolean sizeCheckResult;

  public static Boolean getSizeCheckResult() {
    return sizeCheckResult;
  }

  public static Boolean setSizeCheckResult(final Boolean result) {
    return sizeCheckResult = result;
  }

  @rl8(29)
  public static final class PerformancePointChecker {
    @NotInlined
    public static int queryPerformancePoints(
      final android.media.MediaCodecInfo.VideoCapabilities videoCapabilities,
      final int width,
      final int height,
      final double frameRate
    ) {
      List<android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
      if (performancePoints != null && !performancePoints.isEmpty()) {
        NoOpHelper.noOp();
        // The int cast truncates the frame rate, so 29.97 fps is checked as 29.
        android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint targetMetrics = PerformancePointFactory.create(width, height, (int) frameRate);
        int performance = coverageOf(performancePoints, targetMetrics);
        // A true probe turns this "not covered" into 0, and getPerformancePointSupport then
        // returns 0 for all later calls without querying.
        if (performance == NOT_COVERED && PerformancePointUtil.sizeCheckResult == null) {
          PerformancePointUtil.sizeCheckResult = probeAvcPerformance();
          if (PerformancePointUtil.sizeCheckResult != null && PerformancePointUtil.sizeCheckResult) {
            return 0;
          }
        }
        return performance;
      }
      // A null or empty point list gives 0.
      return 0;
    }

    public static int coverageOf(final List<android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint> pointList, final android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint targetMetrics) {
      int index = 0;
      // Linear scan returning 2 at the first covering point and 1 when none covers, including for
      // an empty list.
      while (index < pointList.size()) {
        if (pointList.get(index).covers(targetMetrics)) {
          return 2;
        }
        ++index;
      }
      return 1;
    }

    // False on API 35+; otherwise true unless an AVC decoder's performance points cover 1280x720 at 60 fps.
    public static boolean probeAvcPerformance() {
      if (BuildVersion.sdkInt >= 35) {
        return false;
      }
      try {
        VideoFormat.VideoFormatBuilder builder = new VideoFormat.VideoFormatBuilder();
        builder.sampleMimeType = wg6.v("video/avc");
        VideoFormat probeFormat = new VideoFormat(builder);
        if (probeFormat.mimeType != null) {
          List<DecoderInfo> decoderInfos = y76.w(DecoderSelector.DEFAULT, probeFormat, false, false);
          for (int i = 0; i < decoderInfos.size(); ++i) {
            // The first decoder with a non-empty point list decides the result; later decoders are
            // not examined.
            if (decoderInfos.get(i).codecInfo != null && decoderInfos.get(i).codecInfo.getVideoCapabilities() != null) {
              List<android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints = decoderInfos.get(i).codecInfo.getVideoCapabilities().getSupportedPerformancePoints();
              if (performancePoints != null && !performancePoints.isEmpty()) {
                NoOpHelper.noOp();
                android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint expectedPoint = PerformancePointFactory.create(1280, 720, 60);
                int coverage = coverageOf(performancePoints, expectedPoint);
                return coverage == NOT_COVERED;
              }
            }
          }
        }
      } catch (y76.c ignored) {
      }
      // Also reached when the lookup throws, since the caught exception is discarded.
      return true;
    }
  }

  public static int getPerformancePointSupport(
    final android.media.MediaCodecInfo.VideoCapabilities videoCapabilities,
    final int width,
    final int height,
    final double frameRate
  ) {
    // Performance points need API 29, so older devices always get 0.
    if (BuildVersion.sdkInt < 29) {
      return 0;
    }
    Boolean result = PerformancePointUtil.sizeCheckResult;
    return result != null && result ? 0 : PerformancePointChecker.queryPerformancePoints(videoCapabilities, width, height, frameRate);
  }
}
