package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's other screens. */
open class BaseActivity : AppCompatActivity()
