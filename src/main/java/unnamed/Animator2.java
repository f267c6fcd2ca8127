package unnamed;

public interface Animator2 {
   @rk4(
      from = 0L
   )
   long getDuration();

   void addListener(@iz6 em1<Animator2> var1);

   void addEndListener(@iz6 em1<Animator2> var1);

   @rk4(
      from = 0L
   )
   long getCurrentPlayTime();

   void start();

   @jg3(
      from = 0.0D,
      to = 1.0D
   )
   float getCurrentFraction();

   void addPauseListener(@iz6 em1<Animator2> var1);

   boolean isReady();

   /**
    * Accepts the same 0.0 to 1.0 range that is declared on getCurrentFraction.
    */
   void setCurrentFraction(@jg3(
   from = 0.0D,
   to = 1.0D
) float var1);

   /**
    * Accepts the same lower bound of 0 that is declared on getCurrentPlayTime.
    */
   void setCurrentPlayTime(@rk4(
   from = 0L
) long var1);

   void post(@iz6 Runnable var1);

   void removeListener(@iz6 em1<Animator2> var1);
}
