/*
 * A composable getter that returns the WindowInsets computed by WindowInsets_androidKt.D. When a
 * composition trace is running, it wraps that call in trace start and end events.
 */
package unnamed;

public final class SystemBarsDefaultInsetsKt {
 @JvmName(
         name = "getSystemBarsForVisualComponents"
 )
 @Composable
 @NotNull
 public static final WindowInsets getSystemBarsForVisualComponents(@NotNull WindowInsets.Companion $this$systemBarsForVisualComponents, @l17 Composer $composer, int $changed) {
      // The same group key, 1816710665, is passed to traceEventStart below.
      $composer.K(1816710665);
      // Tracing is checked separately before start and before end, so each call does no trace work
      // when no trace is running.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1816710665, $changed, -1, "androidx.compose.material3.<get-systemBarsForVisualComponents> (SystemBarsDefaultInsets.android.kt:24)");
      }

      WindowInsets systemBarsForVisualComponents = WindowInsets_androidKt.D($this$systemBarsForVisualComponents, $composer, $changed & 14);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.h0();
      return systemBarsForVisualComponents;
 }
}
