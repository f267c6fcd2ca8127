package unnamed

/** Guards a screen's setup steps; its run is inlined where it is used, so only INSTANCE is read. */
object IntegrationGuard
