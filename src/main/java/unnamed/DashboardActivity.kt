package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the dashboard-style screens (Home, global search). */
open class DashboardActivity : AppCompatActivity()
