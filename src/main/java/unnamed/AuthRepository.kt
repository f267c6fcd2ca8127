package unnamed

/** The saved logins are the accounts table of the app's database. */
typealias AuthRepository = DatabaseHelper
