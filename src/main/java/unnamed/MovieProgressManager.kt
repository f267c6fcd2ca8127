package unnamed

/** Movie progress and recents (what the movie lists show) are kept by VodProgressManager. */
typealias MovieProgressManager = VodProgressManager
