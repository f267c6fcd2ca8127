/*
 * Builds a smooth curve through points in any number of dimensions and samples it by distance
 * along the curve. initialize transposes the points into one value row per dimension and fits a
 * natural cubic spline to each row with buildSegments. It then measures each segment's length from
 * all dimensions together. The sampling methods map a fraction of totalLength to a segment and a
 * local parameter. The no-argument constructor leaves the arrays null, so initialize must run
 * before sampling.
 */
package unnamed;

public class SplineInterpolator {
   public double totalLength;
   public double[] segmentLengths;
   public double[][] points;
   public SplineInterpolator.CubicSegment[][] segments;
   public int dimensions;
   public int pointCount;

   public SplineInterpolator(double[][] points) {
      this.initialize(points);
   }

   /**
    * Solves the tridiagonal system for a natural spline's slope at each point, using forward
    * elimination into gamma and delta and then back substitution. It then turns each interval into
    * a cubic over t in [0,1], and needs at least two values because values[1] is read. Example:
    * values 0, 1, 2 give slopes 1, 1, 1 and segments (0, 1, 0, 0) and (1, 1, 0, 0), which are
    * straight lines.
    */
   public static SplineInterpolator.CubicSegment[] buildSegments(int pointCount, double[] values) {
      int last = pointCount - 1;
      double[] gamma = new double[pointCount];
      double[] delta = new double[pointCount];
      double[] slopes = new double[pointCount];
      int i;
      gamma[0] = 0.5;

      for (i = 1; i < last; i++) {
         gamma[i] = 1.0 / (4.0 - gamma[i - 1]);
      }

      gamma[last] = 1.0 / (2.0 - gamma[last - 1]);
      delta[0] = (values[1] - values[0]) * 3.0 * gamma[0];

      for (i = 1; i < last; i++) {
         delta[i] = ((values[i + 1] - values[i - 1]) * 3.0 - delta[i - 1]) * gamma[i];
      }

      i = last - 1;
      delta[last] = ((values[last] - values[i]) * 3.0 - delta[i]) * gamma[last];
      slopes[last] = delta[last];

      for (i = last - 1; i >= 0; i--) {
         slopes[i] = delta[i] - gamma[i] * slopes[i + 1];
      }

      SplineInterpolator.CubicSegment[] result = new SplineInterpolator.CubicSegment[last];

      for (i = 0; i < last; i++) {
         double start = values[i];
         double end = values[i + 1];
         // These coefficients make the cubic equal start at t=0 and end at t=1, with slopes
         // slopes[i] and slopes[i+1] there.
         result[i] = new SplineInterpolator.CubicSegment((float)start, slopes[i], (end - start) * 3.0 - slopes[i] * 2.0 - slopes[i + 1], (start - end) * 2.0 + slopes[i] + slopes[i + 1]);
      }

      return result;
   }

   // Approximates the arc length by sampling the segments in steps of 0.1.
   public double computeLength(SplineInterpolator.CubicSegment[] segs) {
      int count = segs.length;
      double[] previous = new double[count];
      double sum = 0.0;

      double t;
      for (t = 0.0; t < 1.0; t += 0.1) {
         double stepSquared = 0.0;

         for (int j = 0; j < count; j++) {
            double diff = previous[j];
            previous[j] = segs[j].evaluate(t);
            diff -= previous[j];
            stepSquared += diff * diff;
         }

         // previous starts at zero, so the first sample only seeds it; chords are summed from the
         // second sample on.
         if (t > 0.0) {
            sum += Math.sqrt(stepSquared);
         }
      }

      // A final chord to exactly t=1.0 closes the sum, so the segment end is included whatever
      // value the last 0.1 step reached.
      double lastSquared = 0.0;

      for (int j = 0; j < count; j++) {
         double diff = previous[j];
         previous[j] = segs[j].evaluate(1.0);
         diff -= previous[j];
         lastSquared += diff * diff;
      }

      return Math.sqrt(lastSquared) + sum;
   }

   public double valueAt(double x, int dim) {
      // Scales x from [0,1] to a distance, subtracts whole segment lengths until the remainder
      // fits, then divides by that segment's length. Example: lengths 2 and 3 with x 0.6 give
      // distance 3, then segment 1 and parameter 1/3. The last segment takes any remainder, so x
      // above 1 extrapolates on it. A zero-length segment makes the division give NaN or infinity.
      double local = x * this.totalLength;

      int segment;
      for (segment = 0; segment < this.segmentLengths.length - 1 && this.segmentLengths[segment] < local; segment++) {
         local -= this.segmentLengths[segment];
      }

      return this.segments[dim][segment].evaluate(local / this.segmentLengths[segment]);
   }

   public void evaluate(double x, double[] out) {
      double local = x * this.totalLength;

      int segment;
      for (segment = 0; segment < this.segmentLengths.length - 1 && this.segmentLengths[segment] < local; segment++) {
         local -= this.segmentLengths[segment];
      }

      // out.length sets how many dimensions are written, and it must not exceed dimensions.
      for (int j = 0; j < out.length; j++) {
         out[j] = this.segments[j][segment].evaluate(local / this.segmentLengths[segment]);
      }
   }

   public void evaluateFloats(double x, float[] out) {
      double local = x * this.totalLength;

      int segment;
      for (segment = 0; segment < this.segmentLengths.length - 1 && this.segmentLengths[segment] < local; segment++) {
         local -= this.segmentLengths[segment];
      }

      for (int j = 0; j < out.length; j++) {
         out[j] = (float)this.segments[j][segment].evaluate(local / this.segmentLengths[segment]);
      }
   }

   public void derivativeAt(double x, double[] out) {
      double local = x * this.totalLength;

      int segment;
      for (segment = 0; segment < this.segmentLengths.length - 1 && this.segmentLengths[segment] < local; segment++) {
         local -= this.segmentLengths[segment];
      }

      // This is the derivative with respect to the segment's local parameter, not with respect to
      // x.
      for (int j = 0; j < out.length; j++) {
         out[j] = this.segments[j][segment].derivative(local / this.segmentLengths[segment]);
      }
   }

   public void initialize(double[][] points) {
      this.dimensions = points[0].length;
      this.pointCount = points.length;
      // Stored as [dimension][point], the transpose of the input, so each row feeds buildSegments;
      // an input row shorter than points[0] throws ArrayIndexOutOfBoundsException.
      this.points = new double[this.dimensions][this.pointCount];
      this.segments = new SplineInterpolator.CubicSegment[this.dimensions][];

      int i;
      int j;
      for (i = 0; i < this.dimensions; i++) {
         for (j = 0; j < this.pointCount; j++) {
            this.points[i][j] = points[j][i];
         }
      }

      for (i = 0; i < this.dimensions; i++) {
         this.segments[i] = buildSegments(this.points[i].length, this.points[i]);
      }

      this.segmentLengths = new double[this.pointCount - 1];
      this.totalLength = 0.0;
      // Reused for each segment index to hold that segment's cubic from every dimension, so a
      // length covers all coordinates.
      SplineInterpolator.CubicSegment[] column = new SplineInterpolator.CubicSegment[this.dimensions];

      for (i = 0; i < this.segmentLengths.length; i++) {
         for (j = 0; j < this.dimensions; j++) {
            column[j] = this.segments[j][i];
         }

         double length = this.computeLength(column);
         this.segmentLengths[i] = length;
         this.totalLength += length;
      }
   }

   public SplineInterpolator() {
   }

   public static class CubicSegment {
      public double constantTerm;
      public double linearTerm;
      public double quadraticTerm;
      public double cubicTerm;

      public CubicSegment(double constantTerm, double linearTerm, double quadraticTerm, double cubicTerm) {
         this.constantTerm = constantTerm;
         this.linearTerm = linearTerm;
         this.quadraticTerm = quadraticTerm;
         this.cubicTerm = cubicTerm;
      }

      public double evaluate(double x) {
         return ((this.cubicTerm * x + this.quadraticTerm) * x + this.linearTerm) * x + this.constantTerm;
      }

      public double derivative(double x) {
         return (this.cubicTerm * 3.0 * x + this.quadraticTerm * 2.0) * x + this.linearTerm;
      }
   }
}
